package app.editor

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mirator.ui.eraser.EraserActivity
import com.mirator.ui.eraser.EraserActivityViewModel

class EraserPreviewLoader(
    private val bitmap: Bitmap?,
    private val model: EraserActivityViewModel,
    private val activity: EraserActivity
) {
    /**
     * Does nothing when bitmap is null; otherwise loads the session's original, sized to this bitmap's
     * width and height, into the preview with MATRIX scaling.
     */
    fun load() {
        val bitmap1 = bitmap
        if (bitmap1 != null) {
            var width = bitmap1.width
            var height = bitmap1.height
            activity.binding.viewOriginal.scaleType = ImageView.ScaleType.MATRIX
            val requestBuilder = Glide.with(activity)
                .load(BlurSessionHolder.obtain().bitmapsModel.originalBitmap)
                .apply(RequestOptions().override(width, height))
            requestBuilder.into(activity.binding.viewOriginal)
        }
    }
}
