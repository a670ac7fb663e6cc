/*
 * Holds typed references to three child views of the sticker_nav_tab layout. inflate creates the
 * tree. bind checks iv_premium, tab_icon_under_line and tab_icon_view, in that order, and throws
 * on the first one missing. Otherwise it returns a binding whose fields are all set.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class StickerNavTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Typed as a plain View, so a view of any class under tab_icon_under_line satisfies the lookup.
   */
  @NonNull
  public final View tabIconUnderLine;

  @NonNull
  public final AppCompatImageView tabIconView;

  private StickerNavTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPremium,
      @NonNull View tabIconUnderLine, @NonNull AppCompatImageView tabIconView) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.tabIconUnderLine = tabIconUnderLine;
    this.tabIconView = tabIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerNavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root comes back. When attachToParent is true, the root is
    // added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sticker_nav_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerNavTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order matters for error reports: if iv_premium and tab_icon_view are both missing, only
    // iv_premium is named.
    missingId: {
      id = R.id.iv_premium;
      ImageView ivPremium = rootView.findViewById(id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tab_icon_under_line;
      View tabIconUnderLine = rootView.findViewById(id);
      if (tabIconUnderLine == null) {
        break missingId;
      }

      id = R.id.tab_icon_view;
      AppCompatImageView tabIconView = rootView.findViewById(id);
      if (tabIconView == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast fails with ClassCastException
      // instead of the missing-view message.
      return new StickerNavTabBinding((ConstraintLayout) rootView, ivPremium, tabIconUnderLine,
          tabIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
