package com.mirator.ui.blur

import android.view.View

/**
 * Close button in the header: cancels the effect on screen, showing the edited bitmap again and
 * hiding the effect's controls.
 */
class ToolbarClickListener(private val activity: BlurActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.CancelBtn(activity)
        activity.binding.globalSeekbar.visibility = View.GONE
        activity.binding.ivCompare.visibility = View.GONE
    }
}
