/*
 * Lists fonts in a RecyclerView, showing each row in its own font file and highlighting the
 * selected row. Rows are drawn from the shared FontModel list, which the adapter holds by
 * reference. A tap calls selectFont, which clears every isSelected flag, sets the tapped one and
 * posts a full rebind, so exactly one row is highlighted afterward.
 */
package app.editor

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

class FontAdapter(
    private val context: Context,
    private val colorPickerColors: MutableList<FontModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var listener: FontSelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(2131558484, parent, false)
        return FontViewHolder(view)
    }

    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fontViewHolder = holder as FontViewHolder
        val fontModel = colorPickerColors[position]
        val font = File(fontModel.fontPath)
        // Missing files and paths containing "testing" get back the typeface the row was created
        // with.
        if (font.exists() && !fontModel.fontPath.contains("testing")) {
            fontViewHolder.fontTextView.typeface = Typeface.createFromFile(fontModel.fontPath)
        } else {
            fontViewHolder.fontTextView.typeface = fontViewHolder.defaultTypeface
        }
        // Both branches set the border and the text color, because holders are recycled and would
        // otherwise keep another row's look. Selected rows get the stroked border with black text,
        // and the others get the square border with white text.
        if (fontModel.isSelected) {
            fontViewHolder.parentView.setBackgroundResource(R.drawable.stroke_image_border)
            fontViewHolder.fontTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        } else {
            fontViewHolder.parentView.setBackgroundResource(R.drawable.squire_image_border)
            fontViewHolder.fontTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    ai.prinolix.gsearch.R.color.white
                )
            )
        }
    }


    inner class FontViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val fontTextView: TextView = itemView.findViewById(R.id.fontTextView)
        /**
         * Captured from the inflated layout before any bind changes it, so a recycled holder can
         * be reset to it.
         */
        val defaultTypeface: Typeface? = fontTextView.typeface
        val parentView : ConstraintLayout = itemView.findViewById(R.id.parentView)
        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is removed or waiting for a rebind
                // after notifyDataSetChanged, and such taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Casts itemView.parent to RecyclerView, so rows must be direct children of
                    // the list.
                    selectFont(position, itemView.parent as RecyclerView)
                }
            }
        }
    }

    interface FontSelectionListener

    /**
     * Synchronized on the adapter so concurrent calls don't interleave flag updates. The rebind is
     * posted to the view's message queue and runs later. position must be a valid index or the
     * lookup throws.
     */
    @Synchronized
    fun selectFont(position: Int, fontsRecyclerView: RecyclerView) {
        for (i in colorPickerColors.indices) {
            colorPickerColors[i].isSelected = false
        }
        colorPickerColors[position].isSelected = true
        fontsRecyclerView.post { notifyDataSetChanged() }
    }
}
