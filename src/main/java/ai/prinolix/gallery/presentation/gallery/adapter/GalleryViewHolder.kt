package ai.prinolix.gallery.presentation.gallery.adapter

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.databinding.ItemMediaBinding
import ai.prinolix.gallery.factories.GalleryUISettings
import ai.prinolix.gallery.presentation.viewmodels.MediaItemSelectedListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A Custom [RecyclerView.ViewHolder] class to inflate the item media for grid recyclerview.
 */
class GalleryViewHolder(private val binding: ItemMediaBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        media: Media, uiSettings: GalleryUISettings, clickListener: MediaItemSelectedListener
    ) {
        // The item of the View Holder(media) is bound to the layout(item) using data binding.
        binding.item = media
        binding.clickListener = clickListener
        binding.uiSettings = uiSettings

        // Apply the bindings now rather than on the next frame, so a recycled holder is measured
        // and drawn with the new item, not the previous one.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * A function to inflate layout [ItemMediaBinding] and return [GalleryViewHolder].
         *
         * @param parent A [ViewGroup] object that holds the View for Grid Item, to list of media items.
         * @return [GalleryViewHolder] object.
         */
        fun from(parent: ViewGroup): GalleryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing parent supplies the layout params. attachToParent is false because
            // RecyclerView adds the row itself.
            val binding = ItemMediaBinding.inflate(layoutInflater, parent, false)
            return GalleryViewHolder(binding)
        }
    }
}
