package app.editor

import android.view.View
import com.mirator.ui.eraser.EraserActivity

/** The erase label does what the erase icon does. */
class TextClickListener(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.ivErase.performClick()
    }
}
