package app.editor

import android.view.View
import com.mirator.ui.home.HomeActivity

/** The main panel opens the image selector for the blur editor. */
class MainPanelClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showInterstitial("blur")
    }
}
