/*
 * Reacts to the end of a full-screen ad: whether the ad is dismissed or fails to show, the
 * activity is given a result fragment built from the edited image's uri, so the user reaches the
 * result either way, while a null uri shows nothing.
 */
package app.editor

import android.net.Uri
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

class AdLoadCallback(
    private val uri: Uri?,
    private val activity: EditorMainActivity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        if (uri != null) {
            val fragment = EditedResultFragment.newInstance(uri)
            activity.showFragment(fragment)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (uri != null) {
            val fragment = EditedResultFragment.newInstance(uri)
            activity.showFragment(fragment)
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Nothing
    }
}
