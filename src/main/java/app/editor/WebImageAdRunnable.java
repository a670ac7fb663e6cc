/*
 * Decides whether to show an interstitial ad before WebImageActivity continues. The continuation
 * is a FallbackRunnable. It runs at once when no ad is available or when remote config disables
 * interstitials. Otherwise it is handed to an AdDismissCallback on the ad, and the ad is shown.
 */
package app.editor;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mirator.AppContextual;
import com.mirator.ui.blur.AdDismissCallback;
import com.mirator.ui.web.WebImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebImageAdRunnable implements Runnable {
    public final /* synthetic */ WebImageActivity activity;

    public WebImageAdRunnable(WebImageActivity webImageActivity) {
        this.activity = webImageActivity;
    }

    public final void run() {
        WebImageActivity webImageActivity = this.activity;
        int code = WebImageActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(webImageActivity, "this$0");
        FallbackRunnable fallback = new FallbackRunnable(webImageActivity);
        // The app-wide AppContextual instance and its ads helper must both exist, or checkNotNull
        // throws.
        AppContextual appContextual = AppContextual.instance;
        Intrinsics.checkNotNull(appContextual);
        AdManager adManager = appContextual.adsHelper;
        Intrinsics.checkNotNull(adManager);
        InterstitialAd interstitialAd = adManager.getInterstitialAd(webImageActivity);
        if (interstitialAd == null) {
            fallback.run();
            return;
        }
        RemoteConfig remoteConfig = webImageActivity.imageRepository;
        // imageRepository must be set before this runs, or it throws.
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageRepository");
            throw null;
        } else if (!remoteConfig.isInterstitialAdsEnabled()) {
            fallback.run();
        } else {
            Intrinsics.checkNotNull(interstitialAd);
            // The callback is attached before show() so it is in place for the ad's full-screen
            // events.
            interstitialAd.setFullScreenContentCallback(new AdDismissCallback(fallback));
            interstitialAd.show(webImageActivity);
        }
    }
}
