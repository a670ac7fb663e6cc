/*
 * Binds the enlight_list_item layout to a holder of seven typed views plus the root. The inflate
 * overloads produce the root and pass it to bind. bind looks up six children by id in order, takes
 * the row layout from the root itself, and throws with the resource name of the first absent id.
 * The holder is returned only when every lookup succeeds, so callers can use every field without
 * null checks.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirator.AiBlurEditor.R;

public final class EnlightListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionView;

  /**
   * Typed as ConstraintLayout, so the view with the getLinkView id must be a layout of that class,
   * not a text view.
   */
  @NonNull
  public final ConstraintLayout getLinkView;

  @NonNull
  public final AppCompatTextView getView;

  @NonNull
  public final ConstraintLayout imageContainerView;

  @NonNull
  public final ConstraintLayout rowParentLayout;

  @NonNull
  public final ShapeableImageView sharePicView;

  @NonNull
  public final AppCompatTextView titleView;

  private EnlightListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionView, @NonNull ConstraintLayout getLinkView,
      @NonNull AppCompatTextView getView, @NonNull ConstraintLayout imageContainerView,
      @NonNull ConstraintLayout rowParentLayout, @NonNull ShapeableImageView sharePicView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.getLinkView = getLinkView;
    this.getView = getView;
    this.imageContainerView = imageContainerView;
    this.rowParentLayout = rowParentLayout;
    this.sharePicView = sharePicView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnlightListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnlightListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterwards if requested, so bind always works on
    // the item's own root.
    View root = inflater.inflate(R.layout.enlight_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnlightListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The checks follow a fixed order, and the first missing id ends the block. If both getView
    // and titleView are absent, only getView is reported.
    missingId: {
      id = R.id.descriptionView;
      AppCompatTextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.getLinkView;
      ConstraintLayout getLinkView = rootView.findViewById(id);
      if (getLinkView == null) {
        break missingId;
      }

      id = R.id.getView;
      AppCompatTextView getView = rootView.findViewById(id);
      if (getView == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      ConstraintLayout imageContainerView = rootView.findViewById(id);
      if (imageContainerView == null) {
        break missingId;
      }

      // The root is reused as rowParentLayout; if it is not a ConstraintLayout, the cast throws
      // ClassCastException after the first four lookups have passed.
      ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

      id = R.id.sharePicView;
      ShapeableImageView sharePicView = rootView.findViewById(id);
      if (sharePicView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Each argument was checked for null above, so every field of the holder is set.
      return new EnlightListItemBinding((ConstraintLayout) rootView, descriptionView, getLinkView,
          getView, imageContainerView, rowParentLayout, sharePicView, titleView);
    }
    // id is the last lookup assigned before the break, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
