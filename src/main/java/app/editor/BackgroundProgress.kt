package app.editor

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.ui.background.BGActivity

/**
 * Ends the save: the save button comes back, and a captured picture becomes the session's edited
 * bitmap, which the photo editor opens with.
 */
class BackgroundProgress(private val activity: BGActivity) : Runnable {
    var bitmap: Bitmap? = null

    override fun run() {
        activity.binding.arcProgressFragment.visibility = View.INVISIBLE
        activity.binding.editTv.visibility = View.VISIBLE
        activity.binding.saveImageClick.isEnabled = true
        val captured = bitmap ?: return
        BlurSessionHolder.obtain().bitmapsModel.editedBitmap = captured
        BlurSessionHolder.needsInitialLoad = true
        activity.startActivity(Intent(activity, EditorMainActivity::class.java))
    }
}
