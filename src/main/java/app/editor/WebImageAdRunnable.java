package app.editor;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mirator.AppContextual;
import com.mirator.ui.web.WebImageActivity;

public final class WebImageAdRunnable implements Runnable {
    public final /* synthetic */ WebImageActivity activity;

    public WebImageAdRunnable(WebImageActivity webImageActivity) {
        this.activity = webImageActivity;
    }

    /**
     * Shows an interstitial only if one is loaded and remote config enables it. Otherwise the
     * fallback runs at once.
     */
    public final void run() {
        WebImageActivity webImageActivity = this.activity;
        int code = WebImageActivity.DEFAULT_CODE;
        Checks.checkParameter(webImageActivity, "this$0");
        FallbackRunnable fallback = new FallbackRunnable(webImageActivity);
        AppContextual appContextual = AppContextual.instance;
        Checks.checkNotNull(appContextual);
        AdManager adManager = appContextual.adsHelper;
        Checks.checkNotNull(adManager);
        InterstitialAd interstitialAd = adManager.getInterstitialAd(webImageActivity);
        if (interstitialAd == null) {
            fallback.run();
            return;
        }
        RemoteConfig remoteConfig = webImageActivity.remoteConfiguration;
        // remoteConfiguration must be set before this runs, or it throws.
        if (remoteConfig == null) {
            Checks.throwUninitialized("remoteConfiguration");
            throw null;
        } else if (!remoteConfig.isInterstitialAdsEnabled()) {
            fallback.run();
        } else {
            Checks.checkNotNull(interstitialAd);
            // While the ad is shown, the fallback goes to the ad's full-screen callback instead of
            // running here.
            interstitialAd.setFullScreenContentCallback(new AdCallback(fallback));
            interstitialAd.show(webImageActivity);
        }
    }
}
