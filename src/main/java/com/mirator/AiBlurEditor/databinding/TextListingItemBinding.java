/*
 * Gives typed access to the views of a list row layout. inflate creates the row's views and passes
 * the root to bind. bind looks up the title by id and wraps the root, or throws with the missing
 * view's resource name when the title is absent. The same ConstraintLayout object is returned both
 * by getRoot and as mainWrapper.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

/**
 * Binds R.layout.text_listing_item: a ConstraintLayout root (mainWrapper) holding the
 * TextView itemTitle.
 */
public final class TextListingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout mainWrapper;

  private TextListingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout mainWrapper) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the row's own root rather than
    // the parent, which bind needs; the view is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.text_listing_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextListingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.itemTitle;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root itself is the wrapper the row's clicks go to.
      ConstraintLayout mainWrapper = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TextListingItemBinding((ConstraintLayout) rootView, itemTitle, mainWrapper);
    }
    // getResourceName turns the numeric id back into its "package:type/entry" name, so the error
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
