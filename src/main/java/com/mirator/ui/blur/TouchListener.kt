package com.mirator.ui.blur

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Compare button: while it is held the original photo shows, on release the effect shows again.
 */
class TouchListener(private val activity: BlurActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val bitmaps = activity.blurSession!!.bitmapsModel
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> activity.binding.imageView1.setImageBitmap(bitmaps.originalBitmap)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.binding.imageView1.setImageBitmap(bitmaps.semiBitmap)
        }
        return true
    }
}
