package app.editor

import android.view.View
import com.mirator.ui.drip.DripActivity

/**
 * The drip tab: the colour picture and the drip sticker come back over the body sticker, and the
 * drip fragment replaces the background list.
 */
class ShareClickListener(val activity: DripActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.applyThemeColors(0)
        val bitmap = activity.dripActivityViewModel!!.processBitmap(activity, activity.currentColor)
        if (bitmap != null) activity.binding.imageViewFrontal.setImageBitmap(bitmap)
        activity.binding.imageViewFrontal.visibility = View.VISIBLE
        activity.binding.stickerViewFront.visibility = View.VISIBLE
        activity.binding.stickerViewBody.visibility = View.INVISIBLE
        activity.showFragment(activity.dripFragment)
    }
}
