package com.mirator.ui.blur

import android.view.View
import app.editor.ApplyEditRunnable
import app.editor.BlurActivityListener

/**
 * Apply button: commits the effect on screen as the edited bitmap, then updates the screen.
 */
class ApplyClickListener(private val activity: BlurActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ApplyEditRunnable(activity, BlurActivityListener(activity)).run()
    }
}
