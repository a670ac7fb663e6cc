package app.editor

import android.graphics.Bitmap
import com.mirator.ui.eraser.EraserActivity
import com.mirator.ui.eraser.EraserActivityViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the original into the eraser's preview at the mask's size, on the view model's scope. */
class MaskSetupJob(
    private val bitmap: Bitmap?,
    private val viewModel: EraserActivityViewModel,
    private val activity: EraserActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EraserPreviewLoader(bitmap, viewModel, activity).load()
    }
}
