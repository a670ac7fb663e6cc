/*
 * Shows a list of ShareImageM thumbnails in a RecyclerView, loading each item's resource with
 * Glide and reporting row taps to the given ClickListener along with the tapped item.
 */
package app.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mirator.AiBlurEditor.databinding.ShareListItemBinding
import com.mirator.photoeditorone.editor.models.ShareImageM

class ShareImageAdapter(
    private val filterElementsList: ArrayList<ShareImageM>,
    private val context: Context,
    private val click: ClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the binding most recently inflated in onCreateViewHolder, not one per row.
     */
    lateinit var bindingItem: ShareListItemBinding

    var selectedPosition = 0

    inner class ImageViewHolder(val mBinding: ShareListItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun getItemCount() = filterElementsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without attaching it, since RecyclerView adds the view itself.
        bindingItem = ShareListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ImageViewHolder(bindingItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = filterElementsList[position]
        // Holders of any other type are left unbound.
        if (holder is ImageViewHolder) {
            val binding = holder.mBinding
            Glide.with(context)
                .load(currentItem.resource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.featureThumb)

            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            binding.rowParentLayout.setOnClickListener { click.onItemClick(currentItem) }
        }


    }

    interface ClickListener {
        fun onItemClick(listItem: ShareImageM)
    }


}
