/*
 * Wraps the Android billing library behind PaymentClient, turning each billing operation into a
 * suspend call that returns a PaymentResource. Each method invokes the builder lambda anew and
 * runs its work through the withClient or withPurchaseListener extensions. A
 * BillingResponseException raised inside is caught per method and mapped to PaymentResource.Error
 * with its code and message, while other exceptions propagate. The class keeps no state between
 * calls beyond the builder lambda.
 */
package ai.prinolix.payments.implementation

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.exceptions.BillingResponseException
import ai.prinolix.payments.extensions.acknowledgePurchase
import ai.prinolix.payments.extensions.consumeAsync
import ai.prinolix.payments.extensions.queryPurchaseHistoryAsync
import ai.prinolix.payments.extensions.queryPurchasesAsync
import ai.prinolix.payments.extensions.querySkuDetailsAsync
import ai.prinolix.payments.extensions.success
import ai.prinolix.payments.extensions.withClient
import ai.prinolix.payments.extensions.withPurchaseListener
import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PaymentResponseCode
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.VyroPurchase
import ai.prinolix.payments.models.VyroPurchaseRecord
import ai.prinolix.payments.models.VyroSkuDetails

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.SkuDetailsParams

/**
 * The lambda is called once per operation, so every method starts from whatever builder it returns
 * at that moment.
 */
class VyroPaymentClient(val builder: () -> BillingClient.Builder) :
    PaymentClient {

    override suspend fun purchaseSku(
        activity: Activity,
        skuDetails: VyroSkuDetails,
    ): PaymentResource<VyroPurchase> = try {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails.skuDetails)
            .build()

        // Only the first purchase whose skus contain the requested sku is kept; any other
        // purchases delivered with it are dropped.
        val purchase = builder().withPurchaseListener { launchBillingFlow(activity, params) }
            .firstOrNull { it.skus.contains(skuDetails.sku) }

        // A null result (no purchase listing the requested sku) is thrown as an ERROR-coded
        // exception, which the catch below turns into PaymentResource.Error, so callers never
        // receive null.
        purchase?.let { PaymentResource.Success(VyroPurchase(purchase = it)) }
            ?: throw BillingResponseException("No such purchase", PaymentResponseCode.ERROR)

    } catch (e: BillingResponseException) {
        // Only BillingResponseException is mapped here; any other exception escapes to the caller.
        PaymentResource.Error(e.code, e.message)
    }

    override suspend fun getPurchaseHistory(skuType: SkuType): PaymentResource<List<VyroPurchaseRecord>> = try {
        builder().withClient {
            val history = it.queryPurchaseHistoryAsync(skuType.toString())
            // Each history entry is wrapped through the constructor reference, and an empty
            // history yields Success with an empty list.
            PaymentResource.Success(history.map(::VyroPurchaseRecord))
        }

    } catch (e: BillingResponseException) {
        PaymentResource.Error(e.code, e.message)
    }

    override suspend fun getSkuDetails(skuIds: List<String>, skuType: SkuType): PaymentResource<List<VyroSkuDetails>> = try {
        // The sku ids and the type both go into one request, so all ids are looked up under the
        // same type.
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuIds)
            .setType(skuType.toString())
            .build()

        builder().withClient {
            val skuDetailsList = it.querySkuDetailsAsync(params)
            PaymentResource.Success(skuDetailsList.map(::VyroSkuDetails))
        }

    } catch (e: BillingResponseException) {
        PaymentResource.Error(e.code, e.message)
    }

    override suspend fun getActivePurchases(skuType: SkuType): PaymentResource<List<VyroPurchase>> = try {
        val activePurchases = builder().withClient { client ->
            client.queryPurchasesAsync(skuType.toString()).run {
                // Unlike the other methods, a failed billing result here is checked inline rather
                // than thrown. The exception is built only to derive the code and message, so the
                // outer catch sees only exceptions raised by withClient or the query itself.
                when {
                    billingResult.success -> PaymentResource.Success(purchasesList.map(::VyroPurchase))
                    else -> BillingResponseException(billingResult).let {
                        PaymentResource.Error<List<VyroPurchase>>(it.code, it.message)
                    }
                }
            }
        }
        activePurchases

    } catch (e: BillingResponseException) {
        PaymentResource.Error(e.code, e.message)
    }

    override suspend fun acknowledgePurchase(purchase: VyroPurchase): PaymentResource<Unit> = try {
        builder().withClient {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The call's return value is not inspected, so Success is reported whenever it
            // completes without throwing BillingResponseException.
            it.acknowledgePurchase(params)
            PaymentResource.Success(Unit)
        }

    } catch (e: BillingResponseException) {
        PaymentResource.Error(e.code, e.message)
    }

    override suspend fun consumePurchase(purchase: VyroPurchase): PaymentResource<String> = try {
        builder().withClient {
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The string that consumeAsync returns is passed through unchanged as the success
            // value.
            val purchaseToken = it.consumeAsync(params)
            PaymentResource.Success(purchaseToken)
        }

    } catch (e: BillingResponseException) {
        PaymentResource.Error(e.code, e.message)
    }
}
