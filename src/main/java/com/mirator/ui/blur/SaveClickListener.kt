package com.mirator.ui.blur

import android.view.View
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

/**
 * Save button: commits the effect on screen as the edited bitmap and opens the photo editor, which
 * saves and shares it.
 */
class SaveClickListener(private val activity: BlurActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.applyBtn()
        activity.startActivityWithoutFinish(EditorMainActivity::class.java)
    }
}
