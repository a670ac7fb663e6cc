/*
 * Binds the holder_features_recycler layout, exposing its ConstraintLayout root and a single
 * TextView, tvFeatureName. inflate hands the inflated root to bind. bind returns an instance only
 * if that TextView is found, and otherwise throws naming its id.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class HolderFeaturesRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeatureName;

  private HolderFeaturesRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFeatureName) {
    this.rootView = rootView;
    this.tvFeatureName = tvFeatureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeaturesRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the root is inflated unattached and then
   * added with parent.addView.
   */
  @NonNull
  public static HolderFeaturesRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_features_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeaturesRecyclerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvFeatureName;
      TextView tvFeatureName = rootView.findViewById(id);
      if (tvFeatureName == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means tvFeatureName exists. The root must still
      // be a ConstraintLayout for the cast to succeed.
      return new HolderFeaturesRecyclerBinding((ConstraintLayout) rootView, tvFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
