/*
 * Checks whether the app's subscription is active and stores the answer in AppConfig.
 * checkSubscription fetches all active purchases, passes them to acknowledgeActivePurchases first,
 * then saves whether any purchase counts as active. A fetch error only shows a toast.
 */
package app.editor

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.PaymentFactory
import ai.prinolix.payments.extensions.getAllActivePurchases
import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PurchaseState
import ai.prinolix.payments.models.VyroPurchase
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BillingManager {

    suspend fun checkSubscription(context: Context) {
        val paymentClient = PaymentFactory.getClient(context)

        when (val result = paymentClient.getAllActivePurchases()) {
            is PaymentResource.Success -> {
                acknowledgeActivePurchases(result.data,paymentClient,context)
                // The flag is read from the list as it was fetched. It is true only when some
                // entry is PURCHASED and already acknowledged, and an empty list stores false.
                val hasActiveSubscription = result.data.any { item ->
                    item.purchaseState == PurchaseState.PURCHASED && item.isAcknowledged
                }

                AppConfig.saveBoolean(context, "KEY_SUBSCRIBED_VYRO", hasActiveSubscription)
                // This is set only on success. An error, or any other result kind, leaves both the
                // stored flag and this marker unchanged.
                AppConfig.valuesFetched = true
            }

            is PaymentResource.Error -> {
                toast(context, "Error fetching purchases")
            }

            else -> {}
        }
    }

    suspend fun acknowledgeActivePurchases(subscriptions: List<VyroPurchase>, paymentClient: PaymentClient, context: Context) {
        subscriptions.forEach { purchase ->
            if ((purchase.purchaseState == PurchaseState.PURCHASED) && !purchase.isAcknowledged) {
                paymentClient.acknowledgePurchase(purchase)
                val purchaseTime = purchase.purchaseTime
                val dateFormat = SimpleDateFormat("EEE, MMM d, yyyy", Locale.ROOT)
                // If formatting throws, the exception's text appears in the toast in place of the
                // date.
                val dateString = try {
                    dateFormat.format(Date(purchaseTime))
                } catch (e: Exception) {
                    e.toString()
                }
                toast(context, "Your purchase at time $dateString was acknowledged")
            }
        }
    }
}
