/*
 * Binds the fragment_crop_fit layout to typed fields: the GL preview and its default image, lists
 * for fit ratios and background colours, a reset group with an image and a text view, and the
 * apply, cancel and compare controls. The inflate overloads build the tree and defer to bind. Bind
 * looks up fifteen required child ids in order and throws a NullPointerException naming the first
 * one absent. The root must be a CoordinatorLayout; it is kept privately for getRoot and exposed
 * again as parentView. The parentView cast sits between the guideline lookup and the reset
 * lookups, so a wrong root type fails before the reset ids are checked.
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

import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;

/**
 * Every field is final and filled once by the private constructor, and an instance exists only
 * after all required views were found, so none is null.
 */
public final class FragmentCropFitBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as the public parentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout applyImageView;

  @NonNull
  public final ProgressBar applyProgressView;

  @NonNull
  public final RecyclerView bgColorRecyclerView;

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
  public final ConstraintLayout fitContentView;

  @NonNull
  public final RecyclerView fitRatioRecyclerView;

  @NonNull
  public final CustomGLTextureView glView;

  @NonNull
  public final Guideline hSplitGuideline684;

  /**
   * Filled from the cast root inside bind rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final ConstraintLayout resetContentView;

  @NonNull
  public final AppCompatTextView resetIconValve;

  @NonNull
  public final AppCompatImageView resetIconView;

  /**
   * Argument order must match the call at the end of bind; many arguments share the
   * ConstraintLayout type, so a swap would still compile but bind the wrong view.
   */
  private FragmentCropFitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout applyImageView, @NonNull ProgressBar applyProgressView,
      @NonNull RecyclerView bgColorRecyclerView, @NonNull ConstraintLayout bottomMenuContent,
      @NonNull ConstraintLayout bottomMenuView, @NonNull ConstraintLayout cancelImageView,
      @NonNull ConstraintLayout compareClick, @NonNull AppCompatImageView defaultImageView,
      @NonNull ConstraintLayout fitContentView, @NonNull RecyclerView fitRatioRecyclerView,
      @NonNull CustomGLTextureView glView, @NonNull Guideline hSplitGuideline684,
      @NonNull CoordinatorLayout parentView, @NonNull ConstraintLayout resetContentView,
      @NonNull AppCompatTextView resetIconValve, @NonNull AppCompatImageView resetIconView) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.applyProgressView = applyProgressView;
    this.bgColorRecyclerView = bgColorRecyclerView;
    this.bottomMenuContent = bottomMenuContent;
    this.bottomMenuView = bottomMenuView;
    this.cancelImageView = cancelImageView;
    this.compareClick = compareClick;
    this.defaultImageView = defaultImageView;
    this.fitContentView = fitContentView;
    this.fitRatioRecyclerView = fitRatioRecyclerView;
    this.glView = glView;
    this.hSplitGuideline684 = hSplitGuideline684;
    this.parentView = parentView;
    this.resetContentView = resetContentView;
    this.resetIconValve = resetIconValve;
    this.resetIconView = resetIconView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and stays unattached.
   */
  @NonNull
  public static FragmentCropFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so a non-null parent only provides layout params; a
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_crop_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree that contains every id below; lookups cover the root and its
   * descendants.
   */
  @NonNull
  public static FragmentCropFitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.applyImageView;
      // findViewById is generic, so a view found under this id but of another class throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout applyImageView = rootView.findViewById(id);
      if (applyImageView == null) {
        break missingId;
      }

      id = R.id.applyProgressView;
      ProgressBar applyProgressView = rootView.findViewById(id);
      if (applyProgressView == null) {
        break missingId;
      }

      id = R.id.bgColorRecyclerView;
      RecyclerView bgColorRecyclerView = rootView.findViewById(id);
      if (bgColorRecyclerView == null) {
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

      id = R.id.fitContentView;
      ConstraintLayout fitContentView = rootView.findViewById(id);
      if (fitContentView == null) {
        break missingId;
      }

      id = R.id.fitRatioRecyclerView;
      RecyclerView fitRatioRecyclerView = rootView.findViewById(id);
      if (fitRatioRecyclerView == null) {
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

      // This cast runs before the three reset lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException even if a reset view is also missing.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      // The reset lookups after the cast still report an absent id through the same break path as
      // the earlier ones.
      id = R.id.resetContentView;
      ConstraintLayout resetContentView = rootView.findViewById(id);
      if (resetContentView == null) {
        break missingId;
      }

      id = R.id.resetIconValve;
      AppCompatTextView resetIconValve = rootView.findViewById(id);
      if (resetIconValve == null) {
        break missingId;
      }

      id = R.id.resetIconView;
      AppCompatImageView resetIconView = rootView.findViewById(id);
      if (resetIconView == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held as parentView.
      return new FragmentCropFitBinding((CoordinatorLayout) rootView, applyImageView,
          applyProgressView, bgColorRecyclerView, bottomMenuContent, bottomMenuView,
          cancelImageView, compareClick, defaultImageView, fitContentView, fitRatioRecyclerView,
          glView, hSplitGuideline684, parentView, resetContentView, resetIconValve, resetIconView);
    }
    // Reached only by a break, so id holds the id whose lookup returned null; getResourceName
    // renders it in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
