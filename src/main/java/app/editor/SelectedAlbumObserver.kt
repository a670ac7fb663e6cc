package app.editor

import ai.prinolix.gallery.data.models.Album
import androidx.lifecycle.Observer

/**
 * Renames [picker]'s tab after the album chosen in the gallery and hands the album's name to
 * [onAlbumSelected]; no album chosen changes nothing.
 */
class SelectedAlbumObserver(
    private val picker: BasePicker,
    private val onAlbumSelected: (String) -> Unit
) : Observer<Album?> {
    override fun onChanged(album: Album?) {
        if (album != null) {
            picker.title = album.name
            onAlbumSelected(album.name)
        }
    }
}
