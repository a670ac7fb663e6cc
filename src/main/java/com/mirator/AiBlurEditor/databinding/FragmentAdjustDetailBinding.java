/*
 * Binds the views of the fragment_adjust_detail layout to typed final fields. Callers then reach
 * the GL preview, the intensity slider and its text, the option list and the apply, cancel and
 * compare controls without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. Bind checks twelve required child ids in order and builds the instance
 * only when all are found; otherwise it throws a NullPointerException naming the first absent id.
 * The root must be a CoordinatorLayout, because bind casts it and stores it twice, as the private
 * root and as parentView.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;

/**
 * Instances exist only after bind has found every required view, so no field here is ever null,
 * and no field is reassigned after construction.
 */
public final class FragmentAdjustDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also exposed publicly as
   * parentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView adjustDetailRecyclerView;

  @NonNull
  public final ConstraintLayout applyImageView;

  @NonNull
  public final ProgressBar applyProgressView;

  @NonNull
  public final ConstraintLayout bottomMenuContent;

  @NonNull
  public final ConstraintLayout bottomMenuView;

  @NonNull
  public final ConstraintLayout cancelImageView;

  @NonNull
  public final ConstraintLayout compareClick;

  @NonNull
  public final AppCompatImageView defaultImageView;

  @NonNull
  public final CustomGLTextureView glView;

  @NonNull
  public final Guideline hSplitGuideline684;

  @NonNull
  public final Slider intensitySlider;

  @NonNull
  public final AppCompatTextView intensitySliderValues;

  /**
   * Not looked up by id: bind fills it with the cast root view, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  /**
   * Private so every instance comes from bind, which has already null-checked each argument.
   */
  private FragmentAdjustDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView adjustDetailRecyclerView, @NonNull ConstraintLayout applyImageView,
      @NonNull ProgressBar applyProgressView, @NonNull ConstraintLayout bottomMenuContent,
      @NonNull ConstraintLayout bottomMenuView, @NonNull ConstraintLayout cancelImageView,
      @NonNull ConstraintLayout compareClick, @NonNull AppCompatImageView defaultImageView,
      @NonNull CustomGLTextureView glView, @NonNull Guideline hSplitGuideline684,
      @NonNull Slider intensitySlider, @NonNull AppCompatTextView intensitySliderValues,
      @NonNull CoordinatorLayout parentView) {
    this.rootView = rootView;
    this.adjustDetailRecyclerView = adjustDetailRecyclerView;
    this.applyImageView = applyImageView;
    this.applyProgressView = applyProgressView;
    this.bottomMenuContent = bottomMenuContent;
    this.bottomMenuView = bottomMenuView;
    this.cancelImageView = cancelImageView;
    this.compareClick = compareClick;
    this.defaultImageView = defaultImageView;
    this.glView = glView;
    this.hSplitGuideline684 = hSplitGuideline684;
    this.intensitySlider = intensitySlider;
    this.intensitySliderValues = intensitySliderValues;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentAdjustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params;
    // attaching is done explicitly below, and attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_adjust_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that holds every id below, not only on one produced by
   * inflate.
   */
  @NonNull
  public static FragmentAdjustDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.adjustDetailRecyclerView;
      // findViewById searches the root and its descendants and is generic, so a view with this id
      // but another class fails with ClassCastException at assignment instead of the missing-view
      // exception.
      RecyclerView adjustDetailRecyclerView = rootView.findViewById(id);
      if (adjustDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.applyImageView;
      ConstraintLayout applyImageView = rootView.findViewById(id);
      if (applyImageView == null) {
        break missingId;
      }

      id = R.id.applyProgressView;
      ProgressBar applyProgressView = rootView.findViewById(id);
      if (applyProgressView == null) {
        break missingId;
      }

      id = R.id.bottomMenuContent;
      ConstraintLayout bottomMenuContent = rootView.findViewById(id);
      if (bottomMenuContent == null) {
        break missingId;
      }

      id = R.id.bottomMenuView;
      ConstraintLayout bottomMenuView = rootView.findViewById(id);
      if (bottomMenuView == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ConstraintLayout cancelImageView = rootView.findViewById(id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.compareClick;
      ConstraintLayout compareClick = rootView.findViewById(id);
      if (compareClick == null) {
        break missingId;
      }

      id = R.id.defaultImageView;
      AppCompatImageView defaultImageView = rootView.findViewById(id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.glView;
      CustomGLTextureView glView = rootView.findViewById(id);
      if (glView == null) {
        break missingId;
      }

      id = R.id.hSplitGuideline684;
      Guideline hSplitGuideline684 = rootView.findViewById(id);
      if (hSplitGuideline684 == null) {
        break missingId;
      }

      id = R.id.intensitySlider;
      Slider intensitySlider = rootView.findViewById(id);
      if (intensitySlider == null) {
        break missingId;
      }

      id = R.id.intensitySliderValues;
      AppCompatTextView intensitySliderValues = rootView.findViewById(id);
      if (intensitySliderValues == null) {
        break missingId;
      }

      // This cast and the one below throw ClassCastException if the root is not a
      // CoordinatorLayout, which is only reached after all twelve lookups succeed.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      return new FragmentAdjustDetailBinding((CoordinatorLayout) rootView,
          adjustDetailRecyclerView, applyImageView, applyProgressView, bottomMenuContent,
          bottomMenuView, cancelImageView, compareClick, defaultImageView, glView,
          hSplitGuideline684, intensitySlider, intensitySliderValues, parentView);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // gives the full package:id/entry form, e.g. ending in id/glView when the GL view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
