package app.editor

/**
 * Runs on the main thread once the cropped picture is in the view model: the loading ends and the
 * crop screen closes, back to the editor, which shows the new step.
 */
class CropResultUiRunnable(val fragment: EditorCropHost) : Runnable {
    override fun run() {
        fragment.cropCallback?.onLoadingChanged(false)
        fragment.parentFragmentManager.popBackStack()
    }
}
