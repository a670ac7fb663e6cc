/*
 * Binds the font_style_item_list layout to a holder with a text view, a layout found by the
 * parent_view id, and the ConstraintLayout root. The inflate overloads create the views and pass
 * the root to bind. bind resolves fontTextView and then parent_view, and throws with the name of
 * the first one not found.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class FontStyleItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fontTextView;

  /**
   * Found with findViewById, which also checks the root itself, so this may be the root if the
   * root carries the parent_view id.
   */
  @NonNull
  public final ConstraintLayout parentView;

  private FontStyleItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fontTextView, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.fontTextView = fontTextView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontStyleItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontStyleItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to the parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.font_style_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontStyleItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides the reported id: with both views missing, fontTextView is named.
    missingId: {
      id = R.id.fontTextView;
      AppCompatTextView fontTextView = rootView.findViewById(id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.parent_view;
      ConstraintLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new FontStyleItemListBinding((ConstraintLayout) rootView, fontTextView, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
