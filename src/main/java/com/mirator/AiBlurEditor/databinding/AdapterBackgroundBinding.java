/*
 * Binds one row of R.layout.adapter_background. inflate builds the row and optionally attaches it,
 * then bind finds six child views by id: an ArcProgressLoader, a ConstraintLayout named
 * relDownloading, two AppCompatImageViews, a row ConstraintLayout and a TextView. bind returns a
 * binding holding them, with the ConstraintLayout root available from getRoot, or throws naming
 * the first id not found; it never returns a partly filled binding.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.mirator.AiBlurEditor.R;

public final class AdapterBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcProgressLoader downloadProgress;

  @NonNull
  public final AppCompatImageView imgFilters;

  @NonNull
  public final AppCompatImageView premiumThumb;

  @NonNull
  public final ConstraintLayout relDownloading;

  @NonNull
  public final ConstraintLayout rowParentLayout;

  @NonNull
  public final TextView thumbName;

  /**
   * Private, and bind passes its six lookups in declaration order. imgFilters and premiumThumb
   * share a type, as do relDownloading and rowParentLayout, so swapping either pair would compile
   * but mix up the fields.
   */
  private AdapterBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgressLoader downloadProgress, @NonNull AppCompatImageView imgFilters,
      @NonNull AppCompatImageView premiumThumb, @NonNull ConstraintLayout relDownloading,
      @NonNull ConstraintLayout rowParentLayout, @NonNull TextView thumbName) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.imgFilters = imgFilters;
    this.premiumThumb = premiumThumb;
    this.relDownloading = relDownloading;
    this.rowParentLayout = rowParentLayout;
    this.thumbName = thumbName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root for bind; the optional addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // downloadProgress is checked first, so if it and later views are all missing, the message
      // names downloadProgress.
      id = R.id.downloadProgress;
      ArcProgressLoader downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.imgFilters;
      AppCompatImageView imgFilters = rootView.findViewById(id);
      if (imgFilters == null) {
        break missingId;
      }

      id = R.id.premiumThumb;
      AppCompatImageView premiumThumb = rootView.findViewById(id);
      if (premiumThumb == null) {
        break missingId;
      }

      id = R.id.relDownloading;
      ConstraintLayout relDownloading = rootView.findViewById(id);
      if (relDownloading == null) {
        break missingId;
      }

      id = R.id.rowParentLayout;
      ConstraintLayout rowParentLayout = rootView.findViewById(id);
      if (rowParentLayout == null) {
        break missingId;
      }

      id = R.id.thumbName;
      TextView thumbName = rootView.findViewById(id);
      if (thumbName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // with a ClassCastException instead of the missing-view message.
      return new AdapterBackgroundBinding((ConstraintLayout) rootView, downloadProgress, imgFilters,
          premiumThumb, relDownloading, rowParentLayout, thumbName);
    }
    // The id left over from the failed lookup is turned into its package:id/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
