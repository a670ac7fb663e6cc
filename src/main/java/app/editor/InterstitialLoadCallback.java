/*
 * Handles the result of one interstitial ad load: a loaded ad is pushed onto a stack shared by the
 * caller, and a failure is only logged.
 */
package app.editor;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Stack;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final String adUnitId;
    public final Stack loadedAds;
    /**
     * The ad manager argument is not kept; the stack is held by reference, so pushed ads are
     * visible to whoever passed it in.
     */
    public InterstitialLoadCallback(AdManager adm, String adUnitId, Stack savedAds){
        this.adUnitId = adUnitId;
        this.loadedAds = savedAds;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // A failure leaves the stack unchanged.
        Log.d("ADS_INFO","--- GET --- Ad Failed to Load With ad Id "+ adUnitId);

    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.d("ADS_INFO",
                "--- GET --- Ad Specific Loaded successfully With ad Id %s "+ adUnitId);
        loadedAds.push(interstitialAd);
    }
}
