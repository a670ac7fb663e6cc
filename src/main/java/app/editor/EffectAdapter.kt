/*
 * Lists effect groups, and each row shows a name, a selection marker and a horizontal list of the
 * group's items. Every nested list shares one view pool. Each row's child adapter is created once
 * per element id and kept in a map, so rebinding that row reuses it. Clicks and unsubscribe events
 * from a child adapter reach this adapter's callbacks as a group position plus an item position.
 */
package app.editor

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.EffectItem

class EffectAdapter<K : EffectItem>(
    private val list: List<EffectElement<K>>,
    private val onClick: (Int, Int) -> Unit,
    private val onUnSubscribed: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all nested lists, so item views that scroll out of one row can be reused in
     * another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private val childAdapters: MutableMap<Int, EffectItemAdapter<K>> = mutableMapOf()

    init {
        // Ids come from elementId, so element ids must be unique within the list.
        setHasStableIds(true)
    }

    fun notifyElementChanged(position: Int, effectItem: Int) {
        notifyItemChanged(position)
        // Also refreshes one item inside the row's child adapter, but only if a bind has already
        // created that adapter.
        childAdapters[list[position].elementId]?.notifyItemChanged(effectItem)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = list[position].elementId.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EffectItemBinding.inflate(parent.inflater, parent, false)
        return EffectViewHolder(binding).apply {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                isNestedScrollingEnabled = true
                itemAnimator = null
                setHasFixedSize(true)
                setRecycledViewPool(recycledViewPool)
            }
        }
    }

    class EffectViewHolder(val binding: EffectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EffectViewHolder
        val element = list[position]

        with(viewHolder.binding) {
            nameView.text = element.elementName
            selectedView.visibility = if (element.isElementSelected) View.VISIBLE else View.INVISIBLE

            val itemAdapterIndexed = childAdapters.getOrPut(element.elementId) {
                val onClickCallback = { itemPosition: Int -> onClick(position, itemPosition) }
                val onChangeCallback = { itemPosition: Int -> onUnSubscribed(position, itemPosition) }
                val mapToArg1Arg2 = EffectItemAdapter(element, element.elementItems, onClickCallback, onChangeCallback)
                mapToArg1Arg2
            }
            recyclerView.adapter = itemAdapterIndexed
        }
    }

}
