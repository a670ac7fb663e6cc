package app.editor

import android.app.Activity
import android.view.View

/** Handles the toolbar's navigation icon as a press of Back on [activity]. */
class ToolbarNavigationListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
