package com.mirator.ui.blur

/**
 * Closes the blur editor (run once any interstitial is gone).
 */
class FinishRunnable(private val activity: BlurActivity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
