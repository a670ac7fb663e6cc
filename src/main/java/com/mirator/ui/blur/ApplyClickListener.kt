package com.mirator.ui.blur

import android.content.Intent
import android.view.View
import com.mirator.ui.eraser.EraserActivity

/**
 * Focus button (ivSetFocus): opens the mask editor to refine the person's cut-out; its result
 * (request 111, "in_focus") comes back to BlurActivity.onActivityResult, which reruns the blur.
 */
class ApplyClickListener(private val activity: BlurActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityForResult(Intent(activity, EraserActivity::class.java), 111)
    }
}
