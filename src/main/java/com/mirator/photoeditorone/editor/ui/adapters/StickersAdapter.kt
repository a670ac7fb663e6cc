package com.mirator.photoeditorone.editor.ui.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.b
import com.bumptech.glide.f
import com.bumptech.glide.h
import com.bumptech.glide.load.engine.k
import com.bumptech.glide.request.g
import com.mirator.AiBlurEditor.databinding.StickerListItemBinding
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.ui.utils.e

/**
 * onClick receives a null bitmap for a premium sticker when e.k is false, and the loaded full-size
 * bitmap otherwise.
 */
class StickersAdapter(
    val element: StickerElements.StickerElement, val onClick: (StickerElements.StickerElement.CItem, Bitmap?) -> Unit
) : RecyclerView.Adapter<StickersAdapter.MyItemsHolder>() {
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
        // iLink. For example, tFolder "thumbs" and iLink "a.png" give c.a + "thumbs/a.png". The
        // thumbnail request is sized 200 by 200.
        val filePath = com.mirator.photoeditorone.editor.ui.utils.c.a + thumbFileName + "/" + cItem.iLink

        // A new target is made on every bind. When the full bitmap is ready, it replaces the
        // thumbnail in this row and is passed to onClick with the position captured at bind time.
        val target: com.bumptech.glide.request.target.c<Bitmap> = object : com.bumptech.glide.request.target.c<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                Log.d("TAG", "onLoadCleared : $placeholder")
            }

            override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.b<in Bitmap>?) {
                binding.itemIcon.setImageBitmap(resource)
                onClick(filterElementsList[position], resource)
            }
        }
        ((b.e(binding.root.context).g(filePath).a(
            g().h(200, 200)
        ).d(k.a) as h<Drawable>).k(f.HIGH) as h<Drawable>).C(binding.itemIcon)

        binding.mainWrapper.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // This branch starts no load, so the callback fires at once with no bitmap.
                if (mIsPremium && !e.k) {
                    this@StickersAdapter.onClick(filterElementsList[position], null)
                } else {
                    org.greenrobot.eventbus.c.b().g(com.mirator.photoeditorone.editor.events.c(true))
                    ((b.e(binding.root.context).a().d(k.d) as h<Bitmap>).k(f.IMMEDIATE) as h<Bitmap>).F(com.mirator.photoeditorone.editor.ui.utils.c.a + folderName + "/" + cItem.iLink).z(target)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyItemsHolder {
        val view = StickerListItemBinding.inflate(com.huawei.hianalytics.mn.op.no.c.k1(parent), parent, false)
        return MyItemsHolder(view)
    }

    class MyItemsHolder(val binding: StickerListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
