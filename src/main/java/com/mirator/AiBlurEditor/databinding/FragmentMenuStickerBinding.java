/*
 * Binds the views of the fragment_menu_sticker layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up every
 * required view and only then calls the private constructor. The layout root is expected to be a
 * LinearLayout, since bind casts the root to that type and also exposes it as parentView. The
 * binding holds no state beyond these references, which are final and never reassigned after
 * construction.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mirator.AiBlurEditor.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Every public field is non-null once an instance exists, because bind refuses to construct one
 * while any lookup returns null.
 */
public final class FragmentMenuStickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also published as
   * parentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout applyImageView;

  @NonNull
  public final ProgressBar applyProgressView;

  @NonNull
  public final AppCompatImageView blurContentView;

  @NonNull
  public final ConstraintLayout bottomMenuView;

  @NonNull
  public final ConstraintLayout cancelImageView;

  @NonNull
  public final ConstraintLayout compareClick;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView defaultImageView;

  @NonNull
  public final AppCompatImageView dragView;

  /**
   * Bound from the id named hSplitGuideline_684; the underscore is dropped in the field name.
   */
  @NonNull
  public final Guideline hSplitGuideline684;

  @NonNull
  public final AppCompatImageView mainImageView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always refers to the same
   * object as getRoot.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ConstraintLayout stickerBottomSheet;

  @NonNull
  public final RelativeLayout stickerParentView;

  @NonNull
  public final CoordinatorLayout stickerScrollView;

  @NonNull
  public final TabLayout stickerTabLayout;

  @NonNull
  public final View stickerTabUnderLine;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ViewPager2 stickerViewpager;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Argument
   * order must match the call in bind exactly, since several parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentMenuStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout applyImageView, @NonNull ProgressBar applyProgressView,
      @NonNull AppCompatImageView blurContentView, @NonNull ConstraintLayout bottomMenuView,
      @NonNull ConstraintLayout cancelImageView, @NonNull ConstraintLayout compareClick,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView defaultImageView,
      @NonNull AppCompatImageView dragView, @NonNull Guideline hSplitGuideline684,
      @NonNull AppCompatImageView mainImageView, @NonNull LinearLayout parentView,
      @NonNull ConstraintLayout stickerBottomSheet, @NonNull RelativeLayout stickerParentView,
      @NonNull CoordinatorLayout stickerScrollView, @NonNull TabLayout stickerTabLayout,
      @NonNull View stickerTabUnderLine, @NonNull StickerView stickerView,
      @NonNull ViewPager2 stickerViewpager) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.applyProgressView = applyProgressView;
    this.blurContentView = blurContentView;
    this.bottomMenuView = bottomMenuView;
    this.cancelImageView = cancelImageView;
    this.compareClick = compareClick;
    this.contentView = contentView;
    this.defaultImageView = defaultImageView;
    this.dragView = dragView;
    this.hSplitGuideline684 = hSplitGuideline684;
    this.mainImageView = mainImageView;
    this.parentView = parentView;
    this.stickerBottomSheet = stickerBottomSheet;
    this.stickerParentView = stickerParentView;
    this.stickerScrollView = stickerScrollView;
    this.stickerTabLayout = stickerTabLayout;
    this.stickerTabUnderLine = stickerTabUnderLine;
    this.stickerView = stickerView;
    this.stickerViewpager = stickerViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentMenuStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent rather than
    // the layout root, and bind needs the layout root. The parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_menu_sticker, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so a layout missing several views reports only the first in
    // this sequence. For example, if both dragView and stickerView are absent, the error names
    // dragView.
    missingId: {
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

      id = R.id.blurContentView;
      AppCompatImageView blurContentView = rootView.findViewById(id);
      if (blurContentView == null) {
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

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.defaultImageView;
      AppCompatImageView defaultImageView = rootView.findViewById(id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.dragView;
      AppCompatImageView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.hSplitGuideline_684;
      Guideline hSplitGuideline684 = rootView.findViewById(id);
      if (hSplitGuideline684 == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      AppCompatImageView mainImageView = rootView.findViewById(id);
      if (mainImageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated here. A root of another type
      // therefore ends in a ClassCastException, not the missing-view message below.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.stickerBottomSheet;
      ConstraintLayout stickerBottomSheet = rootView.findViewById(id);
      if (stickerBottomSheet == null) {
        break missingId;
      }

      id = R.id.stickerParentView;
      RelativeLayout stickerParentView = rootView.findViewById(id);
      if (stickerParentView == null) {
        break missingId;
      }

      id = R.id.stickerScrollView;
      CoordinatorLayout stickerScrollView = rootView.findViewById(id);
      if (stickerScrollView == null) {
        break missingId;
      }

      id = R.id.stickerTabLayout;
      TabLayout stickerTabLayout = rootView.findViewById(id);
      if (stickerTabLayout == null) {
        break missingId;
      }

      id = R.id.stickerTabUnderLine;
      View stickerTabUnderLine = rootView.findViewById(id);
      if (stickerTabUnderLine == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.stickerViewpager;
      ViewPager2 stickerViewpager = rootView.findViewById(id);
      if (stickerViewpager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again to fill the rootView
      // parameter.
      return new FragmentMenuStickerBinding((LinearLayout) rootView, applyImageView,
          applyProgressView, blurContentView, bottomMenuView, cancelImageView, compareClick,
          contentView, defaultImageView, dragView, hSplitGuideline684, mainImageView, parentView,
          stickerBottomSheet, stickerParentView, stickerScrollView, stickerTabLayout,
          stickerTabUnderLine, stickerView, stickerViewpager);
    }
    // Reached only through a break, with id holding the failing view's id. getResourceName turns
    // it into a package:type/entry string, such as one ending in id/applyImageView, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
