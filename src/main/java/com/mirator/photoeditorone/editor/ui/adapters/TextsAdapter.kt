/*
 * Shows text style presets in a RecyclerView and reports a tapped row's item to the listener given
 * to the constructor. Each row previews its text with the item's font colour, size, background and
 * optional font file. The adapter reads straight from the list it was given, so a bind shows
 * whatever that list holds at the moment. Each holder keeps the typeface its layout started with
 * to fall back on.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirator.AiBlurEditor.R
import com.mirator.AiBlurEditor.databinding.TextListingItemBinding
import com.mirator.photoeditorone.editor.models.TextElements
import app.editor.StickerFileUtils
import kotlin.math.roundToInt
import java.io.File

/**
 * The list is shared, not copied: click handling indexes into it, so changes made to it elsewhere
 * must be followed by a notify call.
 */
class TextsAdapter(val list : ArrayList<TextElements.TextElement.CItem>, val context: Context
                    ,private val textOnClick : OnTextSelectedListener) : RecyclerView.Adapter<TextsAdapter.MyItemsHolder>() {

        private fun Int.dp(): Int {
            val density = context.resources.displayMetrics.density
            // Converts dp to pixels after adding 0.5 and then rounding, e.g. 8 at density 1.5
            // gives 12.5, which rounds to 13.
            return (this * density + 0.5f).roundToInt()
        }
    private lateinit var bindingItem : TextListingItemBinding
        interface OnTextSelectedListener{
            fun onTextSelected(obj : TextElements.TextElement.CItem)
        }
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: MyItemsHolder, position: Int) {
            val item = list[position]
            holder.bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyItemsHolder {
            bindingItem = TextListingItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return MyItemsHolder(bindingItem)
        }

        inner class MyItemsHolder(var mBinding : TextListingItemBinding) : RecyclerView.ViewHolder(mBinding.root){
            /**
             * Captured once when the holder is created, before any bind can replace it, so every
             * rebind can reset to the layout's own typeface.
             */
            private val defaultTypeface: Typeface? = mBinding.itemTitle.typeface
            fun bind(textDataObj: TextElements.TextElement.CItem) {
                // Color.parseColor throws on an unparsable string, and this call sits outside the
                // try below.
                val fontColor = Color.parseColor(textDataObj.iFontColor)
                val fontFamily1 = textDataObj.iFontFamily
                val fontSize = textDataObj.iFontSize
                // An empty background string maps to 0, which is fully transparent.
                val itemBackgroundColor = if(textDataObj.iBackgroundColor.isNotEmpty()){
                    Color.parseColor(textDataObj.iBackgroundColor)
                }else{
                    0
                }
                val itemMargin8Dp = 8.dp()
                val itemMargin4Dp = 4.dp()
                // A colour that parses to 0 also lands in the else branch.
                if(itemBackgroundColor != 0){
                    var text = textDataObj.iText.toString()
                    // Only the value "1", in any case, selects the round stroke shape; anything
                    // else uses the selector shape.
                    val isHighlightSpecifiedForAll = textDataObj.iBackgroundType.equals("1", ignoreCase = true)
                    if (isHighlightSpecifiedForAll) {
                        mBinding.itemTitle.background = ContextCompat.getDrawable(context, R.drawable.bg_round_stroke)
                    } else {
                        mBinding.itemTitle.background = ContextCompat.getDrawable(context, R.drawable.bg_item_selector)
                    }
                    (mBinding.itemTitle.background.mutate() as GradientDrawable).setColor(itemBackgroundColor)
                }else{
                    mBinding.itemTitle.background = ContextCompat.getDrawable(context, R.drawable.bg_item_selector)
                    (mBinding.itemTitle.background as GradientDrawable).setColor(0)
                }

                mBinding.itemTitle.text = textDataObj.iText
                mBinding.itemTitle.setTextColor(fontColor)
                mBinding.itemTitle.textSize = fontSize.toFloat()

                // If the font family is empty or the font file is missing, the holder's original
                // typeface is used. A RuntimeException from loading the font is logged and binding
                // continues.
                mBinding.itemTitle.typeface = defaultTypeface
                try {
                    if (fontFamily1.isNotEmpty()) {
                        val fontPath = StickerFileUtils.buildFontPath(context, "Fonts", fontFamily1, ".ttf")
                        val file = File(fontPath)
                        if (file.exists()) {
                            val fontFromFile = Typeface.createFromFile(fontPath)
                            mBinding.itemTitle.typeface = fontFromFile
                        }
                    }
                } catch (e: RuntimeException) {
                    Log.d("TAG", "Unable to create font : " , e)
                }
                mBinding.mainWrapper.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The position is read when the click happens rather than at bind time, so
                        // the listener gets the item at the row's current position.
                        textOnClick.onTextSelected(
                            list[adapterPosition]
                        )
                    }
                })
            }
        }

}
