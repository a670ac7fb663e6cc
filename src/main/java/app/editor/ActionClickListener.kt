package app.editor

import android.content.Intent
import android.view.View
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.ui.drip.DripActivity

/**
 * Save: the picture of the tab in use (the drip background, or the white fill before one is picked,
 * with the body; or the colour with the drip) becomes the session's edited bitmap, which the photo
 * editor opens with.
 */
class ActionClickListener(val activity: DripActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = activity.dripActivityViewModel!!
        val bitmap = if (activity.helper?.isVisible == true)
            viewModel.saveBitmap(activity) ?: activity.captureViewSecond()
        else viewModel.saveBitmapDrip(activity)
        if (bitmap != null) {
            activity.editor!!.bitmapsModel.editedBitmap = bitmap
            BlurSessionHolder.needsInitialLoad = true
            activity.startActivity(Intent(activity, EditorMainActivity::class.java))
        }
    }
}
