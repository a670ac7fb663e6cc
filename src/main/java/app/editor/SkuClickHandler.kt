package app.editor

import com.mirator.ui.purchase.PurchaseActivity

/** Makes [skuViewHolder]'s plan the one Continue buys, and shows it as the only one selected. */
class SkuClickHandler(
    private val activity: PurchaseActivity,
    private val skuViewHolder: PurchaseActivity.SkuViewHolder
) : () -> Unit {
    override fun invoke() {
        activity.skuViewHolderList.forEach { it.deselect() }
        skuViewHolder.select()
        activity.yearlyKey = skuViewHolder.skuKey
    }
}
