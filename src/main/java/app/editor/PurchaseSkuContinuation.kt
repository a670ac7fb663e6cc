package app.editor

import android.widget.Toast
import com.mirator.ui.purchase.PurchaseActivity

/**
 * Launches the purchase flow for the selected SKU and hands the
 * result to the activity.
 */
suspend fun purchaseSku(activity: PurchaseActivity) {
  val map = activity.skuDetailsMap
  // Without fetched SKU details nothing can be bought, so the user is told and the screen closes.
  if (map == null) {
    Toast.makeText(activity, "Failed to fetch subscription", Toast.LENGTH_SHORT).show()
    activity.finish()
    return
  }
  // Only the yearly key is looked up, and a missing entry throws instead of returning quietly.
  val skuDetails = map[activity.yearlyKey] ?: throw IllegalStateException("Failed to find purchase key")
  val result = activity.paymentClient.purchaseSku(activity, skuDetails)
  activity.handlePurchaseResult(result)
}
