package app.editor

/** What the crop screen reports to the activity that hosts it. */
interface EditorViewCallbacks {
    fun onLoadingChanged(isLoading: Boolean)

    fun onCropResult(result: EditorCropHost.Result?)
}
