/*
 * Gives typed access to R.layout.ucrop_layout_rotate_wheel, whose root must be a RelativeLayout
 * holding a HorizontalProgressWheelView, a TextView and two FrameLayouts. Besides the inflate
 * overloads, UcropControlsNewBinding.bind calls bind directly on its layoutRotateWheel subtree, so
 * a missing child here surfaces as that outer bind's exception.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView;

public final class UcropLayoutRotateWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalProgressWheelView rotateScrollWheel;

  @NonNull
  public final TextView textViewRotate;

  @NonNull
  public final FrameLayout wrapperResetRotate;

  @NonNull
  public final FrameLayout wrapperRotateByAngle;

  private UcropLayoutRotateWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalProgressWheelView rotateScrollWheel, @NonNull TextView textViewRotate,
      @NonNull FrameLayout wrapperResetRotate, @NonNull FrameLayout wrapperRotateByAngle) {
    this.rootView = rootView;
    this.rotateScrollWheel = rotateScrollWheel;
    this.textViewRotate = textViewRotate;
    this.wrapperResetRotate = wrapperResetRotate;
    this.wrapperRotateByAngle = wrapperRotateByAngle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropLayoutRotateWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropLayoutRotateWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns this layout's root. Attaching is done manually
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ucrop_layout_rotate_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search from rootView downward. When rootView is the subtree found by the outer
   * binding, only views inside that subtree count, and a view with the same id elsewhere in the
   * outer layout does not satisfy them.
   */
  @NonNull
  public static UcropLayoutRotateWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Views are checked in the order below. The first null leaves id pointing at that view, and
    // the code after the block turns it into the exception message.
    missingId: {
      id = R.id.rotateScrollWheel;
      HorizontalProgressWheelView rotateScrollWheel = rootView.findViewById(id);
      if (rotateScrollWheel == null) {
        break missingId;
      }

      id = R.id.textViewRotate;
      TextView textViewRotate = rootView.findViewById(id);
      if (textViewRotate == null) {
        break missingId;
      }

      id = R.id.wrapper_reset_rotate;
      FrameLayout wrapperResetRotate = rootView.findViewById(id);
      if (wrapperResetRotate == null) {
        break missingId;
      }

      id = R.id.wrapper_rotate_by_angle;
      FrameLayout wrapperRotateByAngle = rootView.findViewById(id);
      if (wrapperRotateByAngle == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found, so a wrong root type shows
      // up as a ClassCastException rather than a missing-id error.
      return new UcropLayoutRotateWheelBinding((RelativeLayout) rootView, rotateScrollWheel,
          textViewRotate, wrapperResetRotate, wrapperRotateByAngle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
