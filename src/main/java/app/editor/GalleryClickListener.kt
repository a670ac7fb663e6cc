package app.editor

import android.view.View
import com.mirator.ui.eraser.EraserActivity

/** Close: leaves the eraser without a result. */
class GalleryClickListener(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
