/*
 * Opens PurchaseActivity under Robolectric once the store's product details have arrived in
 * skuDetailsMap. Tests check the four plans and their price labels, and which plan key becomes
 * yearlyKey when a package is tapped. They also check that both buying and restoring here end in a
 * toast while AppConfig.isSubscribed stays false and the screen stays open.
 */
package com.mirator.ui.purchase

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor.AppConfig
import com.mirator.AiBlurEditor.R
import com.mirator.ui.EditorSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    private fun open(): PurchaseActivity {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // A non-null skuDetailsMap means the store has answered, and the price labels read below
        // depend on it.
        waitUntil { activity.skuDetailsMap != null }
        return activity
    }

    private fun text(activity: PurchaseActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun storePricesAreShownAndBuyingStaysUnpaidHere() {
        // The store offers the app's plans (stubs/ai/prinolix/payments/products.json).
        val activity = open()
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.premiumRecyclerView).adapter!!.itemCount)
        assertEquals("$29.99/Yearly", text(activity, R.id.yearlyAmount))
        assertEquals("USD 2/Month", text(activity, R.id.perMonthAmount))
        assertEquals("$2.99", text(activity, R.id.weekAmount))
        assertEquals("$49.99", text(activity, R.id.lifetimeAmount))
        // The yearly plan, chosen from the start, comes with the store's 7-day trial.
        assertEquals("7 Day Free Trial", text(activity, R.id.continueBtn))
        // A year at 29 instead of 52 weeks at 2 (the screen counts whole units of the prices).
        assertEquals("Save 73%", text(activity, R.id.lifeSaveText))

        // Continue tries to buy the plan that is currently chosen, which is the yearly one from
        // the start.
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
        // yearlyKey holds the key of whichever plan was tapped, whether weekly or lifetime.
        assertEquals(AppConfig.WeeklyKey, activity.yearlyKey)
        activity.findViewById<android.view.View>(R.id.lifetimePackage).performClick()
        assertEquals(AppConfig.onetapKey, activity.yearlyKey)
    }

    @Test
    fun restoreWithoutPurchasesStaysUnpaid() {
        val activity = open()
        // textView6 is the restore control. With nothing bought, it reports that there is no
        // purchase.
        activity.findViewById<TextView>(R.id.textView6).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No purchase to restore", ShadowToast.getTextOfLatestToast())
        assertFalse(AppConfig.isSubscribed)
        assertFalse(activity.isFinishing)
    }
}
