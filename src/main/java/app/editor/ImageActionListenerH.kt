package app.editor

import android.view.View
import com.mirator.ui.eraser.EraserActivity

/** Redo: the last undone stroke goes back on the undo stack and the mask is rebuilt with it. */
class ImageActionListenerH(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val eraserView = activity.modelStore ?: return
        if (eraserView.redoStack.isNotEmpty()) {
            eraserView.undoStack.push(eraserView.redoStack.pop())
            eraserView.refresh()
        }
    }
}
