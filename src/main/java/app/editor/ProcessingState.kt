package app.editor

/** Where the cut-out of the picked photo stands. */
sealed class ProcessingState {
    object Loading : ProcessingState()

    /** The session holds the photo and its cut-out. */
    object Success : ProcessingState()

    class Error(val reason: String?) : ProcessingState()
}
