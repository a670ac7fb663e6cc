/*
 * Wraps the views of the item_image_bg layout: an icon, a name label, a premium badge, a line and
 * a progress bar. The inflate overloads create the tree and pass its root to bind, which looks up
 * each child by id and throws a NullPointerException naming the first one absent. getRoot and
 * imageWrapper both expose the top-level ConstraintLayout.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirator.AiBlurEditor.R;

public final class ItemImageBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final ShapeableImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar progressView;

  private ItemImageBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageWrapper, @NonNull ShapeableImageView itemIcon,
      @NonNull TextView itemName, @NonNull ImageView ivPremium, @NonNull View lineView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.imageWrapper = imageWrapper;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.ivPremium = ivPremium;
    this.lineView = lineView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the item's root while still using parent
    // for layout params; when attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_image_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout imageWrapper = (ConstraintLayout) rootView;

      // Lookups run in declaration order and the first null breaks out with id still holding that
      // view's id, so a missing iv_premium is reported even if lineView is missing too.
      id = R.id.item_icon;
      ShapeableImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = rootView.findViewById(id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new ItemImageBgBinding((ConstraintLayout) rootView, imageWrapper, itemIcon, itemName,
          ivPremium, lineView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
