package app.editor

import android.view.View
import com.mirator.ui.web.WebImageActivity

/** Takes the downloaded web image as the background now, through the interstitial gate. */
class FavoriteClickListener(private val activity: WebImageActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        downloadedWebImage(activity) ?: return
        WebImageAdRunnable(activity).run()
    }
}
