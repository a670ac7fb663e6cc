package app.editor

import android.app.Activity
import android.view.View

/** Handles the selector's back button as a press of Back on [activity]. */
class BackButtonListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
