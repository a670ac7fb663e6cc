/*
 * Gives typed access to the views of the rating_dialog layout, so callers use fields instead of id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required child by id in a fixed order and calls the private constructor only after all nine
 * are found, so every public field is set once and is never null. A missing child stops the lookup
 * and raises an exception naming that id.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class RatingDialogBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the root it is given to ConstraintLayout, so a layout
   * whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enjoyingAppView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingBarNever;

  @NonNull
  public final TextView ratingBarNoThanks;

  @NonNull
  public final TextView ratingBarPlaystore;

  @NonNull
  public final EditText ratingBarReviewComment;

  @NonNull
  public final TextView ratingBottomText;

  @NonNull
  public final ConstraintLayout reviewContentView;

  @NonNull
  public final AppCompatImageView smileyView;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView enjoyingAppView,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingBarNever,
      @NonNull TextView ratingBarNoThanks, @NonNull TextView ratingBarPlaystore,
      @NonNull EditText ratingBarReviewComment, @NonNull TextView ratingBottomText,
      @NonNull ConstraintLayout reviewContentView, @NonNull AppCompatImageView smileyView) {
    this.rootView = rootView;
    this.enjoyingAppView = enjoyingAppView;
    this.ratingBar = ratingBar;
    this.ratingBarNever = ratingBarNever;
    this.ratingBarNoThanks = ratingBarNoThanks;
    this.ratingBarPlaystore = ratingBarPlaystore;
    this.ratingBarReviewComment = ratingBarReviewComment;
    this.ratingBottomText = ratingBottomText;
    this.reviewContentView = reviewContentView;
    this.smileyView = smileyView;
  }

  /**
   * Returns the view that was passed to bind; every field below was found by searching it and its
   * descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that the inflater returns the layout's own root, which bind expects,
    // rather than the parent. A non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order and stop at the first null, so only one missing view is ever
    // reported. For example, if rating_bar and smiley_view are both absent, the message names
    // rating_bar.
    missingId: {
      id = R.id.enjoying_app_view;
      TextView enjoyingAppView = rootView.findViewById(id);
      if (enjoyingAppView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_never;
      TextView ratingBarNever = rootView.findViewById(id);
      if (ratingBarNever == null) {
        break missingId;
      }

      id = R.id.rating_bar_noThanks;
      TextView ratingBarNoThanks = rootView.findViewById(id);
      if (ratingBarNoThanks == null) {
        break missingId;
      }

      id = R.id.rating_bar_playstore;
      TextView ratingBarPlaystore = rootView.findViewById(id);
      if (ratingBarPlaystore == null) {
        break missingId;
      }

      id = R.id.rating_bar_reviewComment;
      EditText ratingBarReviewComment = rootView.findViewById(id);
      if (ratingBarReviewComment == null) {
        break missingId;
      }

      id = R.id.ratingBottomText;
      TextView ratingBottomText = rootView.findViewById(id);
      if (ratingBottomText == null) {
        break missingId;
      }

      id = R.id.review_contentView;
      ConstraintLayout reviewContentView = rootView.findViewById(id);
      if (reviewContentView == null) {
        break missingId;
      }

      id = R.id.smiley_view;
      AppCompatImageView smileyView = rootView.findViewById(id);
      if (smileyView == null) {
        break missingId;
      }

      return new RatingDialogBinding((ConstraintLayout) rootView, enjoyingAppView, ratingBar,
          ratingBarNever, ratingBarNoThanks, ratingBarPlaystore, ratingBarReviewComment,
          ratingBottomText, reviewContentView, smileyView);
    }
    // id still holds the id that failed. getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
