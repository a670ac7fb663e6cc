/*
 * Finds and holds the views of the activity_drip layout so that callers reach each child through a
 * field. inflate builds the tree from that layout and passes it to bind. bind checks 20 required
 * ids in order and builds the instance through the private constructor only if all of them are
 * present; otherwise it throws, naming the first missing id. The root must be a ConstraintLayout
 * and is reachable only through getRoot.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.mirator.AiBlurEditor.R;
import com.xiaopo.flying.sticker.StickerView;

public final class ActivityDripBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ArcProgressLoader downloadProgress;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewFrontal;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDrip;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final RelativeLayout maxAdView;

  /**
   * One of three StickerView fields, each bound from its own id, so they are distinct views even
   * though they share a type.
   */
  @NonNull
  public final StickerView newView;

  @NonNull
  public final ConstraintLayout relBackground;

  @NonNull
  public final ConstraintLayout relDrip;

  @NonNull
  public final RelativeLayout relSuperView;

  @NonNull
  public final RelativeLayout relSuperView2;

  @NonNull
  public final StickerView stickerViewBody;

  @NonNull
  public final StickerView stickerViewFront;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvDrip;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Parameter
   * order must match the call at the end of bind, and since many parameters share a type, a swap
   * would still compile.
   */
  private ActivityDripBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ArcProgressLoader downloadProgress, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView imageViewBack, @NonNull AppCompatImageView imageViewFrontal,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDrip, @NonNull AppCompatImageView ivSave,
      @NonNull RelativeLayout maxAdView, @NonNull StickerView newView,
      @NonNull ConstraintLayout relBackground, @NonNull ConstraintLayout relDrip,
      @NonNull RelativeLayout relSuperView, @NonNull RelativeLayout relSuperView2,
      @NonNull StickerView stickerViewBody, @NonNull StickerView stickerViewFront,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvBackground, @NonNull TextView tvDrip) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.downloadProgress = downloadProgress;
    this.fragmentContainer = fragmentContainer;
    this.imageViewBack = imageViewBack;
    this.imageViewFrontal = imageViewFrontal;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivDrip = ivDrip;
    this.ivSave = ivSave;
    this.maxAdView = maxAdView;
    this.newView = newView;
    this.relBackground = relBackground;
    this.relDrip = relDrip;
    this.relSuperView = relSuperView;
    this.relSuperView2 = relSuperView2;
    this.stickerViewBody = stickerViewBody;
    this.stickerViewFront = stickerViewFront;
    this.topBar = topBar;
    this.tvBackground = tvBackground;
    this.tvDrip = tvDrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and left
   * unattached.
   */
  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts to
    // ConstraintLayout; parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_drip, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here. The root is added
    // before bind runs, so a missing child still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDripBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Breaking out of this block is the only way to reach the error code below; a full pass ends
    // at the return.
    missingId: {
      // Each step records the id before searching, so a break leaves the failing id in id. For
      // example, if every view but tvDrip is present, the message names tvDrip, the 20th and last
      // check.
      id = R.id.bottomBar;
      // The generic findViewById result is cast on assignment, so a view of the wrong class under
      // this id throws ClassCastException instead of the missing-view error.
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ArcProgressLoader downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewFrontal;
      AppCompatImageView imageViewFrontal = rootView.findViewById(id);
      if (imageViewFrontal == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDrip;
      AppCompatImageView ivDrip = rootView.findViewById(id);
      if (ivDrip == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.maxAdView;
      RelativeLayout maxAdView = rootView.findViewById(id);
      if (maxAdView == null) {
        break missingId;
      }

      id = R.id.newView;
      StickerView newView = rootView.findViewById(id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.relBackground;
      ConstraintLayout relBackground = rootView.findViewById(id);
      if (relBackground == null) {
        break missingId;
      }

      id = R.id.relDrip;
      ConstraintLayout relDrip = rootView.findViewById(id);
      if (relDrip == null) {
        break missingId;
      }

      id = R.id.relSuperView;
      RelativeLayout relSuperView = rootView.findViewById(id);
      if (relSuperView == null) {
        break missingId;
      }

      id = R.id.relSuperView2;
      RelativeLayout relSuperView2 = rootView.findViewById(id);
      if (relSuperView2 == null) {
        break missingId;
      }

      id = R.id.stickerViewBody;
      StickerView stickerViewBody = rootView.findViewById(id);
      if (stickerViewBody == null) {
        break missingId;
      }

      id = R.id.stickerViewFront;
      StickerView stickerViewFront = rootView.findViewById(id);
      if (stickerViewFront == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvDrip;
      TextView tvDrip = rootView.findViewById(id);
      if (tvDrip == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once every child has been found.
      return new ActivityDripBinding((ConstraintLayout) rootView, bottomBar, downloadProgress,
          fragmentContainer, imageViewBack, imageViewFrontal, ivBackground, ivClose, ivDrip, ivSave,
          maxAdView, newView, relBackground, relDrip, relSuperView, relSuperView2, stickerViewBody,
          stickerViewFront, topBar, tvBackground, tvDrip);
    }
    // getResourceName gives the full package:type/entry name of the missing id; it throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
