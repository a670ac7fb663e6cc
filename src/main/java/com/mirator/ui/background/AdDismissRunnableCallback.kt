/*
 * Wraps a Runnable as a full-screen ad callback that runs it once the ad is dismissed or fails to
 * show, so the follow-up action happens either way.
 */
package com.mirator.ui.background

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdDismissRunnableCallback(private val runnable: Runnable) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        runnable.run()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        runnable.run()
    }
}
