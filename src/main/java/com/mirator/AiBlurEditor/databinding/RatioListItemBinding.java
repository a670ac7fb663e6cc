/*
 * Gives typed access to the views of the ratio_list_item layout. inflate builds the tree and
 * passes its root to bind. bind finds four children by id, in order, and throws an exception
 * naming the first one that is absent. The fifth field, mainWrapper, is the root itself rather
 * than a child that bind looks up.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class RatioListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final TextView itemName;

  /**
   * Refers to the same object as rootView, so a change made through either field affects the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout mainWrapper;

  private RatioListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout imageWrapper, @NonNull AppCompatImageView itemIcon,
      @NonNull TextView itemName, @NonNull ConstraintLayout mainWrapper) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageWrapper = imageWrapper;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back; a given parent only
    // supplies layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.ratio_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // card_view is reported whenever it is missing, even if later ids are also missing, because
    // the checks stop at the first null.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_wrapper;
      ConstraintLayout imageWrapper = rootView.findViewById(id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.item_icon;
      AppCompatImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // No lookup here: the root doubles as mainWrapper. This cast and the one below throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout mainWrapper = (ConstraintLayout) rootView;

      return new RatioListItemBinding((ConstraintLayout) rootView, cardView, imageWrapper, itemIcon,
          itemName, mainWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
