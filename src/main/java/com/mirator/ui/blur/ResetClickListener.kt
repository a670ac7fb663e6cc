package com.mirator.ui.blur

import android.view.View

/**
 * Reset text: puts the selected adjustment back to its default value.
 */
class ResetClickListener(private val activity: BlurActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.adjustmentFragment?.adjustmentViewModel?.performFunctionReset(activity)
    }
}
