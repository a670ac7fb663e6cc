package app.editor

import android.graphics.Bitmap
import android.widget.ImageView
import com.mirator.ui.eraser.EraserActivity
import com.mirator.ui.eraser.EraserActivityViewModel

class EraserPreviewLoader(
    private val bitmap: Bitmap?,
    private val model: EraserActivityViewModel,
    private val activity: EraserActivity
) {
    /**
     * Does nothing when bitmap is null; otherwise loads BitmapStore.image, sized to this bitmap's
     * width and height, into the preview with MATRIX scaling.
     */
    fun load() {
        val bitmap1 = bitmap
        if (bitmap1 != null) {
            var width = bitmap1.width
            var height = bitmap1.height
            activity.binding?.previewImage?.scaleType = ImageView.ScaleType.MATRIX
            val requestBuilder = ImageLoader.with(activity)
                .load(BitmapStore.image)
                .apply(ImageRequestOptions().size(width, height))
            requestBuilder.into(activity.binding!!.previewImage)
        }
    }
}
