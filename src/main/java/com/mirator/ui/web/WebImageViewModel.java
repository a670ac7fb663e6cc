/*
 * Holds the web image screen's ad view and background task in a ViewModel so they survive activity
 * recreation. The activity starts the task with loadImages, shows its loader and thumbnail with
 * loadThumb, requests a cached native ad with loadAd, and stops the task with
 * cancelLoadingOperations. onCleared destroys the ad view.
 */
package com.mirator.ui.web;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.AiBlurEditor.databinding.ActivityWebImageBinding;
import com.mirator.bg_threads.bg.k;
import com.mirator.ui.utils.e;

import java.lang.ref.WeakReference;

public class WebImageViewModel extends ViewModel {
    /**
     * Never assigned in this class; destroyed in onCleared when non-null.
     */
    public NativeAdView nativeAd;
    public k loadWebImage;

    private void loadNativeAdmob(AppCompatActivity activity, ActivityWebImageBinding binding,
                                 NativeAdView nativeAd) {
        com.mirator.ads.b.b.b(com.mirator.ads.native_ads.c.WEG_IMAGE, new c(binding, nativeAd))
                .showCached(activity);
    }

    public void cancelLoadingOperations() {
        try {
            // Does nothing if loadImages was never called; any exception from cancelling is
            // printed and swallowed.
            if (null != loadWebImage) {
                loadWebImage.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(AppCompatActivity activity, ActivityWebImageBinding binding,
                       NativeAdView nativeAd) {
        // The ad is requested only while the flag e.k is false.
        if (!e.k) {
            loadNativeAdmob(activity, binding, nativeAd);
        }
    }

    public void loadImages(String link, WebImageActivity activity) {
        loadWebImage = new k();
        // The activity is held weakly so the running task does not keep a finished activity
        // reachable.
        loadWebImage.execute(link, new WeakReference<>(activity));
    }

    public void loadThumb(String link, WebImageActivity activity) {
        activity.showLoader();
        com.bumptech.glide.b.g(activity).b().F(link).C(activity.binding.imageViewThumb);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
