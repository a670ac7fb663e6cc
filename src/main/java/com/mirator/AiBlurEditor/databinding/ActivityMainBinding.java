/*
 * Binds the fifteen child views of the activity_main layout, among them undo and redo controls,
 * two progress bars, a RecyclerView, a FrameLayout container and a TouchView preview, to public
 * final fields. The two inflate overloads differ only in whether a parent is involved, and both
 * end in bind. bind checks the IDs in a fixed order and either returns a fully populated instance
 * or throws. No field is ever null in a returned instance, so callers need no null checks.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.views.TouchView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final ConstraintLayout compareClickWrapper;

  @NonNull
  public final AppCompatImageView defaultImageView;

  @NonNull
  public final RecyclerView featureRecyclerView;

  @NonNull
  public final ConstraintLayout footerView;

  @NonNull
  public final ConstraintLayout headerView;

  /**
   * The only field whose type comes from outside the platform and androidx, so changing that
   * view's class in the layout must be matched here and in bind.
   */
  @NonNull
  public final TouchView imagePreview;

  @NonNull
  public final RelativeLayout maxAdView;

  @NonNull
  public final AppCompatImageView redoView;

  @NonNull
  public final ProgressBar saveImageProgress;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final FrameLayout subFragmentsView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ProgressBar undoRedoProgress;

  @NonNull
  public final AppCompatImageView undoView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backView, @NonNull ConstraintLayout compareClickWrapper,
      @NonNull AppCompatImageView defaultImageView, @NonNull RecyclerView featureRecyclerView,
      @NonNull ConstraintLayout footerView, @NonNull ConstraintLayout headerView,
      @NonNull TouchView imagePreview, @NonNull RelativeLayout maxAdView,
      @NonNull AppCompatImageView redoView, @NonNull ProgressBar saveImageProgress,
      @NonNull AppCompatImageView saveImageView, @NonNull FrameLayout subFragmentsView,
      @NonNull AppCompatTextView titleView, @NonNull ProgressBar undoRedoProgress,
      @NonNull AppCompatImageView undoView) {
    this.rootView = rootView;
    this.backView = backView;
    this.compareClickWrapper = compareClickWrapper;
    this.defaultImageView = defaultImageView;
    this.featureRecyclerView = featureRecyclerView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.imagePreview = imagePreview;
    this.maxAdView = maxAdView;
    this.redoView = redoView;
    this.saveImageProgress = saveImageProgress;
    this.saveImageView = saveImageView;
    this.subFragmentsView = subFragmentsView;
    this.titleView = titleView;
    this.undoRedoProgress = undoRedoProgress;
    this.undoView = undoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the common case: no parent and no attaching, so the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false; attaching is done by hand below, so
    // the view passed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.back_view;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth.
      // The result is cast to the declared local type, so a view of another class carrying this ID
      // throws ClassCastException instead of returning null.
      AppCompatImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.compare_click_wrapper;
      ConstraintLayout compareClickWrapper = rootView.findViewById(id);
      if (compareClickWrapper == null) {
        break missingId;
      }

      id = R.id.default_image_view;
      AppCompatImageView defaultImageView = rootView.findViewById(id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.feature_recycler_view;
      RecyclerView featureRecyclerView = rootView.findViewById(id);
      if (featureRecyclerView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      ConstraintLayout footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      // header_view is also used by activity_home; the search is confined to this tree, so a view
      // with the same ID in another layout is never matched.
      id = R.id.header_view;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // Cast to TouchView, so the view with this ID in the layout must be that class or a subclass
      // of it.
      id = R.id.imagePreview;
      TouchView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.max_ad_view;
      RelativeLayout maxAdView = rootView.findViewById(id);
      if (maxAdView == null) {
        break missingId;
      }

      id = R.id.redo_view;
      AppCompatImageView redoView = rootView.findViewById(id);
      if (redoView == null) {
        break missingId;
      }

      id = R.id.save_image_progress;
      ProgressBar saveImageProgress = rootView.findViewById(id);
      if (saveImageProgress == null) {
        break missingId;
      }

      id = R.id.save_image_view;
      AppCompatImageView saveImageView = rootView.findViewById(id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.sub_fragments_view;
      FrameLayout subFragmentsView = rootView.findViewById(id);
      if (subFragmentsView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.undo_redo_progress;
      ProgressBar undoRedoProgress = rootView.findViewById(id);
      if (undoRedoProgress == null) {
        break missingId;
      }

      id = R.id.undo_view;
      AppCompatImageView undoView = rootView.findViewById(id);
      if (undoView == null) {
        break missingId;
      }

      // Arguments are passed by position in the same order as the constructor's parameters.
      // Neighbours of the same type, such as the two ProgressBars or the several
      // AppCompatImageViews, would still compile if swapped, so a reordering here must match that
      // order.
      return new ActivityMainBinding((ConstraintLayout) rootView, backView, compareClickWrapper,
          defaultImageView, featureRecyclerView, footerView, headerView, imagePreview, maxAdView,
          redoView, saveImageProgress, saveImageView, subFragmentsView, titleView, undoRedoProgress,
          undoView);
    }
    // Reached only through a break, when id names the first view that was not found; later missing
    // views are not reported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
