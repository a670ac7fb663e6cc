/*
 * Binding adapter for a RecyclerView that sets both app:albums and app:selectedAlbum, since
 * requireAll is true.
 */
package ai.prinolix.gallery.presentation.albums.binding

import ai.prinolix.gallery.presentation.albums.adapter.AlbumAdapter
import ai.prinolix.gallery.presentation.models.AlbumUIModel
import ai.prinolix.gallery.presentation.viewmodels.SelectedAlbumInterface
import ai.prinolix.gallery.utils.Resource
import ai.prinolix.gallery.utils.getDataOrNull
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter(value = ["app:albums", "app:selectedAlbum"], requireAll = true)
fun setRecyclerViewAlbumResources(
    recyclerView: RecyclerView,
    albums: Resource<List<AlbumUIModel>>?,
    selectedAlbum: SelectedAlbumInterface?
) {
    // The first call creates an AlbumAdapter and installs it on the RecyclerView. Later calls
    // reuse that adapter, so the selectedAlbum handler from the first call is the one that stays
    // in use.
    val adapter = recyclerView.adapter as? AlbumAdapter
        ?: AlbumAdapter(selectedAlbum!!).apply { recyclerView.adapter = this }

    // When getDataOrNull yields null, an empty list is submitted, which clears the rows.
    adapter.submitList(albums?.getDataOrNull() ?: emptyList())
}
