/*
 * Provides typed fields for the share_list_item layout: an image view, a ConstraintLayout and the
 * root row. inflate produces the tree. bind resolves featureThumb and then image_container_view by
 * id and reuses the root for rowParentLayout. It throws an exception naming the first id it cannot
 * find.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class ShareListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView featureThumb;

  @NonNull
  public final ConstraintLayout imageContainerView;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout rowParentLayout;

  private ShareListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView featureThumb, @NonNull ConstraintLayout imageContainerView,
      @NonNull ConstraintLayout rowParentLayout) {
    this.rootView = rootView;
    this.featureThumb = featureThumb;
    this.imageContainerView = imageContainerView;
    this.rowParentLayout = rowParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true value with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.share_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // featureThumb is checked first, so its id is the one reported when both children are missing.
    missingId: {
      id = R.id.featureThumb;
      AppCompatImageView featureThumb = rootView.findViewById(id);
      if (featureThumb == null) {
        break missingId;
      }

      id = R.id.image_container_view;
      ConstraintLayout imageContainerView = rootView.findViewById(id);
      if (imageContainerView == null) {
        break missingId;
      }

      ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

      return new ShareListItemBinding((ConstraintLayout) rootView, featureThumb, imageContainerView,
          rowParentLayout);
    }
    // id holds whichever lookup failed, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
