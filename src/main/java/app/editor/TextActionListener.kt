package app.editor

import android.view.View
import com.mirator.ui.eraser.EraserActivity

/** The restore label does what the restore icon does. */
class TextActionListener(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.ivCut.performClick()
    }
}
