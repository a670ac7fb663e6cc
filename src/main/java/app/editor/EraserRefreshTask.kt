package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Rebuilds the eraser's bitmap from the untouched copy by replaying the strokes on the undo stack,
 * each with the paint of its mode at its recorded width.
 */
class EraserRefreshTask(private val view: EraserView) : Runnable {
    override fun run() {
        val bitmap = view.backupBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        for (stroke in view.undoStack) {
            val paint = Paint(if (stroke.mode == 0) EraserView.eraserPaint else EraserView.strokePaint)
            paint.strokeWidth = stroke.width.toFloat()
            canvas.drawPath(stroke.path, paint)
        }
        view.bm = bitmap
        view.invalidate()
    }
}
