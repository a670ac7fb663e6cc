/*
 * Binds the fit_list_item layout: an image, an underline view and a text view found by id, plus
 * the root reused as the row layout. inflate builds the views and calls bind. bind checks
 * featureThumb, textUnderLine and thumb_name in that order and throws on the first one missing,
 * naming its resource.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class FitListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView featureThumb;

  @NonNull
  public final ConstraintLayout rowParentLayout;

  /**
   * Declared as plain View, so bind accepts a view of any class with the textUnderLine id.
   */
  @NonNull
  public final View textUnderLine;

  @NonNull
  public final TextView thumbName;

  private FitListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView featureThumb, @NonNull ConstraintLayout rowParentLayout,
      @NonNull View textUnderLine, @NonNull TextView thumbName) {
    this.rootView = rootView;
    this.featureThumb = featureThumb;
    this.rowParentLayout = rowParentLayout;
    this.textUnderLine = textUnderLine;
    this.thumbName = thumbName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; addView attaches only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup leaves id on that lookup, so a missing thumb_name is reported as
    // R.id.thumb_name.
    missingId: {
      id = R.id.featureThumb;
      AppCompatImageView featureThumb = rootView.findViewById(id);
      if (featureThumb == null) {
        break missingId;
      }

      // Takes the row layout from the root, not by id; the cast requires the root to be a
      // ConstraintLayout.
      ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

      id = R.id.textUnderLine;
      View textUnderLine = rootView.findViewById(id);
      if (textUnderLine == null) {
        break missingId;
      }

      id = R.id.thumb_name;
      TextView thumbName = rootView.findViewById(id);
      if (thumbName == null) {
        break missingId;
      }

      // Returned only after all three lookups found their views.
      return new FitListItemBinding((ConstraintLayout) rootView, featureThumb, rowParentLayout,
          textUnderLine, thumbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
