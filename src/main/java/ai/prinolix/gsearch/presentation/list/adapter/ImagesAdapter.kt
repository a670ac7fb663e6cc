/*
 * Feeds GoogleImage lists into a RecyclerView: each submitted list is diffed off the main thread
 * through COMPARATOR, new rows come from ImageViewHolder.instance, and every row is bound with the
 * listener given at construction.
 */
package ai.prinolix.gsearch.presentation.list.adapter

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ImagesAdapter(
        private val previewListener: OnImagePreviewListener,
) : ListAdapter<GoogleImage, ImageViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item: GoogleImage? = getItem(position)
        if (item != null) {
            holder.bind(item, previewListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder.instance(parent)
    }

    /**
     * Both checks compare only imageUrl, so two items with the same URL count as one unchanged row
     * even if other fields differ, and it is not rebound.
     */
    companion object COMPARATOR : DiffUtil.ItemCallback<GoogleImage>() {

        override fun areContentsTheSame(oldItem: GoogleImage, newItem: GoogleImage): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }

        override fun areItemsTheSame(oldItem: GoogleImage, newItem: GoogleImage): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }

    }

}
