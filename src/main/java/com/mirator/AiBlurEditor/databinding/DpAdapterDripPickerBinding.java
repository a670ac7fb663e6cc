/*
 * Binds the dp_adapter_drip_picker layout: two image views found by id plus the root, which also
 * serves as the row layout. Inflation goes through inflate, which then calls bind. bind checks
 * premium_thumb before thumbView and throws a NullPointerException naming the first one not found.
 * If both are present, it returns a holder whose three layout references include the root twice.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class DpAdapterDripPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView premiumThumb;

  /**
   * The same object as the root, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rowParentLayout;

  @NonNull
  public final AppCompatImageView thumbView;

  private DpAdapterDripPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView premiumThumb, @NonNull ConstraintLayout rowParentLayout,
      @NonNull AppCompatImageView thumbView) {
    this.rootView = rootView;
    this.premiumThumb = premiumThumb;
    this.rowParentLayout = rowParentLayout;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpAdapterDripPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpAdapterDripPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by addView if asked, so bind gets the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.dp_adapter_drip_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpAdapterDripPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from either lookup lands on the error path with id set to the view that was not
    // found; for example, a missing thumbView gives R.id.thumbView.
    missingId: {
      id = R.id.premium_thumb;
      AppCompatImageView premiumThumb = rootView.findViewById(id);
      if (premiumThumb == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before thumbView is checked.
      ConstraintLayout rowParentLayout = (ConstraintLayout) rootView;

      id = R.id.thumbView;
      AppCompatImageView thumbView = rootView.findViewById(id);
      if (thumbView == null) {
        break missingId;
      }

      return new DpAdapterDripPickerBinding((ConstraintLayout) rootView, premiumThumb,
          rowParentLayout, thumbView);
    }
    // Only ids tried inside the block can reach here, so getResourceName always receives an id
    // from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
