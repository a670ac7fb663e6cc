/*
 * Binds the holder_relight_adapter layout to eight typed fields under a ConstraintLayout root.
 * Either inflate overload inflates unattached and passes the root to bind. bind looks up
 * fullLayout, imgFilter, ivSnow, ivTransparent, premiumThumb, rowParentLayout, thumbName and
 * thumbNameView in that order. It constructs the binding only when all are present; otherwise it
 * throws with the first missing id's resource name.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;
import com.mirator.custom_views.RoundedView;

public final class HolderRelightAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedView from another package. The element with id full_layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedView fullLayout;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView ivSnow;

  @NonNull
  public final AppCompatImageView ivTransparent;

  @NonNull
  public final AppCompatImageView premiumThumb;

  /**
   * The same rowParentLayout id is a RelativeLayout in the blur holder's binding but a
   * ConstraintLayout here. Each binding casts to its own type, so the two layouts can use
   * different classes under one id.
   */
  @NonNull
  public final ConstraintLayout rowParentLayout;

  @NonNull
  public final TextView thumbName;

  @NonNull
  public final RelativeLayout thumbNameView;

  private HolderRelightAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedView fullLayout, @NonNull AppCompatImageView imgFilter,
      @NonNull AppCompatImageView ivSnow, @NonNull AppCompatImageView ivTransparent,
      @NonNull AppCompatImageView premiumThumb, @NonNull ConstraintLayout rowParentLayout,
      @NonNull TextView thumbName, @NonNull RelativeLayout thumbNameView) {
    this.rootView = rootView;
    this.fullLayout = fullLayout;
    this.imgFilter = imgFilter;
    this.ivSnow = ivSnow;
    this.ivTransparent = ivTransparent;
    this.premiumThumb = premiumThumb;
    this.rowParentLayout = rowParentLayout;
    this.thumbName = thumbName;
    this.thumbNameView = thumbNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRelightAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRelightAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent, which is what bind needs.
    // Passing parent still gives the root layout params for that parent.
    View root = inflater.inflate(R.layout.holder_relight_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRelightAdapterBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.full_layout;
      RoundedView fullLayout = rootView.findViewById(id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      AppCompatImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.ivSnow;
      AppCompatImageView ivSnow = rootView.findViewById(id);
      if (ivSnow == null) {
        break missingId;
      }

      // ivTransparent is checked fourth, between ivSnow and premiumThumb. If it and any later view
      // are both missing, the message names ivTransparent.
      id = R.id.ivTransparent;
      AppCompatImageView ivTransparent = rootView.findViewById(id);
      if (ivTransparent == null) {
        break missingId;
      }

      id = R.id.premiumThumb;
      AppCompatImageView premiumThumb = rootView.findViewById(id);
      if (premiumThumb == null) {
        break missingId;
      }

      id = R.id.rowParentLayout;
      ConstraintLayout rowParentLayout = rootView.findViewById(id);
      if (rowParentLayout == null) {
        break missingId;
      }

      id = R.id.thumbName;
      TextView thumbName = rootView.findViewById(id);
      if (thumbName == null) {
        break missingId;
      }

      id = R.id.thumbNameView;
      RelativeLayout thumbNameView = rootView.findViewById(id);
      if (thumbNameView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new HolderRelightAdapterBinding((ConstraintLayout) rootView, fullLayout, imgFilter,
          ivSnow, ivTransparent, premiumThumb, rowParentLayout, thumbName, thumbNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
