// STAND-IN for the Google Play Store's billing service (reached on a device through Play Billing
// 4.0.0 by VyroPaymentClient). This machine has no Play Store, so PaymentFactory hands out this
// store when the system property ai.prinolix.payments.store is "stand-in". It answers unpaid: it
// knows no products, holds no purchases, and no purchase succeeds. Only tests put products or
// purchases into it.
package ai.prinolix.payments

import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PaymentResponseCode
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.VyroPurchase
import ai.prinolix.payments.models.VyroPurchaseRecord
import ai.prinolix.payments.models.VyroSkuDetails
import android.app.Activity

object StandInPaymentClient : PaymentClient {

    /** Products the store offers, by type; empty unless a test adds some. */
    val products = mutableMapOf<SkuType, List<VyroSkuDetails>>()

    /** Purchases the store holds, by type; empty (unpaid) unless a test adds some. */
    val purchases = mutableMapOf<SkuType, List<VyroPurchase>>()

    override suspend fun purchaseSku(activity: Activity, skuDetails: VyroSkuDetails): PaymentResource<VyroPurchase> =
        PaymentResource.Error(PaymentResponseCode.BILLING_UNAVAILABLE, "No Play Store on this machine [BILLING_UNAVAILABLE]")

    override suspend fun getPurchaseHistory(skuType: SkuType): PaymentResource<List<VyroPurchaseRecord>> =
        PaymentResource.Success(emptyList())

    override suspend fun getSkuDetails(skuIds: List<String>, skuType: SkuType): PaymentResource<List<VyroSkuDetails>> =
        PaymentResource.Success(products[skuType].orEmpty().filter { it.sku in skuIds })

    override suspend fun getActivePurchases(skuType: SkuType): PaymentResource<List<VyroPurchase>> =
        PaymentResource.Success(purchases[skuType].orEmpty())

    override suspend fun acknowledgePurchase(purchase: VyroPurchase): PaymentResource<Unit> =
        if (purchases.values.any { purchase in it }) PaymentResource.Success(Unit)
        else PaymentResource.Error(PaymentResponseCode.ITEM_NOT_OWNED, "Not owned [ITEM_NOT_OWNED]")

    override suspend fun consumePurchase(purchase: VyroPurchase): PaymentResource<String> =
        if (purchases.values.any { purchase in it }) PaymentResource.Success(purchase.purchaseToken)
        else PaymentResource.Error(PaymentResponseCode.ITEM_NOT_OWNED, "Not owned [ITEM_NOT_OWNED]")
}
