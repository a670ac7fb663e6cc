/*
 * Binds the views of the activity_home layout to typed fields so callers reach them without their
 * own lookups. Either inflate overload builds the view tree from the layout and passes it to bind.
 * bind finds all ten child views by ID and builds the instance only when every one is present;
 * otherwise it throws, naming the first absent ID. Callers may also call bind directly on a tree
 * they inflated themselves, and getRoot returns the top-level ConstraintLayout to hand to an
 * activity or a parent.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgEffect;

  @NonNull
  public final ConstraintLayout dripEffect;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatImageView homeBitmap;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBlur;

  @NonNull
  public final AppCompatImageView ivDrip;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final FrameLayout nativeAdEdit;

  @NonNull
  public final ConstraintLayout relPhoto;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgEffect, @NonNull ConstraintLayout dripEffect,
      @NonNull ConstraintLayout headerView, @NonNull AppCompatImageView homeBitmap,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBlur,
      @NonNull AppCompatImageView ivDrip, @NonNull AppCompatImageView ivPro,
      @NonNull FrameLayout nativeAdEdit, @NonNull ConstraintLayout relPhoto) {
    this.rootView = rootView;
    this.bgEffect = bgEffect;
    this.dripEffect = dripEffect;
    this.headerView = headerView;
    this.homeBitmap = homeBitmap;
    this.ivBg = ivBg;
    this.ivBlur = ivBlur;
    this.ivDrip = ivDrip;
    this.ivPro = ivPro;
    this.nativeAdEdit = nativeAdEdit;
    this.relPhoto = relPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters for the root, while attachToRoot false
    // keeps the returned view as the layout's own root; with true, inflate would return the parent
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing ID,
    // which skips the constructor. Only the path where all ten lookups succeed reaches the return,
    // and everything after the block is the error path.
    missingId: {
      id = R.id.bg_effect;
      ConstraintLayout bgEffect = rootView.findViewById(id);
      if (bgEffect == null) {
        break missingId;
      }

      id = R.id.drip_effect;
      ConstraintLayout dripEffect = rootView.findViewById(id);
      if (dripEffect == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.home_bitmap;
      AppCompatImageView homeBitmap = rootView.findViewById(id);
      if (homeBitmap == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      AppCompatImageView ivBlur = rootView.findViewById(id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_drip;
      AppCompatImageView ivDrip = rootView.findViewById(id);
      if (ivDrip == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = rootView.findViewById(id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.native_ad_edit;
      FrameLayout nativeAdEdit = rootView.findViewById(id);
      if (nativeAdEdit == null) {
        break missingId;
      }

      id = R.id.rel_photo;
      ConstraintLayout relPhoto = rootView.findViewById(id);
      if (relPhoto == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, bgEffect, dripEffect, headerView,
          homeBitmap, ivBg, ivBlur, ivDrip, ivPro, nativeAdEdit, relPhoto);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing iv_blur
    // gives a message ending in id/iv_blur rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
