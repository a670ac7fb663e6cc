/*
 * Declares the single ImageView and two bindable variables, the photo to show and the preview
 * click listener, of the gsearch_item_image layout. Setters are left to the generated
 * implementation; inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind with this layout id, and the mapper builds the binding only when the root
 * tag is "layout/gsearch_item_image_0".
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.data.models.GoogleImage;
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GsearchItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  /**
   * Read back by getClickListener; null when never set.
   */
  @Bindable
  public OnImagePreviewListener mClickListener;

  @Bindable
  public GoogleImage mPhoto;

  /**
   * The constructor only stores the mapped view; both variables start null until their setters
   * run.
   */
  public GsearchItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  public abstract void setClickListener(@Nullable OnImagePreviewListener clickListener);

  @Nullable
  public OnImagePreviewListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPhoto(@Nullable GoogleImage photo);

  @Nullable
  public GoogleImage getPhoto() {
    return mPhoto;
  }

  @NonNull
  public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root built with the default component and not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsearchItemImageBinding>inflateInternal(inflater, R.layout.gsearch_item_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsearchItemImageBinding>inflateInternal(inflater, R.layout.gsearch_item_image, null, false, component);
  }

  public static GsearchItemImageBinding bind(@NonNull View view) {
    // Binds an already inflated gsearch_item_image view; a root with a different tag makes the
    // mapper throw.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsearchItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds GsearchItemImageBindingImpl for this layout id.
    return (GsearchItemImageBinding)bind(component, view, R.layout.gsearch_item_image);
  }
}
