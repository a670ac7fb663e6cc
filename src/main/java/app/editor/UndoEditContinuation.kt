package app.editor

import android.net.Uri
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Takes the stacked edit at the current undo index and restores it on the main thread. */
fun undoEditContinuation(activity: EditorMainActivity): suspend CoroutineScope.() -> Unit = {
    val uri: Uri = activity.viewModel.stackEditList[activity.tempCurrentCountIndex]
    withContext(Dispatchers.Main, undoEditBitmapContinuation(activity, uri))
}
