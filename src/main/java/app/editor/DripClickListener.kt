/*
 * Switches the drip screen to background editing on click. If the front sticker view has no
 * current sticker, the transparent bitmap is added as a body sticker and the back image gets a
 * plain white bitmap of the image's size. Otherwise the view model combines a capture of the view
 * with that bitmap and the current color. Either way, the frontal views are hidden, the body
 * sticker view is shown, and a new BackgroundFragment is shown.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.mirator.ui.drip.DripActivity
import com.mirator.ui.drip.fragment.BackgroundFragment

/**
 * An onClick listener implementation
 */
class DripClickListener(val activity: DripActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.applyThemeColors(1)
        val b = activity.binding
        if (b.stickerViewFront.getCurrentSticker() == null) {
            val viewModel = activity.dripActivityViewModel!!
            viewModel.addBodySticker(activity, activity.editor!!.bitmapsModel.transparentBitmap)
            val imageView = b.imageViewBack
            val model = activity.editor!!.bitmapsModel
            val imageWidth = model.imageWidth
            val imageHeight = model.imageHeight
            // createBitmap throws IllegalArgumentException if imageWidth or imageHeight is zero or
            // negative.
            val bitmap = Bitmap.createBitmap(
                imageWidth,
                imageHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            canvas.drawRect(
                0f,
                0f,
                imageWidth.toFloat(),
                imageHeight.toFloat(),
                Paint().apply { color = Color.WHITE }
            )
            imageView.setImageBitmap(bitmap)
        } else {
            activity.dripActivityViewModel!!.combine(
                activity, activity.captureView(),
                activity.editor!!.bitmapsModel.transparentBitmap, activity.currentColor
            )
        }
        activity.binding.imageViewFrontal.setVisibility(View.INVISIBLE)
        activity.binding.stickerViewFront.setVisibility(View.INVISIBLE)
        activity.binding.stickerViewBody.setVisibility(View.VISIBLE)
        // helper is assigned first, so it refers to the fragment being shown.
        activity.helper = BackgroundFragment()
        activity.showFragment(activity.helper)
    }
}
