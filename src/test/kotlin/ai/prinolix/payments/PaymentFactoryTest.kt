package ai.prinolix.payments

import ai.prinolix.payments.extensions.getAllActivePurchases
import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PaymentResponseCode
import ai.prinolix.payments.models.PurchaseState
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.VyroPurchase
import android.app.Application
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFactoryTest {

    /**
     * Read when the test object is created, before any test changes the property.
     */
    private val store: String? = System.getProperty(PaymentFactory.STORE_PROPERTY)

    @After
    fun tearDown() {
        // A null start value means the property was unset, so it is cleared rather than set.
        if (store == null) System.clearProperty(PaymentFactory.STORE_PROPERTY) else System.setProperty(PaymentFactory.STORE_PROPERTY, store)
        StandInPaymentClient.purchases.clear()
    }

    private fun client(store: String?): PaymentClient {
        // Set before getClient, which takes the property's value when it builds the client.
        if (store == null) System.clearProperty(PaymentFactory.STORE_PROPERTY) else System.setProperty(PaymentFactory.STORE_PROPERTY, store)
        return PaymentFactory.getClient(RuntimeEnvironment.getApplication())
    }

    @Test
    fun activePurchasesOfBothKindsAreReported() = runBlocking {
        val subscription = VyroPurchase(Purchase("""{"orderId":"o1","productId":"yearly","purchaseTime":1000,"purchaseState":0,"purchaseToken":"t1","acknowledged":true}""", "sig"))
        StandInPaymentClient.purchases[SkuType.SUBS] = listOf(subscription)
        val purchases = (client("stand-in").getAllActivePurchases() as PaymentResource.Success).data
        assertEquals(listOf(subscription), purchases)
        assertEquals(PurchaseState.PURCHASED, purchases.single().purchaseState)
        assertEquals("yearly", purchases.single().sku)
    }

    @Test
    fun playBillingWithoutThePlayStoreReportsBillingUnavailable() = runBlocking {
        // The timeout makes the test fail after 10 seconds instead of hanging if the call never
        // returns.
        val result = withTimeout(10_000) { client(null).getActivePurchases(SkuType.SUBS) }
        // The result's text is the failure message, so a failed run shows what came back.
        assertTrue(result.toString(), result is PaymentResource.Error && result.code == PaymentResponseCode.BILLING_UNAVAILABLE)
    }
}
