package app.editor

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.mirator.ui.processing.ProcessingActivity
import com.mirator.ui.selector.ImageSelectorActivity

/**
 * An observer callback for processing state, it observes for success, loading and error events from
 * the model.
 *
 */
class ProcessingStateObserver(val activity: ProcessingActivity) : (ProcessingState) -> Unit {
    override fun invoke(state: ProcessingState) {
        // Loading only logs; the screen is left unchanged.
        if (state is ProcessingState.Loading) {
            Log.d(activity.logTag, "setObservers: Loading")
        } else if (state is ProcessingState.Success) {
            val model = activity.viewModel
            // Launches the processing job in the view model's scope
            cd2.V0(model.viewModelScope, null, null, ModelProcessingJob(model, activity, null), 3, null)
            // The flag is cleared once the job is launched, not when it finishes.
            BlurSessionHolder.pendingProcessing = false
        } else if (state is ProcessingState.Error) {
            Toast.makeText(activity, "Image can not be processed", Toast.LENGTH_SHORT)
                .show()
            h10.a().b(Exception("bitmapConversion Failed " + state.reason))
            // On error, the user returns to the image selector and this activity finishes.
            activity.startActivityAndFinish(ImageSelectorActivity::class.java)
        }
    }
}
