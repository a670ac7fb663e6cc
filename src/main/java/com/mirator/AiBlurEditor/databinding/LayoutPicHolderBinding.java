/*
 * Binds the layout_pic_holder layout, a ConstraintLayout root with one required image view.
 * inflate builds the tree and bind finds ivPicImage by id, throwing a NullPointerException with
 * its resource name when absent, so a returned binding always has the image set.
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

public final class LayoutPicHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPicImage;

  private LayoutPicHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPicImage) {
    this.rootView = rootView;
    this.ivPicImage = ivPicImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot returns the new root rather than parent; attachToParent then
    // adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pic_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPicImage;
      AppCompatImageView ivPicImage = rootView.findViewById(id);
      if (ivPicImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutPicHolderBinding((ConstraintLayout) rootView, ivPicImage);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
