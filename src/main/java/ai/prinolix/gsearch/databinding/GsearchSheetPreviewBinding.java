/*
 * Provides the abstract binding for the preview sheet layout. It exposes three views and two
 * bindable variables, and its static `inflate` and `bind` overloads build the concrete binding,
 * either from a `LayoutInflater` or from a view that is already inflated. The overloads without a
 * component argument pass `DataBindingUtil`'s default component on to the overloads that take one.
 * Those hand the layout id to `ViewDataBinding`. The subclass supplies both setters, and the
 * getters here only read the fields those setters write.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.data.models.GoogleImage;
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of gsearch_sheet_preview: the full image, its loader and the Use button.
 */
public abstract class GsearchSheetPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button bUse;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar pImageLoader;

  /**
   * Only written by the subclass's `setPhoto`, and only read back through `getPhoto`.
   */
  @Bindable
  public GoogleImage mPhoto;

  @Bindable
  public GsearchViewModel mViewModel;

  /**
   * The views arrive already found in the inflated hierarchy, and `_localFieldCount` tells the
   * base class how many observable fields it has to track.
   */
  public GsearchSheetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bUse, ImageView ivPhoto, ProgressBar pImageLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bUse = bUse;
    this.ivPhoto = ivPhoto;
    this.pImageLoader = pImageLoader;
  }

  public abstract void setPhoto(@Nullable GoogleImage photo);

  @Nullable
  public GoogleImage getPhoto() {
    return mPhoto;
  }

  public abstract void setViewModel(@Nullable GsearchViewModel viewModel);

  @Nullable
  public GsearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `gsearch_sheet_preview` under `root` and builds the binding for
    // it with the given component.
    return ViewDataBinding.<GsearchSheetPreviewBinding>inflateInternal(inflater, R.layout.gsearch_sheet_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null `root` and `attachToRoot` false, so the returned
    // root is left detached.
    return ViewDataBinding.<GsearchSheetPreviewBinding>inflateInternal(inflater, R.layout.gsearch_sheet_preview, null, false, component);
  }

  public static GsearchSheetPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsearchSheetPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes `view` was inflated from `gsearch_sheet_preview`, since the lookup is keyed
    // by that layout id.
    return (GsearchSheetPreviewBinding)bind(component, view, R.layout.gsearch_sheet_preview);
  }
}
