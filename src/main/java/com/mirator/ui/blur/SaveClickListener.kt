package com.mirator.ui.blur

import android.view.View
import app.editor.ApplyEditRunnable
import app.editor.BlurActivityListener

/**
 * Save button: commits the effect on screen as the edited bitmap; the listener then opens the
 * photo editor, which saves and shares it.
 */
class SaveClickListener(private val activity: BlurActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ApplyEditRunnable(activity, BlurActivityListener(activity)).run()
    }
}
