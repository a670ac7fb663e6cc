/*
 * Builds a coroutine body, which undoEditContinuation runs on the main dispatcher; it creates the
 * shared BlurSessionHolder on first use, so later calls reuse that instance.
 */
package app.editor

import android.net.Uri
import com.mirator.models.BitmapsModel
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import kotlinx.coroutines.CoroutineScope

/** Puts the bitmap behind [uri] into the shared bitmaps model and shows that image. */
fun undoEditBitmapContinuation(activity: EditorMainActivity, uri: Uri): suspend CoroutineScope.() -> Unit = {
    if (BlurSessionHolder.instance == null) {
        BlurSessionHolder.instance = BlurSessionHolder()
    }
    val holder = BlurSessionHolder.instance
    var bitmapsModel: BitmapsModel? = null
    if (holder != null) {
        bitmapsModel = holder.bitmapsModel
    }
    if (bitmapsModel != null) {
        // With no bitmapsModel the load is skipped, but showImage still runs.
        bitmapsModel.setEditedBitmap(EditorMainActivity.loadBitmap(activity, activity, uri))
    }
    activity.showImage(uri)
}
