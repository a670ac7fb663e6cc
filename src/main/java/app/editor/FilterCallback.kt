package app.editor

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** Supplies the GPU filter a filter view draws its picture through. */
fun interface FilterCallback {
    fun filter(): GPUImageFilter
}
