package ai.prinolix.payments

import ai.prinolix.payments.implementation.VyroPaymentClient
import android.content.Context
import com.android.billingclient.api.BillingClient

object PaymentFactory {

    /**
     * The system property that names the store: "stand-in" gives [StandInPaymentClient] (stubs/),
     * for machines without the Play Store; anything else gives Play Billing.
     */
    const val STORE_PROPERTY = "ai.prinolix.payments.store"

    /**
     * Play Billing needs pending purchases enabled before build() (billing 3 and later).
     */
    @JvmStatic
    fun getClient(context: Context): PaymentClient =
        if (System.getProperty(STORE_PROPERTY) == "stand-in") StandInPaymentClient
        else VyroPaymentClient { BillingClient.newBuilder(context).enablePendingPurchases() }
}
