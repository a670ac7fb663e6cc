package app.editor

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The processing screen's cut-out: MaskModelRunner's segmentation model masks the person in the
 * photo, off the main thread. [cond] has no counterpart in the model runner.
 */
class MaskModelEffect @Inject constructor(
    private val context: Context
) : BitmapEffect {
    override suspend fun invoke(cond: Boolean, source: Bitmap, options: EffectOptions) {
        val cutOut = withContext(Dispatchers.Default) {
            MaskModelRunner.removeBackground(context, source)
        }
        options.onImageReady(cutOut, cutOut != null)
    }
}
