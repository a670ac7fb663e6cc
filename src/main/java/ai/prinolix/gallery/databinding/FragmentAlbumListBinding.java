/*
 * Declares the view and variable surface for the album list layout: the album RecyclerView and a
 * GalleryViewModel. It also offers static helpers that inflate the layout or bind an existing
 * view. Every inflate overload ends in inflateInternal with R.layout.fragment_album_list. Both
 * bind overloads go through ViewDataBinding.bind, which picks the concrete binding by layout id
 * and root tag. Subclasses supply setViewModel, which is where a change is marked for rebinding.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gallery.R;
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

/**
 * The layout binding for R.layout.fragment_album_list: the albums shown in the bottom sheet.
 */
public abstract class FragmentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlbums;

  /**
   * Set through setViewModel; assigning the field directly marks nothing dirty, so the views are
   * not rebound.
   */
  @Bindable
  public GalleryViewModel mViewModel;

  public FragmentAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlbums = rvAlbums;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, null, false, component);
  }

  public static FragmentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_album_list; a root carrying
    // another layout's tag makes the mapper throw first.
    return (FragmentAlbumListBinding)bind(component, view, R.layout.fragment_album_list);
  }
}
