/*
 * Gives typed access to the views of R.layout.ucrop_controls_new, one final field per required id,
 * so callers avoid repeated lookups. Both inflate overloads create the tree and pass its root to
 * bind, which is the only place views are found. bind can also be called on a tree inflated
 * elsewhere. It checks ids in a fixed order and stops at the first one absent, throwing with that
 * id's resource name, so a binding exists only when every field is filled. The rotate and scale
 * wheel sections are stored as their own binding objects, built by those classes' bind methods
 * from the matching subtrees.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView;

public final class UcropControlsNewBinding implements ViewBinding {
  /**
   * The view handed to bind itself, not one of its descendants. getRoot returns it, and every
   * other field was found by searching from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout applyImageView;

  @NonNull
  public final ProgressBar applyProgressView;

  @NonNull
  public final ConstraintLayout bottomMenuView;

  @NonNull
  public final ConstraintLayout cancelImageView;

  @NonNull
  public final ImageView controlsShadow;

  @NonNull
  public final ConstraintLayout cropContentView;

  @NonNull
  public final RecyclerView cropRecycler;

  /**
   * feature1 through feature6 repeat one pattern: a container, its thumb image, a top view, and a
   * matching thumbNName text field further down. Each part is required on its own, so removing any
   * one of them from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout feature1;

  @NonNull
  public final ImageView feature1Thumb;

  @NonNull
  public final RelativeLayout feature1TopView;

  @NonNull
  public final RelativeLayout feature2;

  @NonNull
  public final ImageView feature2Thumb;

  @NonNull
  public final RelativeLayout feature2TopView;

  @NonNull
  public final RelativeLayout feature3;

  @NonNull
  public final ImageView feature3Thumb;

  @NonNull
  public final RelativeLayout feature3TopView;

  @NonNull
  public final RelativeLayout feature4;

  @NonNull
  public final ImageView feature4Thumb;

  @NonNull
  public final RelativeLayout feature4TopView;

  @NonNull
  public final RelativeLayout feature5;

  @NonNull
  public final ImageView feature5Thumb;

  @NonNull
  public final RelativeLayout feature5TopView;

  @NonNull
  public final RelativeLayout feature6;

  @NonNull
  public final ImageView feature6Thumb;

  @NonNull
  public final RelativeLayout feature6TopView;

  @NonNull
  public final AppCompatImageView flipIconView;

  @NonNull
  public final ConstraintLayout flipRotateContentView;

  @NonNull
  public final LinearLayout layoutAspectRatio;

  /**
   * Holds a nested binding rather than a view. bind finds the subtree with this id and passes it
   * to UcropLayoutRotateWheelBinding.bind, which requires its own four child views, so this field
   * is set only when that inner bind succeeds.
   */
  @NonNull
  public final UcropLayoutRotateWheelBinding layoutRotateWheel;

  /**
   * Built the same way, from the layoutScaleWheel subtree via UcropLayoutScaleWheelBinding.bind.
   */
  @NonNull
  public final UcropLayoutScaleWheelBinding layoutScaleWheel;

  @NonNull
  public final ConstraintLayout mainContentView;

  @NonNull
  public final ConstraintLayout resetContentView;

  @NonNull
  public final AppCompatTextView resetIconValve;

  @NonNull
  public final AppCompatImageView resetIconView;

  /**
   * Looked up by the same id that UcropLayoutRotateWheelBinding also requires. findViewById
   * returns the first match found in the tree, so if the layout has this id only inside the rotate
   * wheel subtree, this field and layoutRotateWheel.rotateScrollWheel are the same view.
   */
  @NonNull
  public final HorizontalProgressWheelView rotateScrollWheel;

  @NonNull
  public final AppCompatImageView rotateView;

  /**
   * Same situation as rotateScrollWheel, here with R.id.textViewRotate.
   */
  @NonNull
  public final TextView textViewRotate;

  @NonNull
  public final TextView thumb1Name;

  @NonNull
  public final TextView thumb2Name;

  @NonNull
  public final TextView thumb3Name;

  @NonNull
  public final TextView thumb4Name;

  @NonNull
  public final TextView thumb5Name;

  @NonNull
  public final TextView thumb6Name;

  @NonNull
  public final FrameLayout wrapperControls;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor stores references and performs no checks of its own.
   */
  private UcropControlsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout applyImageView, @NonNull ProgressBar applyProgressView,
      @NonNull ConstraintLayout bottomMenuView, @NonNull ConstraintLayout cancelImageView,
      @NonNull ImageView controlsShadow, @NonNull ConstraintLayout cropContentView,
      @NonNull RecyclerView cropRecycler, @NonNull RelativeLayout feature1,
      @NonNull ImageView feature1Thumb, @NonNull RelativeLayout feature1TopView,
      @NonNull RelativeLayout feature2, @NonNull ImageView feature2Thumb,
      @NonNull RelativeLayout feature2TopView, @NonNull RelativeLayout feature3,
      @NonNull ImageView feature3Thumb, @NonNull RelativeLayout feature3TopView,
      @NonNull RelativeLayout feature4, @NonNull ImageView feature4Thumb,
      @NonNull RelativeLayout feature4TopView, @NonNull RelativeLayout feature5,
      @NonNull ImageView feature5Thumb, @NonNull RelativeLayout feature5TopView,
      @NonNull RelativeLayout feature6, @NonNull ImageView feature6Thumb,
      @NonNull RelativeLayout feature6TopView, @NonNull AppCompatImageView flipIconView,
      @NonNull ConstraintLayout flipRotateContentView, @NonNull LinearLayout layoutAspectRatio,
      @NonNull UcropLayoutRotateWheelBinding layoutRotateWheel,
      @NonNull UcropLayoutScaleWheelBinding layoutScaleWheel,
      @NonNull ConstraintLayout mainContentView, @NonNull ConstraintLayout resetContentView,
      @NonNull AppCompatTextView resetIconValve, @NonNull AppCompatImageView resetIconView,
      @NonNull HorizontalProgressWheelView rotateScrollWheel,
      @NonNull AppCompatImageView rotateView, @NonNull TextView textViewRotate,
      @NonNull TextView thumb1Name, @NonNull TextView thumb2Name, @NonNull TextView thumb3Name,
      @NonNull TextView thumb4Name, @NonNull TextView thumb5Name, @NonNull TextView thumb6Name,
      @NonNull FrameLayout wrapperControls) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.applyProgressView = applyProgressView;
    this.bottomMenuView = bottomMenuView;
    this.cancelImageView = cancelImageView;
    this.controlsShadow = controlsShadow;
    this.cropContentView = cropContentView;
    this.cropRecycler = cropRecycler;
    this.feature1 = feature1;
    this.feature1Thumb = feature1Thumb;
    this.feature1TopView = feature1TopView;
    this.feature2 = feature2;
    this.feature2Thumb = feature2Thumb;
    this.feature2TopView = feature2TopView;
    this.feature3 = feature3;
    this.feature3Thumb = feature3Thumb;
    this.feature3TopView = feature3TopView;
    this.feature4 = feature4;
    this.feature4Thumb = feature4Thumb;
    this.feature4TopView = feature4TopView;
    this.feature5 = feature5;
    this.feature5Thumb = feature5Thumb;
    this.feature5TopView = feature5TopView;
    this.feature6 = feature6;
    this.feature6Thumb = feature6Thumb;
    this.feature6TopView = feature6TopView;
    this.flipIconView = flipIconView;
    this.flipRotateContentView = flipRotateContentView;
    this.layoutAspectRatio = layoutAspectRatio;
    this.layoutRotateWheel = layoutRotateWheel;
    this.layoutScaleWheel = layoutScaleWheel;
    this.mainContentView = mainContentView;
    this.resetContentView = resetContentView;
    this.resetIconValve = resetIconValve;
    this.resetIconView = resetIconView;
    this.rotateScrollWheel = rotateScrollWheel;
    this.rotateView = rotateView;
    this.textViewRotate = textViewRotate;
    this.thumb1Name = thumb1Name;
    this.thumb2Name = thumb2Name;
    this.thumb3Name = thumb3Name;
    this.thumb4Name = thumb4Name;
    this.thumb5Name = thumb5Name;
    this.thumb6Name = thumb6Name;
    this.wrapperControls = wrapperControls;
  }

  /**
   * Returns the same root view that bind received, which is what a caller attaches to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes produce no layout params from a
   * container. Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static UcropControlsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is then used
   * directly to add the root.
   */
  @NonNull
  public static UcropControlsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so LayoutInflater returns the new root rather
    // than parent, and parent only supplies layout params. Attaching is done by hand below, and
    // bind gets the right view either way.
    View root = inflater.inflate(R.layout.ucrop_controls_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is present under rootView. Otherwise it throws a
   * NullPointerException naming the first id missing in lookup order. Example: if the layout
   * lacked only cancel_image_view, the first three lookups succeed, id holds
   * R.id.cancel_image_view at the break, and the message ends with that resource's full name.
   */
  @NonNull
  public static UcropControlsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each break leaves it with id still set to the failed lookup, skipping the
    // return and reaching the error path. The block ends in a return, so the code after it runs
    // only on a break.
    missingId: {
      id = R.id.apply_image_view;
      ConstraintLayout applyImageView = rootView.findViewById(id);
      if (applyImageView == null) {
        break missingId;
      }

      id = R.id.apply_progress_view;
      ProgressBar applyProgressView = rootView.findViewById(id);
      if (applyProgressView == null) {
        break missingId;
      }

      id = R.id.bottom_menu_view;
      ConstraintLayout bottomMenuView = rootView.findViewById(id);
      if (bottomMenuView == null) {
        break missingId;
      }

      id = R.id.cancel_image_view;
      ConstraintLayout cancelImageView = rootView.findViewById(id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.controls_shadow;
      ImageView controlsShadow = rootView.findViewById(id);
      if (controlsShadow == null) {
        break missingId;
      }

      id = R.id.crop_content_view;
      ConstraintLayout cropContentView = rootView.findViewById(id);
      if (cropContentView == null) {
        break missingId;
      }

      id = R.id.crop_recycler;
      RecyclerView cropRecycler = rootView.findViewById(id);
      if (cropRecycler == null) {
        break missingId;
      }

      id = R.id.feature_1;
      RelativeLayout feature1 = rootView.findViewById(id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature_1_thumb;
      ImageView feature1Thumb = rootView.findViewById(id);
      if (feature1Thumb == null) {
        break missingId;
      }

      id = R.id.feature_1_topView;
      RelativeLayout feature1TopView = rootView.findViewById(id);
      if (feature1TopView == null) {
        break missingId;
      }

      id = R.id.feature_2;
      RelativeLayout feature2 = rootView.findViewById(id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature_2_thumb;
      ImageView feature2Thumb = rootView.findViewById(id);
      if (feature2Thumb == null) {
        break missingId;
      }

      id = R.id.feature_2_topView;
      RelativeLayout feature2TopView = rootView.findViewById(id);
      if (feature2TopView == null) {
        break missingId;
      }

      id = R.id.feature_3;
      RelativeLayout feature3 = rootView.findViewById(id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.feature_3_thumb;
      ImageView feature3Thumb = rootView.findViewById(id);
      if (feature3Thumb == null) {
        break missingId;
      }

      id = R.id.feature_3_topView;
      RelativeLayout feature3TopView = rootView.findViewById(id);
      if (feature3TopView == null) {
        break missingId;
      }

      id = R.id.feature_4;
      RelativeLayout feature4 = rootView.findViewById(id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.feature_4_thumb;
      ImageView feature4Thumb = rootView.findViewById(id);
      if (feature4Thumb == null) {
        break missingId;
      }

      id = R.id.feature_4_topView;
      RelativeLayout feature4TopView = rootView.findViewById(id);
      if (feature4TopView == null) {
        break missingId;
      }

      id = R.id.feature_5;
      RelativeLayout feature5 = rootView.findViewById(id);
      if (feature5 == null) {
        break missingId;
      }

      id = R.id.feature_5_thumb;
      ImageView feature5Thumb = rootView.findViewById(id);
      if (feature5Thumb == null) {
        break missingId;
      }

      id = R.id.feature_5_topView;
      RelativeLayout feature5TopView = rootView.findViewById(id);
      if (feature5TopView == null) {
        break missingId;
      }

      id = R.id.feature_6;
      RelativeLayout feature6 = rootView.findViewById(id);
      if (feature6 == null) {
        break missingId;
      }

      id = R.id.feature_6_thumb;
      ImageView feature6Thumb = rootView.findViewById(id);
      if (feature6Thumb == null) {
        break missingId;
      }

      id = R.id.feature_6_topView;
      RelativeLayout feature6TopView = rootView.findViewById(id);
      if (feature6TopView == null) {
        break missingId;
      }

      id = R.id.flip_icon_view;
      AppCompatImageView flipIconView = rootView.findViewById(id);
      if (flipIconView == null) {
        break missingId;
      }

      id = R.id.flip_rotate_content_view;
      ConstraintLayout flipRotateContentView = rootView.findViewById(id);
      if (flipRotateContentView == null) {
        break missingId;
      }

      id = R.id.layoutAspectRatio;
      LinearLayout layoutAspectRatio = rootView.findViewById(id);
      if (layoutAspectRatio == null) {
        break missingId;
      }

      // Found as a plain View because only the subtree is needed here. The nested bind casts it to
      // RelativeLayout.
      id = R.id.layoutRotateWheel;
      View layoutRotateWheel = rootView.findViewById(id);
      if (layoutRotateWheel == null) {
        break missingId;
      }
      // A child missing inside this subtree makes the nested bind throw with its own id, so the
      // error can name a view that is not in this method's list.
      UcropLayoutRotateWheelBinding binding_layoutRotateWheel = UcropLayoutRotateWheelBinding.bind(layoutRotateWheel);

      id = R.id.layoutScaleWheel;
      View layoutScaleWheel = rootView.findViewById(id);
      if (layoutScaleWheel == null) {
        break missingId;
      }
      // Same pattern for the scale wheel. Its required children are whatever
      // UcropLayoutScaleWheelBinding.bind checks, and a failure there propagates out of this
      // method.
      UcropLayoutScaleWheelBinding binding_layoutScaleWheel = UcropLayoutScaleWheelBinding.bind(layoutScaleWheel);

      id = R.id.main_content_view;
      ConstraintLayout mainContentView = rootView.findViewById(id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.reset_content_view;
      ConstraintLayout resetContentView = rootView.findViewById(id);
      if (resetContentView == null) {
        break missingId;
      }

      id = R.id.reset_icon_valve;
      AppCompatTextView resetIconValve = rootView.findViewById(id);
      if (resetIconValve == null) {
        break missingId;
      }

      id = R.id.reset_icon_view;
      AppCompatImageView resetIconView = rootView.findViewById(id);
      if (resetIconView == null) {
        break missingId;
      }

      id = R.id.rotateScrollWheel;
      HorizontalProgressWheelView rotateScrollWheel = rootView.findViewById(id);
      if (rotateScrollWheel == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      AppCompatImageView rotateView = rootView.findViewById(id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.textViewRotate;
      TextView textViewRotate = rootView.findViewById(id);
      if (textViewRotate == null) {
        break missingId;
      }

      id = R.id.thumb_1_name;
      TextView thumb1Name = rootView.findViewById(id);
      if (thumb1Name == null) {
        break missingId;
      }

      id = R.id.thumb_2_name;
      TextView thumb2Name = rootView.findViewById(id);
      if (thumb2Name == null) {
        break missingId;
      }

      id = R.id.thumb_3_name;
      TextView thumb3Name = rootView.findViewById(id);
      if (thumb3Name == null) {
        break missingId;
      }

      id = R.id.thumb_4_name;
      TextView thumb4Name = rootView.findViewById(id);
      if (thumb4Name == null) {
        break missingId;
      }

      id = R.id.thumb_5_name;
      TextView thumb5Name = rootView.findViewById(id);
      if (thumb5Name == null) {
        break missingId;
      }

      id = R.id.thumb_6_name;
      TextView thumb6Name = rootView.findViewById(id);
      if (thumb6Name == null) {
        break missingId;
      }

      id = R.id.wrapper_controls;
      FrameLayout wrapperControls = rootView.findViewById(id);
      if (wrapperControls == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast here is the last check, so a root
      // that is not a RelativeLayout fails with ClassCastException after all ids were found.
      return new UcropControlsNewBinding((RelativeLayout) rootView, applyImageView,
          applyProgressView, bottomMenuView, cancelImageView, controlsShadow, cropContentView,
          cropRecycler, feature1, feature1Thumb, feature1TopView, feature2, feature2Thumb,
          feature2TopView, feature3, feature3Thumb, feature3TopView, feature4, feature4Thumb,
          feature4TopView, feature5, feature5Thumb, feature5TopView, feature6, feature6Thumb,
          feature6TopView, flipIconView, flipRotateContentView, layoutAspectRatio,
          binding_layoutRotateWheel, binding_layoutScaleWheel, mainContentView, resetContentView,
          resetIconValve, resetIconView, rotateScrollWheel, rotateView, textViewRotate, thumb1Name,
          thumb2Name, thumb3Name, thumb4Name, thumb5Name, thumb6Name, wrapperControls);
    }
    // Turns the numeric id back into its package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
