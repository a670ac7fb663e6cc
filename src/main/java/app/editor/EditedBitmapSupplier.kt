package app.editor

import android.graphics.Bitmap

/**
 * Reads SharedData.editedBitmap on every call, so callers get the current value, which may be
 * null.
 */
object EditedBitmapSupplier : Function0<Bitmap?> {
    override fun invoke(): Bitmap? {
        return SharedData.editedBitmap
    }
}
