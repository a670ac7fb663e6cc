/*
 * Gives typed access to a fragment layout whose only required child is a RecyclerView. inflate
 * creates the views and hands the root to bind. bind finds the list by id and keeps it with the
 * root, or throws an exception naming the missing id. The one-argument inflate passes no parent,
 * so the root's layout parameters are not resolved against any container.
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

/**
 * Binds R.layout.text_main_fragment, whose root must be a ConstraintLayout holding a
 * RecyclerView with id textRecyclerView.
 */
public final class TextMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView textRecyclerView;

  private TextMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView textRecyclerView) {
    this.rootView = rootView;
    this.textRecyclerView = textRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the fragment's own root instead of the
    // parent; attaching, if asked, happens just below.
    View root = inflater.inflate(R.layout.text_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.textRecyclerView;
      RecyclerView textRecyclerView = rootView.findViewById(id);
      if (textRecyclerView == null) {
        break missingId;
      }

      // This fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new TextMainFragmentBinding((ConstraintLayout) rootView, textRecyclerView);
    }
    // Reached only through the break above, when textRecyclerView is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
