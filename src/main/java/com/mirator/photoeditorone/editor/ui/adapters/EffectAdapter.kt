/*
 * Shows a vertical list of EffectElement headers. Each header has a title, an underline for
 * isElementSelected, and a horizontal child list of its items backed by EffectItemAdapter. Child
 * adapters are cached by elementId, and all child lists share one view pool. A child tap first
 * calls onClick or onUnSubscribed with the parent and child positions. It then redraws the header
 * and the child row.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirator.AiBlurEditor.databinding.ItemHeaderBinding
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.EffectItem

class EffectAdapter<K : EffectItem>(
    private val list: List<EffectElement<K>>,
    private val onClick: (parentPosition: Int, childPosition: Int) -> Unit,
    private val onUnSubscribed: (parentPosition: Int, childPosition: Int) -> Unit
) : RecyclerView.Adapter<EffectAdapter.ViewHolder>() {

    /**
     * One pool shared by every child RecyclerView, so item views scrolled out of one row can be
     * reused in another.
     */
    private val pool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Keeps one child adapter per elementId across rebinds. This lets notifyItemChanged(parent,
     * child) reach the adapter actually attached to the row. Entries are never removed.
     */
    private val adapterCache: MutableMap<Int, EffectItemAdapter<K>> = mutableMapOf()

    init {
        // Ids come from elementId, so every element in the list needs a distinct elementId.
        setHasStableIds(true)
    }

    class ViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return list[position].elementId.toLong()
    }

    /**
     * Redraws the header, then the child row. If no child adapter has been cached for that element
     * yet, only the header is notified.
     */
    fun notifyItemChanged(parent: Int, child: Int) {
        notifyItemChanged(parent)
        adapterCache[list[parent].elementId]?.notifyItemChanged(child)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = list[position]

        holder.binding.apply {
            titleName.text = element.elementName
            textUnderLine.visibility = if (element.isElementSelected) View.VISIBLE else View.INVISIBLE

            childRecyclerview.apply {
                // The factory runs only on the first bind of an elementId. Its callbacks keep the
                // position from that first bind.
                adapter = adapterCache.getOrPut(element.elementId) {
                    EffectItemAdapter(
                        parent = element,
                        list = element.elementItems,
                        onClick = { childPosition ->
                            onClick(position, childPosition)
                            notifyItemChanged(position, childPosition)
                        },
                        onUnSubscribed = { childPosition ->
                            onUnSubscribed(position, childPosition)
                            notifyItemChanged(position, childPosition)
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding).apply {
            binding.childRecyclerview.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // With the item animator removed, child rows redrawn by notifyItemChanged update
                // without a change animation.
                isNestedScrollingEnabled = true
                itemAnimator = null
                setHasFixedSize(true)
                // Every new holder gets the same pool, so all child lists draw from one set of
                // recycled views.
                setRecycledViewPool(this@EffectAdapter.pool)
            }
        }
    }
}
