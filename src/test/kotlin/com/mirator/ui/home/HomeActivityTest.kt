/*
 * Opens HomeActivity under Robolectric and checks what each control starts. It checks the layout's
 * four panels and the injected remote config, and that each editor panel starts
 * ImageSelectorActivity with its own bg and dp flags and finishes Home. It also checks that the
 * pro button starts PurchaseActivity while Home stays open, and that back shows an exit dialog
 * whose No and Yes buttons either keep or close Home.
 */
package com.mirator.ui.home

import android.os.Looper
import android.widget.RelativeLayout
import com.mirator.AiBlurEditor.R
import com.mirator.ui.purchase.PurchaseActivity
import com.mirator.ui.selector.ImageSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private fun open(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun opensWithItsLayoutAndInjectedRemoteConfig() {
        val home = open()
        assertNotNull(home.findViewById(R.id.rel_photo))
        assertNotNull(home.findViewById(R.id.bg_effect))
        assertNotNull(home.findViewById(R.id.drip_effect))
        assertNotNull(home.findViewById(R.id.iv_pro))
        // Set by the activity component, as the interstitial gate reads it.
        assertTrue(home.remoteConfig.config.getValue("interstitial_ads_on_home").asBoolean())
    }

    @Test
    fun eachPanelOpensTheSelectorWithItsEditorAndClosesHome() {
        // Each triple holds a panel id and the bg and dp values expected on the started intent. A
        // new Home is opened on every pass because the previous one finishes.
        for ((panel, bg, dp) in listOf(Triple(R.id.rel_photo, false, false), Triple(R.id.bg_effect, true, false), Triple(R.id.drip_effect, false, true))) {
            val home = open()
            home.findViewById<android.view.View>(panel).performClick()
            // Idling runs any work posted to the main looper before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(ImageSelectorActivity::class.java.name, started.component!!.className)
            // The default is the opposite of the expected value, so an intent that lacks the extra
            // fails the check.
            assertEquals(bg, started.getBooleanExtra("bg", !bg))
            assertEquals(dp, started.getBooleanExtra("dp", !dp))
            assertTrue(home.isFinishing)
        }
    }

    @Test
    fun proButtonOpensThePurchaseScreenOverHome() {
        val home = open()
        home.findViewById<android.view.View>(R.id.iv_pro).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(home.isFinishing)
    }

    @Test
    fun backAsksBeforeExitAndNoKeepsHome() {
        val home = open()
        // The first back press shows the dialog and No dismisses it. The second back press
        // followed by Yes finishes Home.
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<RelativeLayout>(R.id.dialogExitLayoutNo).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<RelativeLayout>(R.id.dialogExitLayoutYes).performClick()
        assertTrue(home.isFinishing)
    }
}
