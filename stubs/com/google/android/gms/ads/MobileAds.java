// Stand-in for Google Mobile Ads' MobileAds (play-services-ads, served only from Google's Maven).
// It starts no ad SDK: every ad load answers no fill (see InterstitialAd, AppOpenAd).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        Log.i("MobileAds", "Ads stand-in initialised: no ads are served on this machine");
    }
}
