/*
 * Binds the fragment_drip layout, rooted at a ConstraintLayout, to two RecyclerView fields. The
 * inflate overloads create the tree and call bind, which looks up colorRecycler first and
 * dripRecycler second. If either is absent, bind throws a NullPointerException naming it. If both
 * are absent, only colorRecycler is reported, because the search stops at the first miss.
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

public final class FragmentDripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final RecyclerView dripRecycler;

  private FragmentDripBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorRecycler, @NonNull RecyclerView dripRecycler) {
    this.rootView = rootView;
    this.colorRecycler = colorRecycler;
    this.dripRecycler = dripRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the view is added through
    // parent.addView rather than by the inflater, which only takes layout params from it.
    View root = inflater.inflate(R.layout.fragment_drip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDripBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.colorRecycler;
      RecyclerView colorRecycler = rootView.findViewById(id);
      if (colorRecycler == null) {
        break missingId;
      }

      id = R.id.dripRecycler;
      RecyclerView dripRecycler = rootView.findViewById(id);
      if (dripRecycler == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // after both lookups have succeeded.
      return new FragmentDripBinding((ConstraintLayout) rootView, colorRecycler, dripRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
