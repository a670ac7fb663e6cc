/*
 * On a click, shows an ad through the activity, then runs a BGActivityRunnable.
 */
package app.editor

import android.view.View
import com.mirator.ui.background.BGActivity

class BGActivityClickListener(val activity: BGActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showAdThen(BGActivityRunnable(activity))
    }
}
