/*
 * Lists app entries in a RecyclerView, each row showing a title, description and picture. A tap on
 * a row's link view asks the RecyclerView to rebind both the previously recorded row and the newly
 * tapped row. It then passes that row's entry to the click listener.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirator.AiBlurEditor.databinding.EnlightListItemBinding
import com.mirator.photoeditorone.editor.models.VyroAppsM

class VyroAppsAdapter(private var list : ArrayList<VyroAppsM>, val context: Context
                      ,private val click : OnAppClickListener) : RecyclerView.Adapter<VyroAppsAdapter.MyItemsHolder>() {
        interface OnAppClickListener{
            fun onAppClick(obj : VyroAppsM)
        }
        /**
         * Starts at 0, so the first tap also rebinds row 0 as the "previous" row.
         */
        private var selectedPosition = 0

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: MyItemsHolder, position: Int) {
            val currentAppObj = list[position]
            val binding = holder.mBinding
            binding.apply {
                binding.titleView.text = currentAppObj.title
                binding.descriptionView.text = currentAppObj.description
                com.bumptech.glide.b.e(context)
                    .g(currentAppObj.resource)
                    .C(binding.sharePicView)
                binding.getLinkView.setOnClickListener {
                    // Rebinds the old row before the index moves, then the new row after it.
                    notifyItemChanged(selectedPosition)
                    // Read at click time, so it reflects any moves since bind.
                    selectedPosition = holder.adapterPosition
                    notifyItemChanged(selectedPosition)
                    // currentAppObj is the entry captured when this row was bound.
                    click.onAppClick(currentAppObj)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyItemsHolder {
            bindingItem = EnlightListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return MyItemsHolder(bindingItem)
        }


        private lateinit var bindingItem : EnlightListItemBinding
        inner class MyItemsHolder(var mBinding: EnlightListItemBinding) : RecyclerView.ViewHolder(mBinding.root)

}
