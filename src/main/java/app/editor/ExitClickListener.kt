/*
 * Any view it is set on finishes the given activity when clicked.
 */
package app.editor

import android.app.Activity
import android.view.View

/** Closes [activity]. */
class ExitClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
