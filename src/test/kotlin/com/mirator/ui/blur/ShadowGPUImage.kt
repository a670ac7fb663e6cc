package com.mirator.ui.blur

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test stand-in for GPUImage's off-screen OpenGL renderer, which Robolectric cannot run (no EGL,
 * no GLES 2): the image comes back unfiltered, and the filter it was given is kept for the test.
 */
@Implements(GPUImage::class)
class ShadowGPUImage {
    private var image: Bitmap? = null

    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    protected fun setImage(bitmap: Bitmap) {
        image = bitmap
    }

    @Implementation
    protected fun setFilter(filter: GPUImageFilter) {
        filters.add(filter)
    }

    @Implementation
    protected fun getBitmapWithFilterApplied(): Bitmap = image!!.copy(Bitmap.Config.ARGB_8888, true)

    companion object {
        /** Every filter set on a GPUImage, in order. */
        val filters = mutableListOf<GPUImageFilter>()
    }
}
