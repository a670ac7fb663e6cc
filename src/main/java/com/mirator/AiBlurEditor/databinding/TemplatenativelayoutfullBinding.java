/*
 * Maps the templatenativelayoutfull layout to typed fields. The layout needs a LinearLayout root
 * plus two FrameLayouts, a Button, an ImageView and two TextViews. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves six ids in order and builds the binding only
 * when all six are present. The first absent id stops the lookup and becomes the text of a
 * NullPointerException, so no binding is ever only partly filled.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

/**
 * getRoot returns a LinearLayout, which matches the cast that bind applies to the root.
 */
public final class TemplatenativelayoutfullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adOptionView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final FrameLayout mediaView;

  @NonNull
  public final TextView secondaryText;

  private TemplatenativelayoutfullBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adOptionView, @NonNull Button ctaButton, @NonNull ImageView iconView,
      @NonNull TextView mainText, @NonNull FrameLayout mediaView,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.adOptionView = adOptionView;
    this.ctaButton = ctaButton;
    this.iconView = iconView;
    this.mainText = mainText;
    this.mediaView = mediaView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatenativelayoutfullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatenativelayoutfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attach is false. parent only lends
    // layout params until the optional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.templatenativelayoutfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatenativelayoutfullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With six lookups, the reported id is the earliest missing one in field order. For example,
    // if main_text and media_view are both absent, main_text is named.
    missingId: {
      id = R.id.ad_option_view;
      FrameLayout adOptionView = rootView.findViewById(id);
      if (adOptionView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      // Each local takes its declared type, so if the view under an id has a different class, the
      // assignment throws ClassCastException instead of the missing-view error.
      Button ctaButton = rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.media_view;
      FrameLayout mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type fails at this point, even
      // after all six views were found.
      return new TemplatenativelayoutfullBinding((LinearLayout) rootView, adOptionView, ctaButton,
          iconView, mainText, mediaView, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
