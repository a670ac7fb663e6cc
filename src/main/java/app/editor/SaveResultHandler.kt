/*
 * Drives the editor's save UI from each save state: loading hides the save button behind a
 * progress view, success shows an interstitial ad or the result screen, and failure is recorded
 * and shown as a toast.
 */
package app.editor

import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.AppContextual
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

class SaveResultHandler(
    val activity: EditorMainActivity,
) : (SaveState) -> Unit {

    override fun invoke(result: SaveState) {
        if (result is SaveState.Loading) {
            activity.binding?.apply {
                saveImageView.isEnabled = false
                saveImageView.visibility = View.INVISIBLE
                saveImageProgress.visibility = View.VISIBLE
            }
        } else if (result is SaveState.Success) {
            // The button is re-enabled on both success and failure, so a new save can be started.
            EditorMainActivity.enableSaveButton(activity)
            val uri = result.uri

            val ad = AppContextual.instance?.adsHelper?.let {
                Log.d("ADS_INFO", "--- GET --- Calling High Floor Ad")
                it.getInterstitialAd(activity)
            }
            if (ad != null) {
                // An ad shows only when one is available and remote config allows it, and its
                // callback receives the uri; otherwise the result screen opens, but only for a
                // non-null uri.
                if (activity.remoteConfig.isInterstitialAdsEnabled()) {
                    ad.fullScreenContentCallback = AdLoadCallback(uri, activity)
                    ad.show(activity)
                } else {
                    if (uri != null)
                        activity.showFragment(EditedResultFragment.newInstance(uri))
                }
            } else
                if (uri != null)
                    activity.showFragment(EditedResultFragment.newInstance(uri))

        } else if (result is SaveState.Failure) {
            EditorMainActivity.enableSaveButton(activity)
            // The message carries the activity class and the failure reason.
            val exception = Exception("${activity::class.java} Editor Saving | ${result.reason}")
            FirebaseCrashlytics.getInstance().recordException(exception)
            Toast.makeText(activity, "Cannot Save Image, Please try again.", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
