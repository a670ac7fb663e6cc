/*
 * Shows a sticker element's items in a RecyclerView. Each row loads a 200 by 200 thumbnail from a
 * remote URL built from REMOTE, the element's tFolder and the item's iLink. Tapping a row loads
 * the same URL again as a bitmap and passes the item and that bitmap to onClick. The element's
 * fields are copied once when the adapter is created.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.StickerElements.StickerElement

class StickerAdapter(
    private val element: StickerElement,
    private val onClick: (StickerElement.CItem, Bitmap) -> Unit
) : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {

    private val cFolder: String
    private val tFolder: String
    private val cItems: List<StickerElement.CItem>
    private val isPremium: Boolean

    init {
        cFolder = element.cFolder
        tFolder = element.tFolder
        cItems = element.cItems
        isPremium = element.isPremium
    }

    override fun getItemCount(): Int {
        return cItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = cItems[position]
        holder.binding.run {

            val iLink = item.iLink

            // For tFolder "t1" and iLink "a.png", the text "t1/a.png" is appended directly to
            // REMOTE.
            val url = "${AssetTextReader.REMOTE}$tFolder/$iLink"
            ImageLoader.with(root.context)
                .load(url)
                .apply(ImageRequestOptions().override(200, 200)).diskCacheStrategy(DiskCachePolicy.DEFAULT)
                .priority(LoadPriority.HIGH)
                .into(iconImage)

            // Each tap starts a new bitmap load. A failed or cleared load does nothing, so onClick
            // is not called.
            contentLayout.setOnClickListener {
                ImageLoader.with(iconImage.context)
                    .asBitmap()
                    .load(url)
                    .into(
                        object : ImageTarget<Bitmap> {
                            override fun onLoadFailed(errorDrawable: Drawable?) {}

                            override fun onResourceReady(
                                resource: Any,
                                transition: ImageTransition<in Any?>?
                            ) {
                                // The resource arrives typed as Any, so onClick fires only when it
                                // is a Bitmap. Any other result is dropped.
                                if (resource is Bitmap) {
                                    onClick(item, resource)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}

                        })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = CardItemBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
