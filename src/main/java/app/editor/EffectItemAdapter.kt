/*
 * Shows an effect element's items in a RecyclerView, each with its name, a thumbnail loaded from
 * the element's absolute URL and a premium badge. Rows are inflated from item_view_holder into a
 * binding, and a click listener is set on the binding's root. Selection, premium status and the
 * PurchaseState subscription flag are read at bind time, so a row only changes when it is rebound.
 */
package app.editor

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.EffectItem

class EffectItemAdapter<K : EffectItem>(
    val parent: EffectElement<K>,
    val list: List<K>,
    val onClick: (Int) -> Unit,
    val onUnSubscribed: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids come from getItemId, so itemId values must be unique within list or the
        // RecyclerView may confuse rows.
        setHasStableIds(true)
    }

    override fun getItemCount() = list.size
    override fun getItemId(position: Int) = list[position].itemId

    class EffectViewHolder(
        val binding: ItemViewHolderBinding,
        onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ItemClickListener(onClick, this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws for any other holder type; onCreateViewHolder only creates
        // EffectViewHolder.
        holder as EffectViewHolder
        holder.binding.apply {
            val item = list[position]
            tvText.text = item.itemName
            Log.d("OverlayItemAdapter", "onBindViewHolder: [$position] ${item.isItemSelected}")
            if (item.isItemSelected) {
                // Both branches set a colour because a recycled row keeps the colour of its last
                // item: selected items are purple, others white.
                tvText.setTextColor(ContextCompat.getColor(root.context, R.color.purple))
            } else {
                tvText.setTextColor(android.graphics.Color.WHITE)
            }
            // The badge shows only for a premium item while the user is not subscribed; a premium
            // item with an active subscription gets GONE.
            premiumIcon.visibility =
                if (item.isPremium && !PurchaseState.isSubscribed) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            val absoluteUrl = parent.getAbsoluteUrl(item)
            // With a null or empty URL no load starts and mImage is cleared.
            if (!TextUtils.isEmpty(absoluteUrl)) {
                ImageLoader.with(root.context).load(absoluteUrl).diskCacheStrategy(CacheStrategy.ALL).into(mImage)
            } else {
                ImageLoader.with(root.context).clear(mImage)
                mImage.setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflater.inflate(R.layout.item_view_holder, parent, false)
        val root = view as ConstraintLayout
        // Id reported when a required child view is missing from the layout
        var missingId = R.id.mImage
        // Lookups run in order and missingId is advanced before each one, so the exception names
        // the first child view that is absent.
        val mImage = view.findViewById<ShapeableImageView>(R.id.mImage)
        if (mImage != null) {
            missingId = R.id.tvText
            val tvText = view.findViewById<TextView>(R.id.tvText)
            if (tvText != null) {
                missingId = R.id.premiumIcon
                val premiumIcon = view.findViewById<ImageView>(R.id.premiumIcon)
                if (premiumIcon != null) {
                    missingId = R.id.lnrSelectedTool
                    val lnrSelectedTool = view.findViewById<View>(R.id.lnrSelectedTool)
                    if (lnrSelectedTool != null) {
                        missingId = R.id.progressBar
                        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                        if (progressBar != null) {
                            val binding = ItemViewHolderBinding(view, root, mImage, tvText, premiumIcon, lnrSelectedTool, progressBar)
                            // Clicks go through an EffectItemClickCallback built with this
                            // adapter, not straight to onClick.
                            return EffectViewHolder(binding, EffectItemClickCallback(this))
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if tvText is absent, for example, missingId
        // still holds R.id.tvText.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
