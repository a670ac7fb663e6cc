/*
 * Shows VyroAppsM items in a RecyclerView. Each row is inflated from enlight_list_item, wrapped in
 * a view binding, and filled with the item's title, description and an image that Glide loads from
 * the item's resource. Tapping a row passes that row's item to the supplied ItemClickListener.
 */
package app.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mirator.AiBlurEditor.R
import com.mirator.AiBlurEditor.databinding.EnlightListItemBinding
import com.mirator.photoeditorone.editor.models.VyroAppsM

class VyroAppsAdapter(private var items: ArrayList<VyroAppsM>, private val context: Context, private val listener: ItemClickListener) : RecyclerView.Adapter<VyroAppsAdapter.ItemViewHolder>() {

    /**
     * Holds only the binding made by the most recent onCreateViewHolder call; each row reaches its
     * own binding through its holder.
     */
    lateinit var bindingItem: EnlightListItemBinding

    var layoutId: Int = 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            titleView.text = item.title
            descriptionView.text = item.description

            Glide.with(context).load(item.resource).into(sharePicView)

            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now and not the one it showed before.
            rowParentLayout.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.enlight_list_item, parent, false)
        bindingItem = EnlightListItemBinding.bind(view)
        return ItemViewHolder(bindingItem)
    }

    inner class ItemViewHolder(var binding: EnlightListItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onItemClick(item: VyroAppsM)
    }
}
