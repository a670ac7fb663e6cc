/*
 * Shows ShareImageM entries as thumbnail rows built from ShareListItemBinding and reports the
 * tapped entry to the ShareClickListener given at construction. Each holder keeps its own binding,
 * and onBindViewHolder sets up both the thumbnail request and the row's click handler on every
 * bind.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.b
import com.bumptech.glide.h
import com.bumptech.glide.load.engine.k
import com.mirator.AiBlurEditor.databinding.ShareListItemBinding
import com.mirator.photoeditorone.editor.models.ShareImageM

class ShareImageAdapter(private var filterElementsList: ArrayList<ShareImageM>, val context: Context, private val click: ShareClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedPosition = 0
    /**
     * This is overwritten by each onCreateViewHolder call, so binding code reads holder.mBinding
     * instead of this field.
     */
    private lateinit var bindingItem: ShareListItemBinding

    override fun getItemCount(): Int {
        return filterElementsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shareImage = filterElementsList[position]

        // onCreateViewHolder only ever returns MyItemsHolder, so this check holds for every holder
        // this adapter creates.
        if (holder is MyItemsHolder) {
            val mBinding = holder.mBinding

            (b.e(context)
                .f(shareImage.resource)
                .d(k.a) as h<*>)
                .C(mBinding.featureThumb)

            // The listener is replaced on every bind, so a recycled row reports the entry it was
            // last bound to, captured here as shareImage.
            mBinding.rowParentLayout.setOnClickListener {
                notifyItemChanged(selectedPosition)
                selectedPosition  = -1
                notifyItemChanged(selectedPosition)
                click.onShareClick(shareImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        bindingItem = ShareListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyItemsHolder(bindingItem)
    }


    inner class MyItemsHolder(var mBinding: ShareListItemBinding) : RecyclerView.ViewHolder(mBinding.root)
    fun interface ShareClickListener {
        fun onShareClick(shareImage: ShareImageM)
    }
}
