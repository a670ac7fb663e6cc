package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import jp.co.cyberagent.android.gpuimage.GPUImage

/** Draws the photo editor view's picture through a GPU filter. */
class GLFilterView(context: Context) : GLSurfaceView(context) {

    private val gpuImage = GPUImage(context).also { it.setGLSurfaceView(this) }

    /** The filter drawn with; null keeps the last one. */
    var filterCallback: FilterCallback? = null
        set(value) {
            field = value
            value?.let { gpuImage.setFilter(it.filter()) }
        }

    fun setSourceBitmap(bitmap: Bitmap?) {
        if (bitmap != null) gpuImage.setImage(bitmap)
    }
}
