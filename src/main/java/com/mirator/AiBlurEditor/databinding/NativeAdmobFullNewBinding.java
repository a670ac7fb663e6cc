/*
 * Holds the views of the native_admob_full_new layout: a CardView root plus a NativeAdView, a
 * call-to-action button, a headline, an icon and a MediaView, each found by id. inflate builds the
 * tree and bind looks each child up in turn, throwing a NullPointerException named after the first
 * missing one. Otherwise it returns a binding whose fields are all set.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.AiBlurEditor.R;

public final class NativeAdmobFullNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdView admobViewPrevious;

  private NativeAdmobFullNewBinding(@NonNull CardView rootView, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull NativeAdView admobViewPrevious) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.admobViewPrevious = admobViewPrevious;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobFullNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdmobFullNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card root is returned rather than parent; attaching happens
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.native_admob_full_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdmobFullNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in the order call-to-action, headline, icon, media, ad view. The first
      // null ends the block with id still set to it, so only that one is named even if later ones
      // are also missing.
      id = R.id.adCallToAction;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adHeadline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adMedia;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.admob_view_previous;
      NativeAdView admobViewPrevious = rootView.findViewById(id);
      if (admobViewPrevious == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new NativeAdmobFullNewBinding((CardView) rootView, adCallToAction, adHeadline, adIcon,
          adMedia, admobViewPrevious);
    }
    // The message carries the package:type/entry resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
