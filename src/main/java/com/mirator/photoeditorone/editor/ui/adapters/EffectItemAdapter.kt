package com.mirator.photoeditorone.editor.ui.adapters

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mirator.AiBlurEditor.databinding.ItemImageBgBinding
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.EffectItem
import app.editor.AppConfig

/**
 * Adapter for recycler view which shows all the effect items of an effect element.
 */
internal class EffectItemAdapter<K : EffectItem>(
    val parent: EffectElement<K>,
    private val list: List<K>,
    private val onClick: (position: Int) -> Unit,
    private val onUnSubscribed: (position: Int) -> Unit
) : RecyclerView.Adapter<EffectItemAdapter.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows by getItemId, so every itemId in the list must be
        // distinct. Duplicate ids break row matching and change animations.
        setHasStableIds(true)
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long = list[position].itemId.toLong()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val effectItem = list[position]
            itemName.text = effectItem.itemName
            Log.d("OverlayItemAdapter", "onBindViewHolder: [${position}] ${effectItem.isItemSelected}")
            // Both branches set a color because holders are recycled, and a row could otherwise
            // keep the color from a previously selected item.
            if ((effectItem.isItemSelected)) {
                itemName.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        2131099885
                    )
                )
            } else {
                itemName.setTextColor(Color.WHITE)
            }
            // The premium badge shows only when isPremium is true and the user has not paid. This is the
            // same test the click handler uses to choose onUnSubscribed, so the badge and the
            // click routing stay in step.
            ivPremium.isGone = !(effectItem.isPremium && !AppConfig.isSubscribed)

            // Load image with glide.
            parent.getAbsoluteUrl(effectItem).let { itemUrl ->
                if (!TextUtils.isEmpty(itemUrl)) {
                    // An empty or null url skips the load, and itemIcon is cleared instead.
                    root.context.let { context ->
                        Glide.with(context).load(itemUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemIcon)
                    }
                } else {
                    Glide.with(root.context).clear(itemIcon)
                    itemIcon.setImageDrawable(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemImageBgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> ViewHolder(binding) { position ->
                if ((list[position].isPremium && !(AppConfig.isSubscribed))) {
                    onUnSubscribed(position)
                } else {
                    onClick(position)
                }
            } }

    class ViewHolder(
        val binding: ItemImageBgBinding,
        onClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // layoutPosition is read when the tap happens, not when the holder is created, so it
            // follows the row if items move.
            binding.root.setOnClickListener { onClick(layoutPosition) }
        }
    }
}
