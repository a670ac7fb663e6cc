/*
 * Wraps the rel_background layout, whose root bind treats as a ConstraintLayout and in which it
 * requires one RecyclerView. inflate creates the tree, and bind looks up backgroundRecycler by id.
 * It builds the binding only when that view is found and otherwise throws an exception that names
 * the id.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class RelBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundRecycler;

  private RelBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backgroundRecycler) {
    this.rootView = rootView;
    this.backgroundRecycler = backgroundRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Adding it to parent happens on the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rel_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backgroundRecycler;
      RecyclerView backgroundRecycler = rootView.findViewById(id);
      if (backgroundRecycler == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root. Any other root type ends in
      // ClassCastException, not in the missing-view message.
      return new RelBackgroundBinding((ConstraintLayout) rootView, backgroundRecycler);
    }
    // Reached only when backgroundRecycler is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
