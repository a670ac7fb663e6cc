package app.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.VyroAppsM

/**
 * Each row shows an item's title, description and image, and a tap passes that row's item to the
 * listener.
 */
class VyroAppsAdapter(private var items: ArrayList<VyroAppsM>, private val context: Context, private val listener: ItemClickListener) : RecyclerView.Adapter<VyroAppsAdapter.ItemViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder, so it holds the binding of the most recently
     * created holder.
     */
    lateinit var bindingItem: ItemBinding

    var layoutId: Int = 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvName.text = item.title
            tvShortInfo.text = item.description

            ImageLoader.with(context).load(item.resource).into(ivImageLeft)

            // Each bind sets a new click listener, so a recycled row reports its current item.
            container.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item, parent, false)
        bindingItem = ItemBinding.bind(view)
        return ItemViewHolder(bindingItem)
    }

    inner class ItemViewHolder(var binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onItemClick(item: VyroAppsM)
    }
}
