/*
 * Shows a list of Media in a RecyclerView, giving every row the same uiSettings and click
 * listener. ListAdapter diffs each submitted list with MediaComparator, so only rows whose name,
 * path or datetime changed are rebound.
 */
package ai.prinolix.gallery.presentation.gallery.adapter

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.factories.GalleryUISettings
import ai.prinolix.gallery.presentation.viewmodels.MediaItemSelectedListener
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * A custom Adapter class for [RecyclerView] to inflate the items for the Gallery Grid.
 */

class GalleryAdapter(
    private val uiSettings: GalleryUISettings,
    private val itemClickListener: MediaItemSelectedListener
) :
    ListAdapter<Media, GalleryViewHolder>(MediaComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder.from(parent)

    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = getItem(position)
        // The position must lie within currentList, the last list the adapter has applied.
        holder.bind(item, uiSettings, itemClickListener)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
