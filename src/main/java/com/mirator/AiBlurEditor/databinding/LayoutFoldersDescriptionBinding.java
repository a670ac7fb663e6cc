/*
 * Binds the layout_folders_description layout: a folder image and two text views for a folder name
 * and image total, under a ConstraintLayout root. The inflate overloads create the tree and pass
 * it to bind, which resolves each child by id in order and throws a NullPointerException naming
 * the first missing one. getRoot returns the root.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class LayoutFoldersDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFolderImage;

  /**
   * Refers to the root view itself, not a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topRelativeLayout;

  @NonNull
  public final AppCompatTextView txtFolderName;

  @NonNull
  public final AppCompatTextView txtFolderTotalImages;

  private LayoutFoldersDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFolderImage, @NonNull ConstraintLayout topRelativeLayout,
      @NonNull AppCompatTextView txtFolderName, @NonNull AppCompatTextView txtFolderTotalImages) {
    this.rootView = rootView;
    this.ivFolderImage = ivFolderImage;
    this.topRelativeLayout = topRelativeLayout;
    this.txtFolderName = txtFolderName;
    this.txtFolderTotalImages = txtFolderTotalImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoldersDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoldersDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root while parent, if given, supplies
    // layout params; attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_folders_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoldersDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFolderImage;
      AppCompatImageView ivFolderImage = rootView.findViewById(id);
      if (ivFolderImage == null) {
        break missingId;
      }

      // This cast runs after ivFolderImage is found, so a root that is not a ConstraintLayout
      // throws ClassCastException only once that lookup has passed.
      ConstraintLayout topRelativeLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.txtFolderName;
      AppCompatTextView txtFolderName = rootView.findViewById(id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.txtFolderTotalImages;
      AppCompatTextView txtFolderTotalImages = rootView.findViewById(id);
      if (txtFolderTotalImages == null) {
        break missingId;
      }

      return new LayoutFoldersDescriptionBinding((ConstraintLayout) rootView, ivFolderImage,
          topRelativeLayout, txtFolderName, txtFolderTotalImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
