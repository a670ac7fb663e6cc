/*
 * Shows the stickers of one StickerElement as Glide-loaded thumbnails and, on tap, loads the
 * full-size sticker and hands it to onClick. Each bind starts a 200 by 200 thumbnail load into the
 * row icon and installs a click handler. A tap first posts ShowLoaderEvent(true) on the default
 * EventBus, then loads the full sticker into a per-row CustomTarget. That target's success
 * callback replaces the icon and calls onClick, and its failure callback posts
 * ShowLoaderEvent(false).
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.editor.AppConfig
import app.editor.StickerFileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mirator.photoeditorone.editor.events.ShowLoaderEvent
import org.greenrobot.eventbus.EventBus
import com.mirator.AiBlurEditor.databinding.StickerListItemBinding
import com.mirator.photoeditorone.editor.models.StickerElements
import android.view.LayoutInflater

/**
 * onClick receives a null bitmap for a premium sticker while the user has not paid, and the loaded full-size
 * bitmap otherwise.
 */
class StickersAdapter(
    val element: StickerElements.StickerElement, val onClick: (StickerElements.StickerElement.CItem, Bitmap?) -> Unit
) : RecyclerView.Adapter<StickersAdapter.MyItemsHolder>() {
    /**
     * These element fields are captured once at construction. folderName builds the full-size
     * paths and thumbFileName builds the thumbnail paths.
     */
    private val filterElementsList = element.cItems
    private val mIsPremium = element.isPremium
    private val folderName = element.cFolder
    private val thumbFileName = element.tFolder

    override fun getItemCount(): Int {
        return filterElementsList.size
    }

    override fun onBindViewHolder(holder: MyItemsHolder, position: Int) {
        val cItem = filterElementsList[position]
        val binding = holder.binding
        // The thumbnail comes from tFolder and the full sticker from cFolder, both using the same
        // iLink. For example, tFolder "thumbs" and iLink "a.png" give remoteKey + "thumbs/a.png". The
        // thumbnail request is sized 200 by 200.
        val filePath = StickerFileUtils.remoteKey + thumbFileName + "/" + cItem.iLink

        // A new target is made on each bind, and its callbacks fire only after a tap starts a load
        // into it.
        val target: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                Log.d("TAG", "onLoadCleared : $placeholder")
            }

            // Replaces the thumbnail with the full-size bitmap, then passes it to onClick together
            // with the item at the position captured at bind time.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.itemIcon.setImageBitmap(resource)
                onClick(filterElementsList[position], resource)
            }

            // Hides the loader shown on tap. onClick is not called when the load fails.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                EventBus.getDefault().post(ShowLoaderEvent(false))
            }
        }
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized 200 by 200 result
        // on disk, so rebinding the same row can be served from cache.
        Glide.with(binding.root.context).load(filePath).apply(
            RequestOptions().override(200, 200)
        ).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(binding.itemIcon)

        binding.mainWrapper.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The subscription is checked at tap time, so a change in AppConfig.isSubscribed
                // takes effect without rebinding.
                if (mIsPremium && !AppConfig.isSubscribed) {
                    this@StickersAdapter.onClick(filterElementsList[position], null)
                } else {
                    // Nothing in this adapter hides the loader after a successful load; only the
                    // failure path posts false.
                    EventBus.getDefault().post(ShowLoaderEvent(true))
                    // RESOURCE caches only the decoded full-size result. IMMEDIATE asks Glide to
                    // favour this request over the HIGH-priority thumbnail loads.
                    Glide.with(binding.root.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.IMMEDIATE).load(StickerFileUtils.remoteKey + folderName + "/" + cItem.iLink).into(target)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyItemsHolder {
        val view = StickerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyItemsHolder(view)
    }

    class MyItemsHolder(val binding: StickerListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
