/*
 * Lists a_2 items in rows. Each row's click listener is attached once when its holder is created.
 * A tap reports the whole list together with the tapped adapter position, so the receiver can look
 * up the item itself.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.b
import com.mirator.AiBlurEditor.databinding.UcropAdapterRatioBinding
import com.mirator.photoeditorone.commons.models.a_2

class CropFullAdapter(
    private val list: List<a_2>,
    private val onClick: (List<a_2>, Int) -> Unit
) :
    RecyclerView.Adapter<CropFullAdapter.Holder>() {

    /**
     * The listener reads adapterPosition at tap time instead of keeping a bound position.
     * NO_POSITION, which occurs for example while a row is being removed, suppresses the callback.
     */
    class Holder(
        val binding: UcropAdapterRatioBinding,
        onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rowParentLayout.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onClick(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        binding = UcropAdapterRatioBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ),
    ) { onClick(list, it) }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        b.e(holder.binding.root.context).f(0)
            .C(holder.binding.featureThumb)
        holder.binding.thumbName.setText(0)
    }
}
