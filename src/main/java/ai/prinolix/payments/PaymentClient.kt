package ai.prinolix.payments

import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.VyroPurchase
import ai.prinolix.payments.models.VyroPurchaseRecord
import ai.prinolix.payments.models.VyroSkuDetails
import android.app.Activity

/**
 * The store's billing operations. Each answers a [PaymentResource]: Success with its data, or
 * Error with the store's response code.
 */
interface PaymentClient {

    suspend fun purchaseSku(activity: Activity, skuDetails: VyroSkuDetails): PaymentResource<VyroPurchase>

    suspend fun getPurchaseHistory(skuType: SkuType): PaymentResource<List<VyroPurchaseRecord>>

    suspend fun getSkuDetails(skuIds: List<String>, skuType: SkuType): PaymentResource<List<VyroSkuDetails>>

    suspend fun getActivePurchases(skuType: SkuType): PaymentResource<List<VyroPurchase>>

    suspend fun acknowledgePurchase(purchase: VyroPurchase): PaymentResource<Unit>

    suspend fun consumePurchase(purchase: VyroPurchase): PaymentResource<String>
}
