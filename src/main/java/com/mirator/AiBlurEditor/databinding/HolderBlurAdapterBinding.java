/*
 * Binds the holder_blur_adapter layout, whose root is a LinearLayout, to seven typed fields.
 * inflate inflates the layout and passes the root to bind. bind finds fullLayout, imgFilter,
 * ivSnow, premiumThumb, rowParentLayout, thumbName and thumbNameView in that order. It builds the
 * object only when all of them exist; otherwise it throws with the first missing id's resource
 * name.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;
import com.mirator.custom_views.RoundedView;

public final class HolderBlurAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedView, a class from another package. The element with id full_layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedView fullLayout;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView ivSnow;

  @NonNull
  public final ImageView premiumThumb;

  @NonNull
  public final RelativeLayout rowParentLayout;

  @NonNull
  public final TextView thumbName;

  @NonNull
  public final RelativeLayout thumbNameView;

  private HolderBlurAdapterBinding(@NonNull LinearLayout rootView, @NonNull RoundedView fullLayout,
      @NonNull ImageView imgFilter, @NonNull ImageView ivSnow, @NonNull ImageView premiumThumb,
      @NonNull RelativeLayout rowParentLayout, @NonNull TextView thumbName,
      @NonNull RelativeLayout thumbNameView) {
    this.rootView = rootView;
    this.fullLayout = fullLayout;
    this.imgFilter = imgFilter;
    this.ivSnow = ivSnow;
    this.premiumThumb = premiumThumb;
    this.rowParentLayout = rowParentLayout;
    this.thumbName = thumbName;
    this.thumbNameView = thumbNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBlurAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBlurAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so root is the row itself but still gets layout
    // params for parent. Attaching, when asked for, is done by parent.addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_blur_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBlurAdapterBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // imgFilter, ivSnow and thumbName are also ids in the relight holder's binding. Each binding
    // searches only under its own root, so the shared names do not clash.
    missingId: {
      id = R.id.full_layout;
      RoundedView fullLayout = rootView.findViewById(id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.ivSnow;
      ImageView ivSnow = rootView.findViewById(id);
      if (ivSnow == null) {
        break missingId;
      }

      id = R.id.premiumThumb;
      ImageView premiumThumb = rootView.findViewById(id);
      if (premiumThumb == null) {
        break missingId;
      }

      id = R.id.rowParentLayout;
      RelativeLayout rowParentLayout = rootView.findViewById(id);
      if (rowParentLayout == null) {
        break missingId;
      }

      id = R.id.thumbName;
      TextView thumbName = rootView.findViewById(id);
      if (thumbName == null) {
        break missingId;
      }

      id = R.id.thumbNameView;
      RelativeLayout thumbNameView = rootView.findViewById(id);
      if (thumbNameView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top element is another ViewGroup type
      // fails here with ClassCastException, even after every id was found.
      return new HolderBlurAdapterBinding((LinearLayout) rootView, fullLayout, imgFilter, ivSnow,
          premiumThumb, rowParentLayout, thumbName, thumbNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
