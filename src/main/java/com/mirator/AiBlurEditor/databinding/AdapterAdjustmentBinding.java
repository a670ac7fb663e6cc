/*
 * Binds one row of R.layout.adapter_adjustment: inflate builds the row and optionally attaches it,
 * and bind finds its four child views by id. The result holds a CircleImageView, an
 * AppCompatImageView, an inner ConstraintLayout and a TextView, with the ConstraintLayout root
 * available from getRoot. Otherwise bind throws, naming the first id it did not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgFilters;

  @NonNull
  public final AppCompatImageView premiumThumb;

  @NonNull
  public final ConstraintLayout rowParentLayout;

  @NonNull
  public final TextView thumbName;

  private AdapterAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgFilters, @NonNull AppCompatImageView premiumThumb,
      @NonNull ConstraintLayout rowParentLayout, @NonNull TextView thumbName) {
    this.rootView = rootView;
    this.imgFilters = imgFilters;
    this.premiumThumb = premiumThumb;
    this.rowParentLayout = rowParentLayout;
    this.thumbName = thumbName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false resolves the root's layout params against that
   * parent and leaves adding the view to the caller; true adds it here and needs a non-null
   * parent.
   */
  @NonNull
  public static AdapterAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdjustmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.imgFilters;
      CircleImageView imgFilters = rootView.findViewById(id);
      if (imgFilters == null) {
        break missingId;
      }

      id = R.id.premiumThumb;
      AppCompatImageView premiumThumb = rootView.findViewById(id);
      if (premiumThumb == null) {
        break missingId;
      }

      // rowParentLayout is looked up inside the root, so it is a separate view from rootView
      // unless the root itself carries this id, because findViewById also checks the view it is
      // called on.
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

      // The root cast assumes the row's top element is a ConstraintLayout.
      return new AdapterAdjustmentBinding((ConstraintLayout) rootView, imgFilters, premiumThumb,
          rowParentLayout, thumbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
