/*
 * Opens WebImageActivity on thumb and original URLs served by a local MockWebServer, with the
 * google flag set. openShown waits until the original image view is visible. One test checks that
 * the original is saved to AppConfig.webBackgroundFile and that, after the delay, the screen
 * starts BGActivity with stock set and finishes. The other checks that pressing back during the
 * preview means nothing is started even after that delay. tearDown shuts the server down after
 * each test.
 */
package com.mirator.ui.web

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.editor.AppConfig
import com.mirator.AiBlurEditor.R
import com.mirator.ui.background.BGActivity
import com.mirator.ui.EditorSession.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebImageActivityTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds a blank 40×30 PNG in a new Buffer on every call, because each response reads its body
     * out of the buffer.
     */
    private fun png(): Buffer {
        val bytes = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes)
        return Buffer().write(bytes.toByteArray())
    }

    /** Opens the screen on an image the local server serves, and waits until its original shows. */
    private fun openShown(): WebImageActivity {
        server.dispatcher = object : Dispatcher() {
            // Every path, thumb or original, gets the same PNG.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(png())
        }
        server.start()
        val intent = Intent(app, WebImageActivity::class.java)
            .putExtra("thumburl", server.url("/t/1.jpg").toString())
            .putExtra("originalurl", server.url("/o/1.jpg").toString())
            .putExtra("google", true)
        val activity = Robolectric.buildActivity(WebImageActivity::class.java, intent).setup().get()
        // The screen is returned only once the original view is visible, which is the point the
        // tests start from.
        waitUntil { activity.findViewById<View>(R.id.imageViewOriginal).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun originalIsSavedShownAndBecomesTheBackground() {
        val activity = openShown()
        assertTrue(AppConfig.webBackgroundFile(activity).exists())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLoader).visibility)

        // After the delay (no interstitial here) the image goes to the background editor.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BGActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("stock", false))
        // A webtemp.jpg is written into the same folder as the background file.
        assertTrue(File(AppConfig.webBackgroundFile(activity).parentFile, "webtemp.jpg").exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnThePreviewDoesNotOpenTheBackgroundEditor() {
        val activity = openShown()
        activity.onBackPressed()
        // Advances the main looper 1 s past AppConfig.delayMillis, so the delayed start would
        // already have run if back had not stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.delayMillis + 1000))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
