/*
 * Guides ListAdapter's diff of album rows. The album name and folder together identify a row. A
 * row counts as changed only when its media count or selection flag differs; changes to other
 * album fields do not rebind it.
 */
package ai.prinolix.gallery.presentation.albums.adapter

import ai.prinolix.gallery.presentation.models.AlbumUIModel
import androidx.recyclerview.widget.DiffUtil

internal object AlbumComparator : DiffUtil.ItemCallback<AlbumUIModel>() {

    override fun areItemsTheSame(oldItem: AlbumUIModel, newItem: AlbumUIModel): Boolean {
        return oldItem.album.name == newItem.album.name
                && oldItem.album.folder == newItem.album.folder
    }

    override fun areContentsTheSame(oldItem: AlbumUIModel, newItem: AlbumUIModel): Boolean {
        return areItemsTheSame(oldItem, newItem)
                && oldItem.album.mediaList.size == newItem.album.mediaList.size
                && oldItem.isSelected == newItem.isSelected
    }
}
