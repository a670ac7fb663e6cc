/*
 * Shows a fixed list of PremiumFeature items in a RecyclerView, one row per item, filling each
 * row's text view with the item's title.
 */
package com.mirator.ui.purchase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirator.AiBlurEditor.databinding.ItemPremiumFeatureBinding
import com.mirator.models.premium.PremiumFeature

class PremiumFeatureAdapter(
    private val premiumList: List<PremiumFeature>
) : RecyclerView.Adapter<PremiumFeatureAdapter.PremiumViewHolder>() {
    override fun getItemCount(): Int = premiumList.size

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        // Holders are recycled across positions, so the title is rewritten on every bind.
        holder.setOnPremuimData(premiumList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        // Passes false for attachToParent because RecyclerView adds the row view itself; attaching
        // here would fail when the adapter returns it.
        return PremiumViewHolder(
            ItemPremiumFeatureBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class PremiumViewHolder(val binding: ItemPremiumFeatureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setOnPremuimData(premiumFeature: PremiumFeature) {
            binding.premiumFeatures.text = premiumFeature.title
        }
    }
}
