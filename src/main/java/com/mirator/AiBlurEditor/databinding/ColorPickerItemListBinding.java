/*
 * Binds the color_picker_item_list layout to a holder with two typed child fields plus its
 * ConstraintLayout root. The inflate overloads create the views, and bind looks up both children
 * by id. A missing child ends in a NullPointerException that carries the resource name of the id
 * that failed.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirator.AiBlurEditor.R;

public final class ColorPickerItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView colorPickerView;

  @NonNull
  public final ConstraintLayout parentView;

  private ColorPickerItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView colorPickerView, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView attaches the root
    // afterwards, and the root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in order and stop at the first null, so only that one id is reported.
    missingId: {
      id = R.id.color_picker_view;
      ShapeableImageView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so parentView may be the root itself if
      // the root carries parent_view, or else a descendant.
      id = R.id.parent_view;
      ConstraintLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ColorPickerItemListBinding((ConstraintLayout) rootView, colorPickerView,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
