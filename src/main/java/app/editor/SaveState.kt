package app.editor

import android.net.Uri

/** How saving the edited picture to the gallery goes. */
sealed class SaveState {
    object Loading : SaveState()

    /** Saved; [uri] is the gallery entry. */
    data class Success(val uri: Uri?) : SaveState()

    data class Failure(val reason: Exception) : SaveState()
}
