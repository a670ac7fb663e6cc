/*
 * Binds the views of the fragment_menu_text layout to typed final fields for a text-editing
 * screen. That screen combines a PhotoEditorView, a StickerView and a tabbed ViewPager2 with
 * apply, cancel and compare controls. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind. Both routes converge on bind, which
 * resolves every required view before the private constructor runs, so a partly built binding is
 * never returned. The layout root must be a CoordinatorLayout, because bind casts the root to that
 * type for both rootView and textParentView. After construction the fields only hold references;
 * the class keeps no other state and never changes them.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Every public field is non-null once an instance exists, because bind throws instead of
 * constructing while any required view is absent.
 */
public final class FragmentMenuTextBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also published as
   * textParentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addTextContentView;

  @NonNull
  public final AppCompatImageView addTextIconView;

  @NonNull
  public final TextView addTextValueView;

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
   * Editor view from the photoeditor library, found by id like the other views, so the layout must
   * declare it with photoEditorView.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RelativeLayout stickerParentView;

  @NonNull
  public final View stickerTabUnderLine;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ConstraintLayout textBottomSheet;

  @NonNull
  public final ConstraintLayout textContentView;

  /**
   * Filled by casting the root rather than by an id lookup, so it always refers to the same object
   * as getRoot.
   */
  @NonNull
  public final CoordinatorLayout textParentView;

  @NonNull
  public final TabLayout textTabLayout;

  @NonNull
  public final ViewPager2 textViewpager;

  /**
   * Only bind calls this, once all twenty-two looked-up or cast views are available. Argument
   * order must match the call in bind exactly, because many parameters share a type and a swapped
   * pair would compile without complaint.
   */
  private FragmentMenuTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addTextContentView, @NonNull AppCompatImageView addTextIconView,
      @NonNull TextView addTextValueView, @NonNull ConstraintLayout applyImageView,
      @NonNull ProgressBar applyProgressView, @NonNull AppCompatImageView blurContentView,
      @NonNull ConstraintLayout bottomMenuView, @NonNull ConstraintLayout cancelImageView,
      @NonNull ConstraintLayout compareClick, @NonNull AppCompatImageView defaultImageView,
      @NonNull AppCompatImageView dragView, @NonNull Guideline hSplitGuideline684,
      @NonNull AppCompatImageView mainImageView, @NonNull PhotoEditorView photoEditorView,
      @NonNull RelativeLayout stickerParentView, @NonNull View stickerTabUnderLine,
      @NonNull StickerView stickerView, @NonNull ConstraintLayout textBottomSheet,
      @NonNull ConstraintLayout textContentView, @NonNull CoordinatorLayout textParentView,
      @NonNull TabLayout textTabLayout, @NonNull ViewPager2 textViewpager) {
    this.rootView = rootView;
    this.addTextContentView = addTextContentView;
    this.addTextIconView = addTextIconView;
    this.addTextValueView = addTextValueView;
    this.applyImageView = applyImageView;
    this.applyProgressView = applyProgressView;
    this.blurContentView = blurContentView;
    this.bottomMenuView = bottomMenuView;
    this.cancelImageView = cancelImageView;
    this.compareClick = compareClick;
    this.defaultImageView = defaultImageView;
    this.dragView = dragView;
    this.hSplitGuideline684 = hSplitGuideline684;
    this.mainImageView = mainImageView;
    this.photoEditorView = photoEditorView;
    this.stickerParentView = stickerParentView;
    this.stickerTabUnderLine = stickerTabUnderLine;
    this.stickerView = stickerView;
    this.textBottomSheet = textBottomSheet;
    this.textContentView = textContentView;
    this.textParentView = textParentView;
    this.textTabLayout = textTabLayout;
    this.textViewpager = textViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent rather than
    // the layout root, and bind needs the layout root. The parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_menu_text, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order, so when several views are missing only the earliest is
    // reported. For example, with both addTextValueView and textViewpager absent, the message
    // names addTextValueView.
    missingId: {
      id = R.id.addTextContentView;
      ConstraintLayout addTextContentView = rootView.findViewById(id);
      if (addTextContentView == null) {
        break missingId;
      }

      id = R.id.addTextIconView;
      AppCompatImageView addTextIconView = rootView.findViewById(id);
      if (addTextIconView == null) {
        break missingId;
      }

      id = R.id.addTextValueView;
      TextView addTextValueView = rootView.findViewById(id);
      if (addTextValueView == null) {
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

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = rootView.findViewById(id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.stickerParentView;
      RelativeLayout stickerParentView = rootView.findViewById(id);
      if (stickerParentView == null) {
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

      id = R.id.textBottomSheet;
      ConstraintLayout textBottomSheet = rootView.findViewById(id);
      if (textBottomSheet == null) {
        break missingId;
      }

      id = R.id.textContentView;
      ConstraintLayout textContentView = rootView.findViewById(id);
      if (textContentView == null) {
        break missingId;
      }

      // The cast does not update id, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than the missing-view message.
      CoordinatorLayout textParentView = (CoordinatorLayout) rootView;

      id = R.id.textTabLayout;
      TabLayout textTabLayout = rootView.findViewById(id);
      if (textTabLayout == null) {
        break missingId;
      }

      id = R.id.textViewpager;
      ViewPager2 textViewpager = rootView.findViewById(id);
      if (textViewpager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again here to fill the
      // rootView parameter.
      return new FragmentMenuTextBinding((CoordinatorLayout) rootView, addTextContentView,
          addTextIconView, addTextValueView, applyImageView, applyProgressView, blurContentView,
          bottomMenuView, cancelImageView, compareClick, defaultImageView, dragView,
          hSplitGuideline684, mainImageView, photoEditorView, stickerParentView, stickerTabUnderLine,
          stickerView, textBottomSheet, textContentView, textParentView, textTabLayout,
          textViewpager);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    // getResourceName turns it into a package:type/entry string, for example one ending in
    // id/textTabLayout, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
