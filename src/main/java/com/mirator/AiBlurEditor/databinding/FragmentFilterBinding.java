/*
 * Binds the fragment_filter layout to typed fields: the GL preview and its default image, the
 * overlay list, an intensity slider, and the apply, cancel and compare controls. Either inflate
 * overload builds the tree and passes the root to bind. Bind checks eleven required child ids in
 * order and builds the instance only when every lookup succeeds; the first absent id is reported
 * through a NullPointerException. The root must be a CoordinatorLayout and serves both as the
 * private root for getRoot and as the public parentView.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;

/**
 * Fields are final and set once; since bind rejects any missing view, none of them is null in a
 * constructed instance.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is exposed as parentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final RecyclerView filterOverlayRecyclerView;

  @NonNull
  public final CustomGLTextureView glView;

  @NonNull
  public final Guideline hSplitGuideline684;

  @NonNull
  public final Slider intensitySlider;

  /**
   * Taken from the cast root in bind, not looked up by id.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  /**
   * Parameter order must match the call at the end of bind; several parameters share the
   * ConstraintLayout type, so a swapped argument would compile and bind the wrong view.
   */
  private FragmentFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout applyImageView, @NonNull ProgressBar applyProgressView,
      @NonNull ConstraintLayout bottomMenuContent, @NonNull ConstraintLayout bottomMenuView,
      @NonNull ConstraintLayout cancelImageView, @NonNull ConstraintLayout compareClick,
      @NonNull AppCompatImageView defaultImageView, @NonNull RecyclerView filterOverlayRecyclerView,
      @NonNull CustomGLTextureView glView, @NonNull Guideline hSplitGuideline684,
      @NonNull Slider intensitySlider, @NonNull CoordinatorLayout parentView) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.applyProgressView = applyProgressView;
    this.bottomMenuContent = bottomMenuContent;
    this.bottomMenuView = bottomMenuView;
    this.cancelImageView = cancelImageView;
    this.compareClick = compareClick;
    this.defaultImageView = defaultImageView;
    this.filterOverlayRecyclerView = filterOverlayRecyclerView;
    this.glView = glView;
    this.hSplitGuideline684 = hSplitGuideline684;
    this.intensitySlider = intensitySlider;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a parent only supplies layout params; attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any inflated tree containing these ids; findViewById checks the root and its
   * descendants.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.applyImageView;
      // A view found under this id but of a different class throws ClassCastException on
      // assignment, since findViewById is generic.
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

      id = R.id.filterOverlayRecyclerView;
      RecyclerView filterOverlayRecyclerView = rootView.findViewById(id);
      if (filterOverlayRecyclerView == null) {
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

      // This cast and the one below throw ClassCastException if the root is not a
      // CoordinatorLayout, which happens only after all eleven lookups succeed.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      return new FragmentFilterBinding((CoordinatorLayout) rootView, applyImageView,
          applyProgressView, bottomMenuContent, bottomMenuView, cancelImageView, compareClick,
          defaultImageView, filterOverlayRecyclerView, glView, hSplitGuideline684, intensitySlider,
          parentView);
    }
    // Only reached through a break, so id still holds the id whose lookup returned null; the
    // message uses its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
