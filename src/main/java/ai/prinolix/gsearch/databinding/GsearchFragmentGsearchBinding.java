/*
 * Declares the view handles and bindable variables of the gsearch_fragment_gsearch layout, leaving
 * the variable setters to the generated implementation. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload in
 * ViewDataBinding.bind; both go through the registered DataBinderMapper, which checks the root tag
 * and builds the concrete binding. The view fields are set once in the constructor from the mapped
 * view array, while settings and view model sit in the two bindable fields and reach the views on
 * the next rebind.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.factories.GsearchSettings;
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class GsearchFragmentGsearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backToTop;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextView internetSourceText;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final TextView poweredText;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView unsplashText;

  /**
   * Written by the setter in the implementation; assigning this field directly records no dirty
   * flag, so the views would not update.
   */
  @Bindable
  public GsearchSettings mSettings;

  @Bindable
  public GsearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * passes 4, one per view-model LiveData.
   */
  public GsearchFragmentGsearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backToTop, ConstraintLayout errorContainer, TextInputEditText etSearch,
      TextView internetSourceText, ImageView ivCross, ImageView ivError,
      ConstraintLayout loadingContainer, ConstraintLayout mediaContainer, TextView poweredText,
      ProgressBar progressLoader, RecyclerView rvImages, TextView tvError, TextView tvVersion,
      TextView unsplashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTop = backToTop;
    this.errorContainer = errorContainer;
    this.etSearch = etSearch;
    this.internetSourceText = internetSourceText;
    this.ivCross = ivCross;
    this.ivError = ivError;
    this.loadingContainer = loadingContainer;
    this.mediaContainer = mediaContainer;
    this.poweredText = poweredText;
    this.progressLoader = progressLoader;
    this.rvImages = rvImages;
    this.tvError = tvError;
    this.tvVersion = tvVersion;
    this.unsplashText = unsplashText;
  }

  /**
   * The implementation here stores the value, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setSettings(@Nullable GsearchSettings settings);

  @Nullable
  public GsearchSettings getSettings() {
    return mSettings;
  }

  public abstract void setViewModel(@Nullable GsearchViewModel viewModel);

  @Nullable
  public GsearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the deprecated overload, producing a root
    // that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsearchFragmentGsearchBinding>inflateInternal(inflater, R.layout.gsearch_fragment_gsearch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsearchFragmentGsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsearchFragmentGsearchBinding>inflateInternal(inflater, R.layout.gsearch_fragment_gsearch, null, false, component);
  }

  public static GsearchFragmentGsearchBinding bind(@NonNull View view) {
    // Binds to an already inflated view; its root tag must be "layout/gsearch_fragment_gsearch_0"
    // or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsearchFragmentGsearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning GsearchFragmentGsearchBindingImpl for this layout
    // id.
    return (GsearchFragmentGsearchBinding)bind(component, view, R.layout.gsearch_fragment_gsearch);
  }
}
