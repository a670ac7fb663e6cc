package app.editor

import com.mirator.ui.background.BGActivity
import com.mirator.ui.blur.BlurActivity
import com.mirator.ui.drip.DripActivity
import com.mirator.ui.processing.ModelProcessingViewModel
import com.mirator.ui.processing.ProcessingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs once the session holds the photo and its cut-out: saves the cut-out's PNGs, then opens the
 * editor the extras chose ("bg" background, "dp" drip, else blur) in place of the processing
 * screen.
 */
class ModelProcessingJob(
    private val model: ModelProcessingViewModel,
    private val activity: ProcessingActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            ModelProcessingViewModel.setBitmaps(model, activity)
        }
        val editor = when {
            activity.bg -> BGActivity::class.java
            activity.dp -> DripActivity::class.java
            else -> BlurActivity::class.java
        }
        activity.startActivityAndFinish(editor)
    }
}
