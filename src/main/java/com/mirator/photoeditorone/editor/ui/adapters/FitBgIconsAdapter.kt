/*
 * Shows a row of icons, one per FitElement.FitColor, and keeps one row marked as selected by
 * showing its underline. Each bind finds the icon from the item's cOrig string, first through a
 * lookup by resource name and then through a fixed chain of names mapped to compiled drawables,
 * and then sets the underline from selectedPosition. A tap changes selectedPosition, rebinds every
 * row with notifyDataSetChanged and, only when the selection moved, reports the item and its
 * position to the OnSelectionListener. selectedPosition is the only state that binding, clicks and
 * resetSelection share.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirator.AiBlurEditor.R
import com.mirator.AiBlurEditor.databinding.BgColorFitListItemBinding
import com.mirator.photoeditorone.editor.models.FitElement

class FitBgIconsAdapter(
    private var fitColorList: List<FitElement.FitColor>,
    private val context: Context,
    private val onSelect : OnSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var bindingItem: BgColorFitListItemBinding
    /**
     * Starts at 2, so the third row is underlined before any tap, and resetSelection returns it to
     * 2. With fewer than three items no position equals 2, so no row shows the underline until the
     * user taps one.
     */
    private var selectedPosition = 2

    /**
     * Receives the tapped color item and its adapter position, and only when the tap moves the
     * selection to a new row.
     */
    interface OnSelectionListener {
        fun onSelection(item: FitElement.FitColor, position: Int)
    }

    override fun getItemCount(): Int {
        return fitColorList.size
    }

    /**
     * Binding has two steps: choosing the icon from cOrig, then showing or hiding the underline.
     * The click listener is set on every bind, so it always holds this bind's position and model.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = fitColorList[position]
        if (holder is MyItemsHolder) {
            val holderItem = holder
            val mBinding = holderItem.mBinding
            // getIdentifier looks up a drawable whose resource name equals cOrig inside this app's
            // package and returns 0 when none has that name.
            val idByName = context.resources.getIdentifier(model.cOrig, "drawable", context.packageName)
            mBinding.itemIcon.setImageResource(idByName)
            // The chain below then compares cOrig against fixed names, ignoring case, and on a
            // match sets the drawable through its compiled R reference, replacing the result of
            // the lookup above. For example, a cOrig of "ORIGNAL_2_FIT" matches here and shows
            // R.drawable.orignal_2_fit.
            if (model.cOrig.equals("orignal_2_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_2_fit)
            } else if (model.cOrig.equals("orignal_3_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_3_fit)
            } else if (model.cOrig.equals("orignal_1_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_1_fit)
            } else if (model.cOrig.equals("orignal_4_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_4_fit)
            } else if (model.cOrig.equals("orignal_5_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_5_fit)
            } else if (model.cOrig.equals("orignal_6_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_6_fit)
            } else if (model.cOrig.equals("orignal_7_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_7_fit)
            } else if (model.cOrig.equals("orignal_8_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_8_fit)
            } else if (model.cOrig.equals("orignal_9_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_9_fit)
            } else if (model.cOrig.equals("orignal_10_fit", ignoreCase = true)) {
                // Each name is tested only once, so the order of the branches does not change
                // which drawable is chosen.
                mBinding.itemIcon.setImageResource(R.drawable.orignal_10_fit)
            } else if (model.cOrig.equals("orignal_11_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_11_fit)
            } else if (model.cOrig.equals("orignal_12_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_12_fit)
            } else if (model.cOrig.equals("orignal_13_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_13_fit)
            } else if (model.cOrig.equals("orignal_14_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_14_fit)
            } else if (model.cOrig.equals("orignal_15_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_15_fit)
            } else if (model.cOrig.equals("orignal_16_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_16_fit)
            } else if (model.cOrig.equals("orignal_17_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_17_fit)
            } else if (model.cOrig.equals("orignal_18_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_18_fit)
            } else if (model.cOrig.equals("orignal_19_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_19_fit)
            } else if (model.cOrig.equals("orignal_20_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_20_fit)
            } else if (model.cOrig.equals("orignal_21_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_21_fit)
            } else if (model.cOrig.equals("orignal_22_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_22_fit)
            } else if (model.cOrig.equals("orignal_23_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_23_fit)
            } else if (model.cOrig.equals("orignal_24_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_24_fit)
            } else if (model.cOrig.equals("orignal_25_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_25_fit)
            } else if (model.cOrig.equals("orignal_26_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_26_fit)
            } else if (model.cOrig.equals("orignal_27_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_27_fit)
            } else if (model.cOrig.equals("orignal_28_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_28_fit)
            } else if (model.cOrig.equals("orignal_29_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_29_fit)
            } else if (model.cOrig.equals("orignal_30_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_30_fit)
            } else if (model.cOrig.equals("orignal_31_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_31_fit)
            } else if (model.cOrig.equals("orignal_32_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_32_fit)
            } else if (model.cOrig.equals("orignal_33_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_33_fit)
            } else if (model.cOrig.equals("orignal_34_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_34_fit)
            } else if (model.cOrig.equals("orignal_35_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_35_fit)
            } else if (model.cOrig.equals("orignal_36_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_36_fit)
            } else if (model.cOrig.equals("orignal_37_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_37_fit)
            } else if (model.cOrig.equals("orignal_38_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_38_fit)
            } else if (model.cOrig.equals("orignal_39_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_39_fit)
            } else if (model.cOrig.equals("orignal_40_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_40_fit)
            } else if (model.cOrig.equals("orignal_41_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_41_fit)
            } else if (model.cOrig.equals("orignal_42_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_42_fit)
            } else if (model.cOrig.equals("orignal_43_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_43_fit)
            } else if (model.cOrig.equals("orignal_44_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_44_fit)
            } else if (model.cOrig.equals("orignal_45_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_45_fit)
            } else if (model.cOrig.equals("orignal_46_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_46_fit)
            } else if (model.cOrig.equals("orignal_47_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_47_fit)
            } else if (model.cOrig.equals("orignal_48_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_48_fit)
            } else if (model.cOrig.equals("orignal_49_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_49_fit)
            } else if (model.cOrig.equals("orignal_50_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_50_fit)
            } else if (model.cOrig.equals("orignal_51_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_51_fit)
            } else if (model.cOrig.equals("orignal_52_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_52_fit)
            } else if (model.cOrig.equals("orignal_53_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_53_fit)
            } else if (model.cOrig.equals("orignal_54_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_54_fit)
            } else if (model.cOrig.equals("orignal_55_fit", ignoreCase = true)) {
                // The names handled by the chain run from 1 to 55 and then from 61 to 64; a cOrig
                // outside these sets keeps whatever drawable the getIdentifier lookup produced.
                mBinding.itemIcon.setImageResource(R.drawable.orignal_55_fit)
            } else if (model.cOrig.equals("orignal_61_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_61_fit)
            } else if (model.cOrig.equals("orignal_62_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_62_fit)
            } else if (model.cOrig.equals("orignal_63_fit", ignoreCase = true)) {
                mBinding.itemIcon.setImageResource(R.drawable.orignal_63_fit)
            } else if (model.cOrig.equals("orignal_64_fit", ignoreCase = true)) {
                // The chain has no else branch, so an unmatched name leaves the icon exactly as
                // the lookup set it.
                mBinding.itemIcon.setImageResource(R.drawable.orignal_64_fit)
            }

            // Compares against the position passed to this bind, not the holder's layout position;
            // this is enough here because every change of selection rebinds all rows.
            if (selectedPosition == position) {
                mBinding.textUnderLine.setVisibility(View.VISIBLE)
            } else {
                mBinding.textUnderLine.setVisibility(View.INVISIBLE)
            }

            // For example, with selectedPosition at 2, a tap on row 5 sets it to 5 and rebinds
            // every row: row 5 shows its underline, row 2 hides it, and the listener receives row
            // 5's model with position 5.
            mBinding.mainContentView.setOnClickListener {
                // A tap on the row that is already selected still rebinds every row but skips the
                // listener, so the listener hears only about real changes. The assignment in the
                // else branch leaves the value as it was.
                if (selectedPosition != position) {
                    selectedPosition = position
                    notifyDataSetChanged()
                    onSelect.onSelection(model, selectedPosition)
                } else {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * bindingItem is overwritten on each inflation, so it refers only to the last row created;
     * each holder keeps its own binding in mBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        bindingItem = BgColorFitListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyItemsHolder(bindingItem)
    }

    /**
     * Holds the inflated binding so that onBindViewHolder can reach the icon, the underline and
     * the clickable content view.
     */
    inner class MyItemsHolder(var mBinding: BgColorFitListItemBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot())

    /**
     * Puts the underline back on the third row and rebinds every row; the listener is not called,
     * so any state kept by its owner is left unchanged.
     */
    fun resetSelection() {
        selectedPosition = 2
        notifyDataSetChanged()
    }
}
