package app.editor

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.utils.Event
import androidx.lifecycle.Observer

/** Hands the path of the image picked in the gallery to [onImageSelected], once per pick. */
class MediaSelectedObserver(
    private val onImageSelected: (String) -> Unit
) : Observer<Event<Media>> {
    override fun onChanged(event: Event<Media>) {
        event.getContentIfNotHandled()?.let { media -> onImageSelected(media.path) }
    }
}
