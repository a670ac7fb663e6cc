/*
 * Holds the views of the native_admob_small_edit_new layout: a CardView root and, each found by
 * id, a NativeAdView, an ad label, a body, a headline, an icon and a call-to-action button. The
 * inflate overloads build the tree and pass it to bind, which resolves all six children in order
 * and throws a NullPointerException naming the first one missing. Otherwise every field is
 * non-null.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.AiBlurEditor.R;

public final class NativeAdmobSmallEditNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adSymbol;

  /**
   * A separate lookup from the root; getRoot returns the card that inflate attaches to parent, not
   * this view.
   */
  @NonNull
  public final NativeAdView bannerNativeAdView;

  @NonNull
  public final TextView smallAdBody;

  @NonNull
  public final Button smallCta;

  @NonNull
  public final TextView smallHeadline;

  @NonNull
  public final ImageView smallIcon;

  private NativeAdmobSmallEditNewBinding(@NonNull CardView rootView, @NonNull TextView adSymbol,
      @NonNull NativeAdView bannerNativeAdView, @NonNull TextView smallAdBody,
      @NonNull Button smallCta, @NonNull TextView smallHeadline, @NonNull ImageView smallIcon) {
    this.rootView = rootView;
    this.adSymbol = adSymbol;
    this.bannerNativeAdView = bannerNativeAdView;
    this.smallAdBody = smallAdBody;
    this.smallCta = smallCta;
    this.smallHeadline = smallHeadline;
    this.smallIcon = smallIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobSmallEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdmobSmallEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card rather than parent, with parent only
    // supplying layout params; attachToParent then adds it below and needs parent non-null.
    View root = inflater.inflate(R.layout.native_admob_small_edit_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdmobSmallEditNewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing view's id: with
    // ad_symbol and bannerNativeAdView present but small_ad_body absent, the exception names
    // small_ad_body.
    missingId: {
      id = R.id.ad_symbol;
      TextView adSymbol = rootView.findViewById(id);
      if (adSymbol == null) {
        break missingId;
      }

      id = R.id.bannerNativeAdView;
      NativeAdView bannerNativeAdView = rootView.findViewById(id);
      if (bannerNativeAdView == null) {
        break missingId;
      }

      id = R.id.small_ad_body;
      TextView smallAdBody = rootView.findViewById(id);
      if (smallAdBody == null) {
        break missingId;
      }

      id = R.id.small_cta;
      Button smallCta = rootView.findViewById(id);
      if (smallCta == null) {
        break missingId;
      }

      id = R.id.small_headline;
      TextView smallHeadline = rootView.findViewById(id);
      if (smallHeadline == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new NativeAdmobSmallEditNewBinding((CardView) rootView, adSymbol, bannerNativeAdView,
          smallAdBody, smallCta, smallHeadline, smallIcon);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
