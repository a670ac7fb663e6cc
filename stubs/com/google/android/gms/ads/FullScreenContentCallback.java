// Stand-in for Google Mobile Ads' FullScreenContentCallback: the events of a full-screen ad.
// Subclasses override the events they handle.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
        // Base hook of the callback API.
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Base hook of the callback API.
    }

    public void onAdShowedFullScreenContent() {
        // Base hook of the callback API.
    }
}
