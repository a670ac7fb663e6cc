/*
 * Binds the item_premium_feature layout, whose LinearLayout root holds one required TextView.
 * inflate creates the tree and bind finds premium_features by id, throwing a NullPointerException
 * with the id's resource name if it is absent. getRoot returns the LinearLayout.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class ItemPremiumFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premiumFeatures;

  private ItemPremiumFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premiumFeatures) {
    this.rootView = rootView;
    this.premiumFeatures = premiumFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not parent; parent only
    // contributes layout params unless attachToParent adds the root below, which then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.premium_features;
      TextView premiumFeatures = rootView.findViewById(id);
      if (premiumFeatures == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemPremiumFeatureBinding((LinearLayout) rootView, premiumFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
