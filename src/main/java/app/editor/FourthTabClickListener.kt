package app.editor

import android.view.View
import com.mirator.ui.background.BGActivity
import com.mirator.ui.google.GoogleActivity

/** The web tab: highlights it and opens the web image search, keeping this screen. */
class FourthTabClickListener(private val activity: BGActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.updateTabSelection(2)
        activity.startActivityWithoutFinish(GoogleActivity::class.java)
    }
}
