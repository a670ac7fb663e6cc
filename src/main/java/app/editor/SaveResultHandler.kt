package app.editor

import android.util.Log
import android.view.View
import android.widget.Toast
import com.mirator.AppContextual
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

class SaveResultHandler(
    val activity: EditorMainActivity,
) : (SaveResult) -> Unit {

    override fun invoke(result: SaveResult) {
        // Loading disables and hides the overlay while the progress indicator is visible.
        if (result is SaveResult.Loading) {
            activity.binding?.apply {
                overlayImage.isEnabled = false
                overlayImage.visibility = View.INVISIBLE
                loadingProgress.visibility = View.VISIBLE
            }
        } else if (result is SaveResult.Success) {
            EditorMainActivity.dismissLoader(activity)
            val uri = result.uri

            // An interstitial is requested only when the ads helper exists; a null ad falls
            // through to showing the result directly.
            val ad = AppContextual.instance?.adsHelper?.let {
                Log.d("ADS_INFO", "--- GET --- Calling High Floor Ad")
                it.getInterstitial(activity, 2)
            }
            if (ad != null) {
                if (activity.remoteConfig.isInterstitialAdsEnabled()) {
                    // ResultAdCallback receives the uri, so the result screen is not opened here.
                    ad.fullScreenContentCallback = ResultAdCallback(uri, activity)
                    ad.show(activity)
                } else {
                    // A null uri shows nothing after a successful save.
                    if (uri != null)
                        activity.showFragment(EditedResultFragment.newInstance(uri))
                }
            } else
                if (uri != null)
                    activity.showFragment(EditedResultFragment.newInstance(uri))

        } else if (result is SaveResult.Error) {
            EditorMainActivity.dismissLoader(activity)
            // The message carries the activity class and the failure reason for the error report.
            val exception = Exception("${activity::class.java} Editor Saving | ${result.reason}")
            ErrorReporter.getInstance().report(exception)
            Toast.makeText(activity, "Cannot Save Image, Please try again.", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
