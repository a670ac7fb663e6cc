package app.editor

import android.graphics.Bitmap

/**
 * Effect applied to a bitmap.
 */
interface BitmapEffect {
    /**
     * A suspend function, so it can only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(cond: Boolean, source: Bitmap, options: EffectOptions)
}
