package app.editor

import android.view.View
import com.mirator.ui.eraser.EraserActivity

/** Undo: the last stroke moves to the redo stack and the mask is rebuilt without it. */
class ImageActionListenerM(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val eraserView = activity.modelStore ?: return
        if (eraserView.undoStack.isNotEmpty()) {
            eraserView.redoStack.push(eraserView.undoStack.pop())
            eraserView.refresh()
        }
    }
}
