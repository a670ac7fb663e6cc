/*
 * On click, hides the edit label, shows the arc progress view and disables the save button, then
 * runs BackgroundRunnable with a new BackgroundProgress on AsyncTask's serial executor.
 */
package app.editor

import android.os.AsyncTask
import android.view.View
import com.mirator.ui.background.BGActivity

class BackgroundClickListener(private val activity: BGActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val bgProgress = BackgroundProgress(activity)
        activity.binding.editTv.visibility = View.INVISIBLE
        activity.binding.arcProgressFragment.visibility = View.VISIBLE

        // The save button is disabled before the job is queued, so this click's work cannot be
        // started a second time from it.
        activity.binding.saveImageClick.isEnabled = false

        AsyncTask.execute(BackgroundRunnable(activity, bgProgress))
    }
}
