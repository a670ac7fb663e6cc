/*
 * Callback to mark one album selected; GalleryViewModel also hides the album list.
 */
package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.data.models.Album

interface SelectedAlbumInterface {
    fun updateSelectedAlbum(selected: Album)
}
