package app.editor

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.ui.processing.ProcessingActivity
import com.mirator.ui.selector.ImageSelectorActivity
import kotlinx.coroutines.launch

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
            model.viewModelScope.launch(block = ModelProcessingJob(model, activity))
            // The flag is cleared once the job is launched, not when it finishes.
            BlurSessionHolder.pendingProcessing = false
        } else if (state is ProcessingState.Error) {
            Toast.makeText(activity, "Image can not be processed", Toast.LENGTH_SHORT)
                .show()
            FirebaseCrashlytics.getInstance().recordException(Exception("bitmapConversion Failed " + state.reason))
            // On error, the user returns to the image selector and this activity finishes.
            activity.startActivityAndFinish(ImageSelectorActivity::class.java)
        }
    }
}
