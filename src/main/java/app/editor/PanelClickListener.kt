package app.editor

import android.view.View
import com.mirator.ui.home.HomeActivity

/** The right panel opens the image selector for the drip editor. */
class PanelClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showInterstitial("dp")
    }
}
