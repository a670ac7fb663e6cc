/*
 * Shows a horizontal list of FitRatioModel entries, each with its title and an image loaded from
 * unSelectedImage, and marks one row as selected. That row gets a color from a numeric color
 * resource and a visible underline, while the other rows show white text and a hidden underline.
 * selectedPosition is the state shared by binding, the click handler and resetSelection.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.gallery.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mirator.AiBlurEditor.databinding.FitListItemBinding
import com.mirator.photoeditorone.editor.models.FitRatioModel

class FitAdapter(
    private var filterElementsList: MutableList<FitRatioModel>,
    val context: Context,
    private val fitFilterClick: OnFilterClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var bindingItem: FitListItemBinding
    /**
     * Starts at 0, so the first row is shown as selected before any tap; resetSelection returns it
     * to 0.
     */
    private var selectedPosition = 0

    interface OnFilterClickListener {
        fun onFilterClick(item: FitRatioModel)
    }

    override fun getItemCount(): Int {
        return filterElementsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = filterElementsList[position]
        if (holder is MyItemsHolder) {
            val holderItem = holder
            val mBinding = holderItem.mBinding
            mBinding.thumbName.text = model.title
            if (selectedPosition == holder.getLayoutPosition()) {
                mBinding.thumbName.setTextColor(ContextCompat.getColor(context, 2131099885))
                mBinding.textUnderLine.setVisibility(View.VISIBLE)
            } else {
                mBinding.thumbName.setTextColor(ContextCompat.getColor(context, R.color.white))
                mBinding.textUnderLine.setVisibility(View.INVISIBLE)
            }
            // Both the disk and memory caches are skipped, so the thumbnail is loaded fresh on
            // each bind.
            Glide.with(context).load(model.unSelectedImage).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(mBinding.featureThumb)
            mBinding.rowParentLayout.setOnClickListener {
                // Notifying the old position before reassigning lets the old row rebind without
                // the highlight, and the new row then rebinds with it; the listener is called on
                // every tap, even a tap on the row that is already selected.
                notifyItemChanged(selectedPosition)
                selectedPosition = holder.getLayoutPosition()
                notifyItemChanged(selectedPosition)
                fitFilterClick.onFilterClick(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        bindingItem = FitListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyItemsHolder(bindingItem)
    }

    inner class MyItemsHolder(var mBinding: FitListItemBinding) : RecyclerView.ViewHolder(mBinding.getRoot())

    /**
     * Moves the highlight back to the first row and rebinds every row, because the old selected
     * position is not kept.
     */
    fun resetSelection() {
        selectedPosition = 0
        notifyDataSetChanged()
    }
}
