/*
 * Holds one inflated image row and hands the image and the click listener to its binding, so the
 * layout's own expressions draw the picture and route taps.
 */
package ai.prinolix.gsearch.presentation.list.adapter

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.databinding.GsearchItemImageBinding
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(
        private val binding: GsearchItemImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(photo: GoogleImage, previewListener: OnImagePreviewListener) {
        binding.photo = photo
        binding.clickListener = previewListener
    }

    companion object {
        /**
         * Passing false leaves attaching to RecyclerView, which adds the row itself; the parent
         * still supplies layout params.
         */
        fun instance(parent: ViewGroup): ImageViewHolder = ImageViewHolder(
                GsearchItemImageBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false))
    }

}
