package app.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import com.mirator.ui.eraser.EraserActivity

/**
 * Done: the refined mask cuts the person out of the original again. The cut-out replaces the
 * session's, both are saved where the editors read them, and the caller gets RESULT_OK with
 * "in_focus" set.
 */
class ImageActionListenerD(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val eraserView = activity.modelStore ?: return
        val mask = eraserView.bm!!
        val session = BlurSessionHolder.obtain().bitmapsModel
        val original = session.originalBitmap!!
        val cutOut = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cutOut)
        canvas.drawBitmap(original, 0f, 0f, null)
        // The mask's alpha, as it now stands, is the cut-out's: an untouched pixel keeps the
        // alpha it had.
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, original.width, original.height, true), 0f, 0f, paint)
        session.transparentBitmap = cutOut
        activity.viewModel.saveUtils.saveTransparentPng(cutOut, 0)
        activity.viewModel.saveUtils.saveTransparentPng(mask, 1)
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("in_focus", true))
        activity.finish()
    }
}
