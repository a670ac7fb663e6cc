/*
 * Shows a list of FontModel entries as rows whose text is drawn in each entry's own font file,
 * with one entry highlighted as selected. onBindViewHolder reads each entry's fontPath and
 * isSelected flag to choose the row's typeface, background and text colour. A tap on a row goes
 * through the ViewHolder's click listener to the registered OnFontPickerClickListener, with the
 * item and its current adapter position. updateViewBgs changes the isSelected flags and then posts
 * a full refresh, which sends every visible row back through onBindViewHolder.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.gallery.R
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.FontModel
import java.io.File

class FontsAdapter(private val context: Context, colorPickerColors: MutableList<FontModel>) :
    RecyclerView.Adapter<FontsAdapter.ViewHolder>() {
    /**
     * Built once from the constructor context and reused by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is the same list object the caller passed in, not a copy, so isSelected changes made
     * here are visible to the caller.
     */
    private val fontsList: MutableList<FontModel> = colorPickerColors

    /**
     * When this is null, row taps do nothing.
     */
    private var onFontPickerClickListener: OnFontPickerClickListener? = null

    override fun getItemCount(): Int {
        return fontsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val font: FontModel = fontsList.get(position)
        // fontPath must be non-null here or the !! throws. The typeface is swapped only when the
        // file exists and the path does not contain "testing"; otherwise the TextView gets back
        // the typeface it had when the row was created.
        val fontFile = File(font.fontPath!!)
        if (fontFile.exists() && !font.fontPath.contains("testing")) {
            val myTypeface: Typeface = Typeface.createFromFile(font.fontPath)
            holder.fontTextView.setTypeface(myTypeface)
        } else {
            holder.fontTextView.setTypeface(holder.defaultTypeface)
        }
        // Every bind sets both the background and the text colour, so a recycled row never keeps
        // the highlight of the row it showed before.
        if(font.isSelected) {
            holder.parentView.setBackgroundResource(R.drawable.permission_button_background)
            holder.fontTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            holder.parentView.setBackgroundResource(R.drawable.permission_layout_background)
            holder.fontTextView.setTextColor(ContextCompat.getColor(context, R.color.white))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            inflater.inflate(2131558483, parent, false)
        return ViewHolder(view)
    }

    fun setOnFontPickerClickListener(onFontSelect: OnFontPickerClickListener?) {
        this.onFontPickerClickListener = onFontSelect
    }

    /**
     * Clears isSelected on every entry and then sets it on pos, so one entry ends up selected. For
     * example, with 3 fonts and pos 1 the flags become false, true, false. pos must lie in 0 until
     * size or get throws, and an empty list always throws.
     */
    @Synchronized
    fun updateViewBgs(pos: Int, fontsRecyclerView: RecyclerView) {
        var k = 0
        val size = fontsList.size
        while (k < size) {
            fontsList.get(k).isSelected = false
            ++k
        }
        fontsList.get(pos).isSelected = true

        // Posting defers the refresh to a later turn of the UI thread instead of running it inside
        // the current call.
        fontsRecyclerView.post(Runnable { notifyDataSetChanged() })
    }

    interface OnFontPickerClickListener {
        fun onFontPickerClick(font: FontModel, position: Int)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fontTextView: TextView
        var parentView: ConstraintLayout
        /**
         * Read from the freshly inflated TextView before any font is applied, so onBindViewHolder
         * can restore it for rows whose font file is not used.
         */
        var defaultTypeface: Typeface?
        init {
            fontTextView = itemView.findViewById(R.id.fontTextView)
            defaultTypeface = fontTextView.typeface
            parentView = itemView.findViewById(R.id.parentView)
            itemView.setOnClickListener {
                // The position is read at tap time, so it reflects moves made after binding.
                // NO_POSITION, as during a removal, is ignored.
                val position = getAdapterPosition()
                if (onFontPickerClickListener != null && position != RecyclerView.NO_POSITION) {
                    onFontPickerClickListener!!.onFontPickerClick(
                        fontsList.get(position),
                        position
                    )
                }
            }
        }
    }
}
