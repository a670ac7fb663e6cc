package app.editor

import ai.prinolix.gallery.utils.Event
import androidx.lifecycle.Observer
import com.mirator.ui.processing.ModelProcessingViewModel
import com.mirator.ui.processing.ProcessingActivity

/**
 * Starts the cut-out of the picked photo, unless the session already holds the photo and its
 * cut-out and no newly picked photo waits for one; then it goes on at once.
 */
class ReadyObserver(private val activity: ProcessingActivity) : Observer<Boolean> {
    override fun onChanged(ready: Boolean) {
        if (ready && !BlurSessionHolder.pendingProcessing) {
            activity.viewModel.result.postValue(Event(ProcessingState.Success))
        } else {
            ModelProcessingViewModel.removeBackground(activity.viewModel, activity)
        }
    }
}
