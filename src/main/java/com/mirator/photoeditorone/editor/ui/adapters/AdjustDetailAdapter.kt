/*
 * Binds one row per AdjustDetailModel and remembers one selected row, which is the only row that
 * shows its underline. Each bind sets the title, the premium badge and an icon from
 * IconResourceMap, then attaches a click handler. The handler reads selectedPosition and may
 * change it. Tapping an unlocked row moves the selection and calls OnSelectionListener. Tapping a
 * locked row leaves the selection alone and calls onUnSubscribe. The affected rows are redrawn
 * through notifyItemChanged, so the underline follows the selection.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirator.AiBlurEditor.databinding.AdjustDetailItemBinding
import com.mirator.photoeditorone.editor.models.AdjustDetailModel
import app.editor.AppConfig
import app.editor.IconResourceMap
import java.util.Locale

/**
 * Rows show an icon and title per AdjustDetailModel. Premium rows behave differently while AppConfig.isSubscribed is
 * false: they show a badge and a tap goes to onUnSubscribe instead of selecting.
 */
class AdjustDetailAdapter(
    private var list: List<AdjustDetailModel>,
    private val context: Context,
    private val onClick: OnSelectionListener,
    private val onUnSubscribe: (AdjustDetailModel) -> Unit={}
) : RecyclerView.Adapter<AdjustDetailAdapter.MyItemsHolder>() {
    // -1 means no row is selected yet, so no bound position matches it and every underline stays
    // hidden.
    private var selectedPosition = -1
    // Holds only the binding inflated most recently. Each holder keeps its own binding in
    // mBinding, and that is what binding uses.
    private lateinit var bindingItem: AdjustDetailItemBinding

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyItemsHolder, position: Int) {
        val model: AdjustDetailModel = list[position]
        val mBinding = holder.mBinding

        mBinding.titleName.text = model.title

        // The badge uses the same premium-and-unsubscribed test as the click handler, so a row
        // shows the badge exactly when a tap on it is routed to onUnSubscribe.
        mBinding.ivPremium.visibility = if (model.isPremium && !AppConfig.isSubscribed) View.VISIBLE else View.GONE

        // Locale.ROOT keeps lowercasing the same under every device locale. The lowercased name
        // must be a key in IconResourceMap.iconResources, or the !! throws during binding.
        mBinding.itemIcon.setImageResource(
            IconResourceMap.iconResources[model.image.lowercase(Locale.ROOT)]!!
        )

        if (selectedPosition == position) {
            // INVISIBLE rather than GONE keeps the underline's space in the layout, so rows keep
            // the same height whether or not they are selected.
            mBinding.textUnderLine.visibility = View.VISIBLE
        } else {
            mBinding.textUnderLine.visibility = View.INVISIBLE
        }

        // The listener captures the position from bind time. Example: selectedPosition 2, tap
        // unlocked row 5: rows 5 and 2 are redrawn, selectedPosition becomes 5, and
        // onSelection(list[5], 5) is called. Tapping row 2 again only redraws row 2.
        mBinding.mainWrapper.setOnClickListener {
            notifyItemChanged(position)
            if (selectedPosition != position) {
                notifyItemChanged(selectedPosition)
                if(list[position].isPremium && !AppConfig.isSubscribed){
                    onUnSubscribe(list[position])
                }else{
                    selectedPosition = position
                    onClick.onSelection(list[position], selectedPosition)
                }
            }
        }
    }

    inner class MyItemsHolder(var mBinding: AdjustDetailItemBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyItemsHolder {
        bindingItem = AdjustDetailItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyItemsHolder(bindingItem)
    }

    interface OnSelectionListener {
        /**
         * Receives the chosen model and its position, which is now the adapter's selectedPosition.
         */
        fun onSelection(model: AdjustDetailModel, selectedPosition: Int)
    }
}
