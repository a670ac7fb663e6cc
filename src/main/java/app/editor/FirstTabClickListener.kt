package app.editor

import android.view.View
import com.mirator.ui.background.BGActivity

/** The backgrounds tab: highlights it and shows the background list again. */
class FirstTabClickListener(private val activity: BGActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.updateTabSelection(1)
        activity.replaceFragment(activity.stockFragment)
    }
}
