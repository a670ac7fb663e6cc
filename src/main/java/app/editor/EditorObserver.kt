package app.editor

import ai.prinolix.gallery.utils.Event
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.Observer
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

/**
 * Takes each bitmap a tool applies: it becomes the session's edited bitmap (the next tool starts
 * from it), is stored as a new step of the undo stack and is shown.
 */
class EditorObserver(private val activity: EditorMainActivity) : Observer<Event<Bitmap>> {
    override fun onChanged(event: Event<Bitmap>) {
        val bitmap = event.getContentIfNotHandled() ?: return
        BlurSessionHolder.obtain().bitmapsModel.editedBitmap = bitmap
        val stack = activity.viewModel.stackEditList
        // A new edit after Undo drops the undone steps.
        while (stack.size > activity.currentIndex + 1) stack.removeAt(stack.size - 1)
        val file = BitmapFileWriter.write(activity, bitmap, ".bitmap_${stack.size}") ?: return
        val uri = Uri.fromFile(file)
        stack.add(uri)
        activity.currentIndex = stack.size - 1
        activity.setPreviousEnabled(activity.currentIndex > 0)
        activity.setNextEnabled(false)
        activity.loadImage(uri)
    }
}
