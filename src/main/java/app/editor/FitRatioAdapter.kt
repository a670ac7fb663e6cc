/*
 * Shows fit-ratio entries as a single-choice RecyclerView list. Each row shows a title and an
 * image, and the selected row gets a tinted title and a visible indicator. Tapping another row
 * moves the selection, rebinds every row and reports the tapped model to the listener. The
 * selection is kept only in this adapter.
 */
package app.editor

import ai.prinolix.gsearch.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.FitRatioModel

class FitRatioAdapter(private var filterElementsList: List<FitRatioModel>,
                             private val context: Context,private val fitFilterClick : OnFitFilterClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first entry shows as selected before any tap.
     */
    private var selectedPosition = 0
    inner class FitViewHolder(var mBinding: FitRatioItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    /**
     * Overwritten on each onCreateViewHolder call; every holder keeps its own binding.
     */
    private lateinit var bindingItem: FitRatioItemBinding

    override fun getItemCount(): Int {
        return this.filterElementsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ratioModel: FitRatioModel = filterElementsList[position]
        if (holder is FitViewHolder) {
            val binding = holder.mBinding
            binding.title.text = ratioModel.title
            if (selectedPosition == holder.layoutPosition){
                binding.title.setTextColor(ContextCompat.getColor(context,R.color.purple_200))
                binding.indicator.visibility = View.VISIBLE
            }else{
                binding.title.setTextColor(ContextCompat.getColor(context,R.color.white))
                binding.indicator.visibility = View.INVISIBLE
            }



            // Every row loads its unselected image, even the selected one; results use the disk
            // cache but skip the memory cache.
            ImageLoader.with(context)
                .load(ratioModel.unSelectedImage)
                .diskCacheStrategy(DiskCachePolicy.ALL)
                .skipMemoryCache(true)
                .into(binding.image)

            binding.container.setOnClickListener {
                // The position is read when the click happens, not taken from the bind. A tap on
                // the row that is already selected does nothing, so the listener is not called
                // again for it.
                val actualPosition = holder.layoutPosition
                if (selectedPosition != actualPosition){
                    selectedPosition = actualPosition
                    this.notifyDataSetChanged()
                    fitFilterClick.onFilterClick(ratioModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        bindingItem = FitRatioItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val view = bindingItem
        return FitViewHolder(view)

    }

    interface OnFitFilterClickListener{
        fun onFilterClick(fitRatioModel : FitRatioModel)
    }
}
