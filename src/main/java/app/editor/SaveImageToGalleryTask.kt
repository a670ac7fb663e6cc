/*
 * Saves the view model's current bitmap through its image saver and reports progress as events on
 * saveResult. Loading is posted first, then Success with the saver's non-null result, or Failure
 * when the saver returns null or throws. Because it uses postValue, run can be called off the main
 * thread.
 */
package app.editor

import ai.prinolix.gallery.utils.Event
import android.content.Context
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel

class SaveImageToGalleryTask(private val viewModel: EditorViewModel, private val context: Context) {

    /**
     * Runs copy bitmap to gallery task.
     *
     */
    fun run() {
        viewModel.saveResult.postValue(Event(SaveState.Loading))
        try {
            viewModel.imageSaver
                .saveBitmap(context, viewModel.currentBitmap())
                ?.let {
                    viewModel.saveResult.postValue(Event(SaveState.Success(it)))
                } ?: viewModel.saveResult.postValue(Event(SaveState.Failure(Exception("Something went wrong"))))
        } catch (e: Exception) {
            // Any exception from currentBitmap or saveBitmap becomes a Failure event and is not
            // propagated to the caller.
            viewModel.saveResult.postValue(Event(SaveState.Failure(e)))
        }
    }
}
