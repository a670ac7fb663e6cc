package com.mirator.ui.purchase

import ai.prinolix.payments.StandInPaymentClient
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.VyroSkuDetails
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor.AppConfig
import com.android.billingclient.api.SkuDetails
import com.mirator.AiBlurEditor.R
import com.mirator.ui.EditorSession.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    private fun sku(key: String, type: String, price: String, micros: Long) = VyroSkuDetails(
        SkuDetails("""{"productId":"$key","type":"$type","price":"$price","price_amount_micros":$micros,"price_currency_code":"USD","title":"t","description":"d"}""")
    )

    @After
    fun emptyStore() {
        StandInPaymentClient.products.clear()
    }

    private fun open(): PurchaseActivity {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        waitUntil { activity.skuDetailsMap != null }
        return activity
    }

    private fun text(activity: PurchaseActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun storePricesAreShownAndBuyingStaysUnpaidHere() {
        StandInPaymentClient.products[SkuType.SUBS] = listOf(
            sku(AppConfig.YearlyKey, "subs", "$52.00", 52_000_000), sku(AppConfig.WeeklyKey, "subs", "$4.00", 4_000_000)
        )
        StandInPaymentClient.products[SkuType.INAPP] = listOf(sku(AppConfig.onetapKey, "inapp", "$99.00", 99_000_000))
        val activity = open()
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.premiumRecyclerView).adapter!!.itemCount)
        assertEquals("$52.00/Yearly", text(activity, R.id.yearlyAmount))
        assertEquals("USD 4/Month", text(activity, R.id.perMonthAmount))
        assertEquals("$4.00", text(activity, R.id.weekAmount))
        assertEquals("$99.00", text(activity, R.id.lifetimeAmount))
        // A year at 1 a week instead of 4 a week.
        assertEquals("Save 75%", text(activity, R.id.lifeSaveText))

        activity.findViewById<TextView>(R.id.continueBtn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to proceed with purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(AppConfig.isSubscribed)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun choosingAPlanMakesItTheOneToBuy() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.weekPackage).performClick()
        assertEquals(AppConfig.WeeklyKey, activity.yearlyKey)
        activity.findViewById<android.view.View>(R.id.lifetimePackage).performClick()
        assertEquals(AppConfig.onetapKey, activity.yearlyKey)
    }

    @Test
    fun restoreWithoutPurchasesStaysUnpaid() {
        val activity = open()
        activity.findViewById<TextView>(R.id.textView6).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No purchase to restore", ShadowToast.getTextOfLatestToast())
        assertFalse(AppConfig.isSubscribed)
        assertFalse(activity.isFinishing)
    }
}
