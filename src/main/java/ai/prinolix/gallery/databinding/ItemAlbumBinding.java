/*
 * Declares the view and variable surface for one album row: its name and count text views, a
 * divider, the card holding the cover image, and the ImageView itself. Two variables feed it, the
 * album's AlbumUIModel and a SelectedAlbumInterface, set through abstract setters that a subclass
 * implements. The static helpers either inflate R.layout.item_album through inflateInternal or
 * bind an existing row through ViewDataBinding.bind. The mapper resolves that bind by the root tag
 * "layout/item_album_0".
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gallery.R;
import ai.prinolix.gallery.presentation.models.AlbumUIModel;
import ai.prinolix.gallery.presentation.viewmodels.SelectedAlbumInterface;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The layout binding for R.layout.item_album: one row of the album list.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView count;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView imageHolder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialTextView name;

  /**
   * Both variables are plain fields; getAlbumUI and getSelectedAlbum return whatever was last
   * stored, with no rebind of their own.
   */
  @Bindable
  public AlbumUIModel mAlbumUI;

  @Bindable
  public SelectedAlbumInterface mSelectedAlbum;

  /**
   * The five views arrive in parameter order from the subclass and are stored as given, while the
   * base constructor receives the observed field count.
   */
  public ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView count, View divider, MaterialCardView imageHolder, ImageView ivImage,
      MaterialTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.divider = divider;
    this.imageHolder = imageHolder;
    this.ivImage = ivImage;
    this.name = name;
  }

  public abstract void setAlbumUI(@Nullable AlbumUIModel albumUI);

  public abstract void setSelectedAlbum(@Nullable SelectedAlbumInterface selectedAlbum);

  @Nullable
  public AlbumUIModel getAlbumUI() {
    return mAlbumUI;
  }

  @Nullable
  public SelectedAlbumInterface getSelectedAlbum() {
    return mSelectedAlbum;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the row is also
    // added to it.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag first, so a view inflated from another layout throws there
    // instead of reaching the cast.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
