/*
 * Feeds album rows to a RecyclerView. ListAdapter diffs each submitted list with AlbumComparator,
 * and each bound row receives its AlbumUIModel plus the one SelectedAlbumInterface handler given
 * to the constructor.
 */
package ai.prinolix.gallery.presentation.albums.adapter

import ai.prinolix.gallery.presentation.models.AlbumUIModel
import ai.prinolix.gallery.presentation.viewmodels.SelectedAlbumInterface
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

internal class AlbumAdapter(
    private val selectedAlbum: SelectedAlbumInterface
) : ListAdapter<AlbumUIModel, AlbumViewHolder>(AlbumComparator) {

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind(getItem(position), selectedAlbum)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder.from(parent)
    }
}
