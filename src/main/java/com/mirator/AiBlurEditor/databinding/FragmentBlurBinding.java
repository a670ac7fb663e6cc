/*
 * Binds the fragment_blur layout, whose root must be a ConstraintLayout, to one RecyclerView
 * field. Both inflate overloads build the tree and pass its root to bind. Bind returns an instance
 * only when backgroundRecycler is found, and otherwise throws a NullPointerException carrying that
 * id's resource name.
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

public final class FragmentBlurBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundRecycler;

  private FragmentBlurBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlurBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.backgroundRecycler;
      RecyclerView backgroundRecycler = rootView.findViewById(id);
      if (backgroundRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other view type.
      return new FragmentBlurBinding((ConstraintLayout) rootView, backgroundRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
