/*
 * Binds the drip_fragment_bg layout to a holder exposing its RecyclerView and its ConstraintLayout
 * root. inflate creates the views and bind checks for the bgRecycler child, throwing with its
 * resource name if it is missing.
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

public final class DripFragmentBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Requires the bgRecycler view to be a RecyclerView; the assignment in bind casts to that type.
   */
  @NonNull
  public final RecyclerView bgRecycler;

  private DripFragmentBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bgRecycler) {
    this.rootView = rootView;
    this.bgRecycler = bgRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DripFragmentBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DripFragmentBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; any attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.drip_fragment_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DripFragmentBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only bgRecycler is checked, so it is the only id the error path can report.
    missingId: {
      id = R.id.bgRecycler;
      RecyclerView bgRecycler = rootView.findViewById(id);
      if (bgRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DripFragmentBgBinding((ConstraintLayout) rootView, bgRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
