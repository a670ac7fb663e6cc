package app.editor

import android.graphics.Bitmap

/**
 * Reads the session's edited bitmap on every call, so callers get the current value, which may be
 * null.
 */
object EditedBitmapSupplier : Function0<Bitmap?> {
    override fun invoke(): Bitmap? {
        return BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
    }
}
