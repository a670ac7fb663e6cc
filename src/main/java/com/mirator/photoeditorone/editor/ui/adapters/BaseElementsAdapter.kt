/*
 * Shows editor tool entries as icon-and-label rows and underlines the entry tapped last. The icon
 * is picked by matching fDrawable, ignoring case, against a fixed set of drawable names. The icon
 * is then tinted white. The element is stored as the row's view tag. A click reads the element
 * back from that tag, moves selectedPosition, redraws the old and the new row, and hands the
 * element to OnElementClickListener.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.gallery.R
import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirator.AiBlurEditor.databinding.IconTextItemBinding
import com.mirator.photoeditorone.editor.models.BaseFragmentElements

class BaseElementsAdapter(
    mContext: Context,
    list: List<BaseFragmentElements.FragmentElement>,
    onElementClick: OnElementClickListener
) :
    RecyclerView.Adapter<BaseElementsAdapter.MyHolder>() {
    private val list: List<BaseFragmentElements.FragmentElement>
    private val mElementClick: OnElementClickListener
    private val myContext: Context
    /**
     * -1 until the first tap, so no row is underlined at the start.
     */
    private var selectedPosition = -1

    /**
     * Copies the constructor arguments into the private fields. The list is held as given, so
     * later changes to a mutable list only appear after a notify call.
     */
    init {
        this.list = list
        this.mElementClick = onElementClick
        myContext = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding: IconTextItemBinding = IconTextItemBinding
            .inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val element: BaseFragmentElements.FragmentElement = list.get(position)
        // Compares against the holder's layout position rather than the position argument.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.binding.textUnderLine.visibility = View.VISIBLE
        } else {
            holder.binding.textUnderLine.visibility = View.INVISIBLE
        }
        // Any exception while setting the icon is only logged, so the label, tag and click
        // listener are still bound for that row.
        try {
            // If fDrawable matches none of these names, setImageResource is not called. The
            // ImageView then keeps its earlier image, which for a recycled holder is another row's
            // icon.
            if (element.fDrawable.equals("ic_menu_crop", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_crop)
            else if (element.fDrawable.equals("ic_menu_filter", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_filter)
            else if (element.fDrawable.equals("ic_menu_overlay", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_overlay)
            else if (element.fDrawable.equals("ic_menu_adjust", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_adjust)
            else if (element.fDrawable.equals("ic_menu_detail", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_detail)
            else if (element.fDrawable.equals("ic_menu_fit", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_fit)
            else if (element.fDrawable.equals("ic_menu_sticker", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_sticker)
            else if (element.fDrawable.equals("ic_menu_text", ignoreCase = true))
                holder.binding.iconImage.setImageResource(R.drawable.ic_menu_text)
        } catch (e: Exception) {
            Log.d("TAG", "exception : " + e);
        }
        // SRC_IN keeps the icon's shape but paints it white.
        holder.binding.iconImage.setColorFilter(
            ContextCompat.getColor(this.myContext, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        holder.binding.text.setText(element.fName)
        // The tag lets the click handler get the element from the clicked view instead of the
        // value captured at bind time.
        holder.itemView.setTag(element)
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            val element1: BaseFragmentElements.FragmentElement =
                view.getTag() as BaseFragmentElements.FragmentElement
            // The old row is redrawn before selectedPosition is overwritten. Example: selected 1,
            // tap row 4: row 1 is redrawn, selectedPosition becomes 4, row 4 is redrawn, then
            // onClick gets the element.
            notifyItemChanged(selectedPosition)
            // The layout position is read at click time, so it reflects moves made after this
            // bind.
            selectedPosition = holder.getLayoutPosition()
            notifyItemChanged(selectedPosition)
            mElementClick.onClick(element1)
        })
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    interface OnElementClickListener {
        fun onClick(element: BaseFragmentElements.FragmentElement)
    }

    class MyHolder(binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding

    }
}
