/*
 * Holds the dp_adapter_color layout's root and its single looked-up child, a CircleImageView. The
 * inflate overloads produce the root and hand it to bind. bind finds the child by id, reuses the
 * root as the row layout and throws with the id's resource name if the child is absent.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DpAdapterColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivColorHolder;

  /**
   * The same object as the root, so holding both references adds no second view.
   */
  @NonNull
  public final ConstraintLayout rowParentLayout;

  private DpAdapterColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivColorHolder, @NonNull ConstraintLayout rowParentLayout) {
    this.rootView = rootView;
    this.ivColorHolder = ivColorHolder;
    this.rowParentLayout = rowParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpAdapterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpAdapterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately through addView, which keeps the root as the view that is
    // bound.
    View root = inflater.inflate(R.layout.dp_adapter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpAdapterColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With one lookup, only iv_color_holder can ever be named in the error message.
    missingId: {
      id = R.id.iv_color_holder;
      CircleImageView ivColorHolder = rootView.findViewById(id);
      if (ivColorHolder == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

      return new DpAdapterColorBinding((ConstraintLayout) rootView, ivColorHolder,
          rowParentLayout);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
