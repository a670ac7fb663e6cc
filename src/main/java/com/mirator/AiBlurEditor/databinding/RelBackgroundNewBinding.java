/*
 * Binds the rel_background_new layout and requires a RecyclerView under the same
 * backgroundRecycler id that RelBackgroundBinding uses. Both inflate overloads end in bind. bind
 * returns an instance only once that view is found and otherwise throws an exception naming the
 * id.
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

public final class RelBackgroundNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundRecycler;

  private RelBackgroundNewBinding(@NonNull ConstraintLayout rootView,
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
  public static RelBackgroundNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelBackgroundNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the layout params. The
    // returned view is still the layout root that bind expects.
    View root = inflater.inflate(R.layout.rel_background_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelBackgroundNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backgroundRecycler;
      RecyclerView backgroundRecycler = rootView.findViewById(id);
      if (backgroundRecycler == null) {
        break missingId;
      }

      // rootView is cast here, so this binding fits only layouts whose root is a ConstraintLayout.
      return new RelBackgroundNewBinding((ConstraintLayout) rootView, backgroundRecycler);
    }
    // With a single lookup, the only id that can be missing is backgroundRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
