// Stand-in for Google Mobile Ads' AdLoadCallback: the base of the load callbacks; subclasses
// override what they handle.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
        // Base hook of the callback API: a subclass that wants the ad overrides this.
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Base hook of the callback API: a subclass that handles failures overrides this.
    }
}
