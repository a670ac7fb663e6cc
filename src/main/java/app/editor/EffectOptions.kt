package app.editor

import android.graphics.Bitmap

/** Told by a [BitmapEffect] when its result is ready. */
interface EffectOptions {
    /**
     * [bitmap] is the effect's result; [isSuccess] is false when the effect gave no result.
     */
    fun onImageReady(bitmap: Bitmap?, isSuccess: Boolean)
}
