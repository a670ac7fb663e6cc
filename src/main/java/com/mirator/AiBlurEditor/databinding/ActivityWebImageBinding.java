/*
 * Binds the web-image screen's layout, whose root is a RelativeLayout. inflate builds
 * R.layout.activity_web_image, optionally attaches it, and passes the root to bind. bind looks up
 * twelve plain child views and one included layout by id. The included view is handed to
 * NativeAdmobFullNewBinding.bind, so it is exposed as its own binding rather than a bare View. The
 * result is either a binding with every field set or an exception naming the first id not found.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.facebook.ads.NativeAdLayout;
import com.mirator.AiBlurEditor.R;

public final class ActivityWebImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewOriginal;

  @NonNull
  public final ImageView imageViewThumb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final ArcProgressLoader progressLoader;

  @NonNull
  public final RelativeLayout relAdView;

  @NonNull
  public final RelativeLayout reluse;

  @NonNull
  public final ScrollView scrollViewNative;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvUse;

  /**
   * Holds a binding object rather than a view; bind builds it from the view found under
   * webimage_admob_ad_view.
   */
  @NonNull
  public final NativeAdmobFullNewBinding webimageAdmobAdView;

  /**
   * Private, so only bind creates instances. The last argument is the nested binding, not the raw
   * included view, and the argument order must follow bind's call because several parameters share
   * a type.
   */
  private ActivityWebImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewOriginal, @NonNull ImageView imageViewThumb,
      @NonNull ImageView ivClose, @NonNull ImageView ivDownload,
      @NonNull NativeAdLayout nativeAdContainer, @NonNull ArcProgressLoader progressLoader,
      @NonNull RelativeLayout relAdView, @NonNull RelativeLayout reluse,
      @NonNull ScrollView scrollViewNative, @NonNull TextView topText,
      @NonNull TextView tvCopyright, @NonNull TextView tvUse,
      @NonNull NativeAdmobFullNewBinding webimageAdmobAdView) {
    this.rootView = rootView;
    this.imageViewOriginal = imageViewOriginal;
    this.imageViewThumb = imageViewThumb;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.nativeAdContainer = nativeAdContainer;
    this.progressLoader = progressLoader;
    this.relAdView = relAdView;
    this.reluse = reluse;
    this.scrollViewNative = scrollViewNative;
    this.topText = topText;
    this.tvCopyright = tvCopyright;
    this.tvUse = tvUse;
    this.webimageAdmobAdView = webimageAdmobAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_web_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup breaks out of this block to the throw after it, with id still holding the id
    // just searched.
    missingId: {
      id = R.id.imageViewOriginal;
      ImageView imageViewOriginal = rootView.findViewById(id);
      if (imageViewOriginal == null) {
        break missingId;
      }

      id = R.id.imageViewThumb;
      ImageView imageViewThumb = rootView.findViewById(id);
      if (imageViewThumb == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      // The ids mix snake_case (native_ad_container, rel_ad_view, webimage_admob_ad_view) with
      // camelCase, and each field reads from the id written here, not from one derived from its
      // own name.
      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ArcProgressLoader progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rel_ad_view;
      RelativeLayout relAdView = rootView.findViewById(id);
      if (relAdView == null) {
        break missingId;
      }

      id = R.id.reluse;
      RelativeLayout reluse = rootView.findViewById(id);
      if (reluse == null) {
        break missingId;
      }

      id = R.id.scrollViewNative;
      ScrollView scrollViewNative = rootView.findViewById(id);
      if (scrollViewNative == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.webimage_admob_ad_view;
      // Found as a plain View because only its presence is checked here; typing and the lookups
      // inside it are left to NativeAdmobFullNewBinding.bind.
      View webimageAdmobAdView = rootView.findViewById(id);
      if (webimageAdmobAdView == null) {
        break missingId;
      }
      // This runs only after every outer lookup has succeeded; a failure inside the nested bind
      // comes out of that call, so the outer throw below does not report it.
      NativeAdmobFullNewBinding binding_webimageAdmobAdView = NativeAdmobFullNewBinding.bind(webimageAdmobAdView);

      return new ActivityWebImageBinding((RelativeLayout) rootView, imageViewOriginal,
          imageViewThumb, ivClose, ivDownload, nativeAdContainer, progressLoader, relAdView, reluse,
          scrollViewNative, topText, tvCopyright, tvUse, binding_webimageAdmobAdView);
    }
    // getResourceName gives the full package:id/entry name, so a missing ivClose is reported as
    // id/ivClose rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
