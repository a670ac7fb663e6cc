package app.editor

import com.mirator.ui.background.BGActivity
import com.mirator.ui.background.fragment.OtherBackgroundFragment

/** The backdrops tab: highlights it and shows the backdrop list. */
class BGActivityRunnable(private val activity: BGActivity) : Runnable {
    override fun run() {
        activity.updateTabSelection(0)
        activity.effectFragment = OtherBackgroundFragment.getInstance(0)
        activity.replaceFragment(activity.effectFragment)
    }
}
