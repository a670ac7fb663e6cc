/*
 * Holds one data-bound album row. from() inflates the item layout with the parent's context and
 * layout params but does not attach it. bind() then hands the row its model and the selection
 * handler.
 */
package ai.prinolix.gallery.presentation.albums.adapter

import ai.prinolix.gallery.databinding.ItemAlbumBinding
import ai.prinolix.gallery.presentation.models.AlbumUIModel
import ai.prinolix.gallery.presentation.viewmodels.SelectedAlbumInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class AlbumViewHolder(
    private val binding: ItemAlbumBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(album: AlbumUIModel, selectedAlbum: SelectedAlbumInterface) {
        binding.albumUI = album
        binding.selectedAlbum = selectedAlbum
        // Applies the new variables immediately rather than on the next frame, so a recycled row
        // shows its new album before layout.
        binding.executePendingBindings()
    }

    companion object {

        fun from(parent: ViewGroup): AlbumViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemAlbumBinding.inflate(inflater, parent, false)
            return AlbumViewHolder(binding)
        }
    }
}
