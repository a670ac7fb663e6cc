// STAND-IN for the Google Play Store's billing service (reached on a device through Play Billing
// 4.0.0 by VyroPaymentClient). This machine has no Play Store, so PaymentFactory hands out this
// store when the system property ai.prinolix.payments.store is "stand-in". Like a Play Store it
// offers the products set up for the app (products.json beside this file), but it answers unpaid:
// it holds no purchases, and no purchase succeeds. Only tests put purchases into it.
package ai.prinolix.payments

import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PaymentResponseCode
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.VyroPurchase
import ai.prinolix.payments.models.VyroPurchaseRecord
import ai.prinolix.payments.models.VyroSkuDetails
import android.app.Activity
import com.android.billingclient.api.SkuDetails
import org.json.JSONArray

object StandInPaymentClient : PaymentClient {

    /** Products the store offers: the app's subscriptions and one-time product, from products.json. */
    private val products: List<VyroSkuDetails> = JSONArray(javaClass.getResource("products.json")!!.readText())
        .let { json -> List(json.length()) { VyroSkuDetails(SkuDetails(json.getJSONObject(it).toString())) } }

    /** Purchases the store holds, by type; empty (unpaid) unless a test adds some. */
    val purchases = mutableMapOf<SkuType, List<VyroPurchase>>()

    override suspend fun purchaseSku(activity: Activity, skuDetails: VyroSkuDetails): PaymentResource<VyroPurchase> =
        PaymentResource.Error(PaymentResponseCode.BILLING_UNAVAILABLE, "No Play Store on this machine [BILLING_UNAVAILABLE]")

    override suspend fun getPurchaseHistory(skuType: SkuType): PaymentResource<List<VyroPurchaseRecord>> =
        PaymentResource.Success(emptyList())

    override suspend fun getSkuDetails(skuIds: List<String>, skuType: SkuType): PaymentResource<List<VyroSkuDetails>> =
        PaymentResource.Success(products.filter { it.type == skuType.toString() && it.sku in skuIds })

    override suspend fun getActivePurchases(skuType: SkuType): PaymentResource<List<VyroPurchase>> =
        PaymentResource.Success(purchases[skuType].orEmpty())

    override suspend fun acknowledgePurchase(purchase: VyroPurchase): PaymentResource<Unit> =
        if (purchases.values.any { purchase in it }) PaymentResource.Success(Unit)
        else PaymentResource.Error(PaymentResponseCode.ITEM_NOT_OWNED, "Not owned [ITEM_NOT_OWNED]")

    override suspend fun consumePurchase(purchase: VyroPurchase): PaymentResource<String> =
        if (purchases.values.any { purchase in it }) PaymentResource.Success(purchase.purchaseToken)
        else PaymentResource.Error(PaymentResponseCode.ITEM_NOT_OWNED, "Not owned [ITEM_NOT_OWNED]")
}
