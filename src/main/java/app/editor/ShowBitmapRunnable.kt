package app.editor

import android.graphics.Bitmap
import android.view.View
import com.mirator.ui.web.WebImageActivity

/** Shows the downloaded original over the thumbnail and ends the loading state. */
class ShowBitmapRunnable(private val target: BitmapSaveTarget, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        val activity = target.ob as WebImageActivity
        activity.binding.imageViewOriginal.setImageBitmap(bitmap)
        activity.binding.imageViewOriginal.visibility = View.VISIBLE
        activity.binding.progressLoader.visibility = View.GONE
    }
}
