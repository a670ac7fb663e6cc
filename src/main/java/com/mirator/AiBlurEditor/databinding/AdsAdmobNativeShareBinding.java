/*
 * Binds the native ad card used on the share screen. It has a CardView root holding two
 * NativeAdView containers, plus the call-to-action button, headline, icon, body text and rating
 * bar that an ad is rendered into. inflate loads ads_admob_native_share and passes the root to
 * bind, which requires all seven children and throws, naming the first missing resource, if any
 * lookup fails.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.AiBlurEditor.R;

public final class AdsAdmobNativeShareBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ImageView adIcon;

    /**
     * Typed as NativeAdView rather than a media view, so the layout element under ad_media must be
     * a NativeAdView for the assignment in bind to succeed.
     */
    @NonNull
    public final NativeAdView adMedia;

    @NonNull
    public final TextView largeAdBody;

    @NonNull
    public final RatingBar largeRatingBar;

    /**
     * Looked up by the shareNativeAdView ID and held separately from the CardView returned by
     * getRoot().
     */
    @NonNull
    public final NativeAdView shareNativeAdView;

    private AdsAdmobNativeShareBinding(@NonNull CardView rootView, @NonNull Button adCallToAction,
            @NonNull TextView adHeadline, @NonNull ImageView adIcon,
            @NonNull NativeAdView adMedia, @NonNull TextView largeAdBody,
            @NonNull RatingBar largeRatingBar, @NonNull NativeAdView shareNativeAdView) {
        this.rootView = rootView;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.largeAdBody = largeAdBody;
        this.largeRatingBar = largeRatingBar;
        this.shareNativeAdView = shareNativeAdView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsAdmobNativeShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsAdmobNativeShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the card root that bind expects. When
        // attachToParent is true the card is added afterwards, and a null parent then throws.
        View root = inflater.inflate(R.layout.ads_admob_native_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsAdmobNativeShareBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order, with ad_call_to_action first and shareNativeAdView last. A
        // layout missing both ad_icon and large_rating_bar reports ad_icon.
        missingId: {
            id = R.id.ad_call_to_action;
            Button adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageView adIcon = rootView.findViewById(id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_media;
            NativeAdView adMedia = rootView.findViewById(id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.large_ad_body;
            TextView largeAdBody = rootView.findViewById(id);
            if (largeAdBody == null) {
                break missingId;
            }

            id = R.id.large_rating_bar;
            RatingBar largeRatingBar = rootView.findViewById(id);
            if (largeRatingBar == null) {
                break missingId;
            }

            id = R.id.shareNativeAdView;
            NativeAdView shareNativeAdView = rootView.findViewById(id);
            if (shareNativeAdView == null) {
                break missingId;
            }

            // The root is cast to CardView only after every child is found, so a wrong root type
            // shows up as ClassCastException rather than as a missing-view error.
            return new AdsAdmobNativeShareBinding((CardView) rootView, adCallToAction, adHeadline,
                    adIcon, adMedia, largeAdBody, largeRatingBar, shareNativeAdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
