/*
 * Holds typed references to twenty child views of an inflated layout whose root is a
 * RelativeLayout, so callers reach them without repeated findViewById calls. Construction runs one
 * way: inflate loads the layout resource and hands its root to bind, which looks up each child by
 * resource id in a fixed order and passes them all, with the root, to the private constructor.
 * Callers that already hold an inflated hierarchy can call bind directly. If any lookup comes back
 * null, no binding is built and a NullPointerException names the missing resource.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mirator.custom_views.TouchView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the views
 * found when it was built; inflating the layout again needs a new binding.
 */
public final class ActivityEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout RelPhotoView;

  @NonNull
  public final ProgressBar arcProgressFragment;

  @NonNull
  public final ConstraintLayout categoryWrapper;

  @NonNull
  public final ImageView editTv;

  @NonNull
  public final RecyclerView featuresRecycler;

  @NonNull
  public final ConstraintLayout footerView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IndicatorSeekBar globalSeekbar;

  @NonNull
  public final Guideline guideLineEditScreen;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TouchView imageView1;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCompare;

  @NonNull
  public final AppCompatImageView ivSetFocus;

  @NonNull
  public final RelativeLayout maxAdView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final MaterialCardView tvSave;

  @NonNull
  public final AppCompatImageView userFocus;

  @NonNull
  public final ConstraintLayout variationsContentView;

  @NonNull
  public final ImageView wholeViewLayout;

  /**
   * Private, so bind is the one way to build an instance; it does no checks of its own and relies
   * on bind having already rejected every null view.
   */
  private ActivityEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout RelPhotoView, @NonNull ProgressBar arcProgressFragment,
      @NonNull ConstraintLayout categoryWrapper, @NonNull ImageView editTv,
      @NonNull RecyclerView featuresRecycler, @NonNull ConstraintLayout footerView,
      @NonNull FrameLayout fragmentContainer, @NonNull IndicatorSeekBar globalSeekbar,
      @NonNull Guideline guideLineEditScreen, @NonNull ConstraintLayout headerView,
      @NonNull TouchView imageView1, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCompare, @NonNull AppCompatImageView ivSetFocus,
      @NonNull RelativeLayout maxAdView, @NonNull TextView tvReset,
      @NonNull MaterialCardView tvSave, @NonNull AppCompatImageView userFocus,
      @NonNull ConstraintLayout variationsContentView, @NonNull ImageView wholeViewLayout) {
    this.rootView = rootView;
    this.RelPhotoView = RelPhotoView;
    this.arcProgressFragment = arcProgressFragment;
    this.categoryWrapper = categoryWrapper;
    this.editTv = editTv;
    this.featuresRecycler = featuresRecycler;
    this.footerView = footerView;
    this.fragmentContainer = fragmentContainer;
    this.globalSeekbar = globalSeekbar;
    this.guideLineEditScreen = guideLineEditScreen;
    this.headerView = headerView;
    this.imageView1 = imageView1;
    this.ivClose = ivClose;
    this.ivCompare = ivCompare;
    this.ivSetFocus = ivSetFocus;
    this.maxAdView = maxAdView;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.userFocus = userFocus;
    this.variationsContentView = variationsContentView;
    this.wholeViewLayout = wholeViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to the parent's type while attaching stays under this method's control; the literal is the
    // layout resource id.
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      // Attaching here instead of inflating with attachToRoot true keeps root pointing at the
      // layout's own root, because with true the inflater returns the parent, and bind needs the
      // layout root.
      parent.addView(root);
    }
    // The lookups run on the freshly inflated root, so a layout lacking any required view fails
    // here rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block with id still holding the failing value,
    // skipping the constructor call and landing on the shared error path; the block cannot end
    // normally because it finishes with a return.
    missingId: {
      id = 2131361800;
      ConstraintLayout RelPhotoView = rootView.findViewById(id);
      if (RelPhotoView == null) {
        break missingId;
      }

      id = 2131361904;
      ProgressBar arcProgressFragment = rootView.findViewById(id);
      if (arcProgressFragment == null) {
        break missingId;
      }

      id = 2131361964;
      ConstraintLayout categoryWrapper = rootView.findViewById(id);
      if (categoryWrapper == null) {
        break missingId;
      }

      id = 2131362083;
      // For example, if no view has id 2131362083, the break fires with id equal to that value,
      // and the exception message shows its resource name instead of the number.
      ImageView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = 2131362126;
      RecyclerView featuresRecycler = rootView.findViewById(id);
      if (featuresRecycler == null) {
        break missingId;
      }

      id = 2131362142;
      ConstraintLayout footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = 2131362144;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362159;
      IndicatorSeekBar globalSeekbar = rootView.findViewById(id);
      if (globalSeekbar == null) {
        break missingId;
      }

      id = 2131362167;
      Guideline guideLineEditScreen = rootView.findViewById(id);
      if (guideLineEditScreen == null) {
        break missingId;
      }

      id = 2131362172;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131362198;
      // Assigning to TouchView makes the generic findViewById cast its result, so a view of
      // another class at this id throws ClassCastException instead of taking the missing-view
      // path.
      TouchView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362242;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362244;
      AppCompatImageView ivCompare = rootView.findViewById(id);
      if (ivCompare == null) {
        break missingId;
      }

      id = 2131362260;
      AppCompatImageView ivSetFocus = rootView.findViewById(id);
      if (ivSetFocus == null) {
        break missingId;
      }

      id = 2131362322;
      RelativeLayout maxAdView = rootView.findViewById(id);
      if (maxAdView == null) {
        break missingId;
      }

      id = 2131362861;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = 2131362863;
      MaterialCardView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = 2131362887;
      AppCompatImageView userFocus = rootView.findViewById(id);
      if (userFocus == null) {
        break missingId;
      }

      id = 2131362888;
      ConstraintLayout variationsContentView = rootView.findViewById(id);
      if (variationsContentView == null) {
        break missingId;
      }

      id = 2131362910;
      ImageView wholeViewLayout = rootView.findViewById(id);
      if (wholeViewLayout == null) {
        break missingId;
      }

      // Casting the root requires the view passed to bind to be a RelativeLayout itself; any other
      // root type throws ClassCastException after all twenty lookups have passed.
      return new ActivityEditBinding((RelativeLayout) rootView, RelPhotoView, arcProgressFragment,
          categoryWrapper, editTv, featuresRecycler, footerView, fragmentContainer, globalSeekbar,
          guideLineEditScreen, headerView, imageView1, ivClose, ivCompare, ivSetFocus, maxAdView,
          tvReset, tvSave, userFocus, variationsContentView, wholeViewLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind, so callers never
    // check its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
