package com.mirator.ui.blur

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Runs [onDone] when a full-screen ad closes or fails to show.
 */
class AdDismissCallback(private val onDone: Runnable) : FullScreenContentCallback() {

    /**
     * Runs once the user closes an ad that was shown.
     */
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        onDone.run()
    }

    /**
     * Runs when the ad never appears, so the caller still continues.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        onDone.run()
    }
}
