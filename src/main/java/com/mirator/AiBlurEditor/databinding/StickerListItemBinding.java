/*
 * Offers typed access to the sticker_list_item layout. Either inflate call builds the view tree
 * and passes the root to bind. bind finds image_wrapper and item_icon by id and stops at the first
 * one missing, throwing an exception that names it. Otherwise it constructs the binding and also
 * stores the root as mainWrapper.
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

public final class StickerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final AppCompatImageView itemIcon;

  /**
   * Holds the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainWrapper;

  private StickerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageWrapper, @NonNull AppCompatImageView itemIcon,
      @NonNull ConstraintLayout mainWrapper) {
    this.rootView = rootView;
    this.imageWrapper = imageWrapper;
    this.itemIcon = itemIcon;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false here. A given parent only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.sticker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // These ids match the ones RatioListItemBinding uses. Because each lookup searches only this
      // root's tree, the two layouts do not clash.
      id = R.id.image_wrapper;
      ConstraintLayout imageWrapper = rootView.findViewById(id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.item_icon;
      AppCompatImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      // Reuses the root instead of looking up a child. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout mainWrapper = (ConstraintLayout) rootView;

      return new StickerListItemBinding((ConstraintLayout) rootView, imageWrapper, itemIcon,
          mainWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
