package com.mirator.photoeditorone.editor.ui.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.mirator.AppContextual

/**
 * A picture laid over the editor's picture: its scale (its width as a share of the picture's),
 * rotation in degrees and centre offsets (-1..1 across the picture). [update] hands them to the
 * layer's renderer, [settings].
 */
class LayerItem(bitmap: Bitmap?, maxSize: Int, val settings: LayerSettings) {
    var scale = 1f
    var rotation = 0f
    var offsetX = 0f
    var offsetY = 0f

    /** A layer from a picture in the app's assets. */
    constructor(assetPath: String, maxSize: Int, settings: LayerSettings) : this(
        AppContextual.instance!!.assets.open(assetPath).use { BitmapFactory.decodeStream(it) }, maxSize, settings
    )

    init {
        settings.setBitmap(bitmap?.let { fit(it, maxSize) })
        update()
    }

    /** The picture shrunk so that its longer side is at most [maxSize]. */
    private fun fit(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize || maxSize <= 0) return bitmap
        val factor = maxSize.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap, maxOf(1, (bitmap.width * factor).toInt()), maxOf(1, (bitmap.height * factor).toInt()), true
        )
    }

    fun update() {
        settings.setTransform(scale, rotation, offsetX, offsetY)
    }
}
