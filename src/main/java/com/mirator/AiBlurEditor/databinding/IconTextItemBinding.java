/*
 * Binds the icon_text_item layout, a ConstraintLayout root holding an AppCompatImageView, a
 * TextView and a plain View. inflate passes the inflated root to bind. bind looks up iconImage,
 * text and textUnderLine in that order and either builds the binding or throws, naming the first
 * id it did not find.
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

public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView text;

  /**
   * Typed only as View, so an element of any class with this id binds. Callers get only View
   * methods unless they cast it.
   */
  @NonNull
  public final View textUnderLine;

  private IconTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull TextView text, @NonNull View textUnderLine) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.text = text;
    this.textUnderLine = textUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the item itself. If attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.icon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textUnderLine;
      View textUnderLine = rootView.findViewById(id);
      if (textUnderLine == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must still be a ConstraintLayout for
      // this cast to succeed.
      return new IconTextItemBinding((ConstraintLayout) rootView, iconImage, text, textUnderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
