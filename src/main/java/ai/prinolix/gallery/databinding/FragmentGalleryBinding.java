/*
 * Declares the view and variable surface for the gallery layout: the media RecyclerView, its
 * loading indicator, the back-to-top button, a GalleryUISettings and a GalleryViewModel. The
 * constructor only stores the three views handed in by a subclass. The abstract setters are where
 * that subclass records a change for rebinding. The static inflate and bind helpers all resolve to
 * R.layout.fragment_gallery. They either inflate it through inflateInternal or bind an already
 * inflated view through ViewDataBinding.bind.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gallery.R;
import ai.prinolix.gallery.factories.GalleryUISettings;
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The layout binding for R.layout.fragment_gallery: the media grid of the selected album, its
 * loading indicator and the back-to-top button.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backToTop;

  @NonNull
  public final CircularProgressIndicator mediaLoading;

  @NonNull
  public final RecyclerView rvMedia;

  /**
   * A direct write to this field or to mViewModel marks nothing dirty, so only the setters cause
   * the grid and list to be rebound.
   */
  @Bindable
  public GalleryUISettings mUiSettings;

  @Bindable
  public GalleryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the three views
   * arrive already located by the subclass.
   */
  public FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backToTop, CircularProgressIndicator mediaLoading, RecyclerView rvMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTop = backToTop;
    this.mediaLoading = mediaLoading;
    this.rvMedia = rvMedia;
  }

  public abstract void setUiSettings(@Nullable GalleryUISettings uiSettings);

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryUISettings getUiSettings() {
    return mUiSettings;
  }

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view is returned unattached.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_gallery; another layout's root fails
    // earlier, in the mapper's tag check.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
