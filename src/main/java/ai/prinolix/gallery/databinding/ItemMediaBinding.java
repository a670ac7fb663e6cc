/*
 * Base type for the media item binding. It holds the inflated ImageView and three bindable
 * variables that the concrete subclass fills through its setters; the getters return the last
 * stored values. The static factories either inflate R.layout.item_media or bind an existing view,
 * with or without an explicit binding component.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gallery.R;
import ai.prinolix.gallery.data.models.Media;
import ai.prinolix.gallery.factories.GalleryUISettings;
import ai.prinolix.gallery.presentation.viewmodels.MediaItemSelectedListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Written by the subclass setter and read by its binding and click code.
   */
  @Bindable
  public GalleryUISettings mUiSettings;

  @Bindable
  public Media mItem;

  @Bindable
  public MediaItemSelectedListener mClickListener;

  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable fields can be
   * tracked.
   */
  public ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setUiSettings(@Nullable GalleryUISettings uiSettings);

  public abstract void setItem(@Nullable Media item);

  public abstract void setClickListener(@Nullable MediaItemSelectedListener mediaItemSelectedListener);

  @Nullable
  public GalleryUISettings getUiSettings() {
    return mUiSettings;
  }

  @Nullable
  public Media getItem() {
    return mItem;
  }

  @Nullable
  public MediaItemSelectedListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overload with four arguments does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  public static ItemMediaBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }
}
