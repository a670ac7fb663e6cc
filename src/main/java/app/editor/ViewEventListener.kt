package app.editor

import android.graphics.Bitmap
import ja.burhanrashid52.photoeditor.PhotoEditorView

/** Gives each new source picture of a PhotoEditorView to its filter view. */
class ViewEventListener(private val editorView: PhotoEditorView) {
    fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null) editorView.filterView.setSourceBitmap(bitmap)
    }
}
