/*
 * Robolectric tests of DownloadManager.downloadFile against a local MockWebServer that serves an
 * in-memory zip or an error status. The download helper starts a download into a Fonts folder
 * under the activity's external files dir, then keeps idling the main looper until
 * ResponseCallBack reports success or failure. The tests check that the zip's entries are unpacked
 * into that folder, that a 404 reaches onError, and that a download outliving its destroyed
 * activity still unpacks but calls neither callback.
 */
package com.prinolix.downloadlib.main

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.prinolix.downloadlib.R
import com.prinolix.downloadlib.events.ResponseCallBack
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server, and
     * tearDown shuts it down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Turns name-to-text pairs into zip bytes wrapped in an okio Buffer for MockResponse.setBody;
     * for example, "a.ttf" to "font a" becomes one entry holding those six bytes.
     */
    private fun zip(vararg files: Pair<String, String>): Buffer {
        val bytes = ByteArrayOutputStream()
        // use closes the ZipOutputStream before the bytes are read, and closing writes the
        // archive's central directory; without it the zip would be incomplete.
        ZipOutputStream(bytes).use { zip ->
            files.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return Buffer().write(bytes.toByteArray())
    }

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), because AppCompatActivity needs an AppCompat theme once
        // onCreate runs.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /** Downloads into a fresh Fonts folder and returns what the callback was told. */
    private fun download(answer: MockResponse): Pair<String?, Exception?> {
        server.enqueue(answer)
        val activity = activity()
        val folder = File(activity.getExternalFilesDir(null), "Fonts").path
        var done: String? = null
        var failed: Exception? = null
        DownloadManager.downloadFile(activity, object : ResponseCallBack() {
            override fun onSuccess(filePath: String) { done = filePath }
            override fun onError(error: Exception) { failed = error }
        }, folder, "Fonts", server.url("/fonts.zip").toString())
        // Each of at most 300 rounds advances the paused main looper by 20 ms and runs what is
        // due, then sleeps 10 ms of real time, so it gives up after at least 3 s.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Returns as soon as either callback has fired.
            if (done != null || failed != null) return done to failed
            Thread.sleep(10)
        }
        throw AssertionError("no callback")
    }

    @Test
    fun downloadsAZipFromThisMachineAndUnpacksIt() {
        val (folder, error) = download(MockResponse().setBody(zip("a.ttf" to "font a", "b.ttf" to "font b")))
        assertEquals(null, error)
        // The path onSuccess reported is listed to confirm that exactly the two entries were
        // unpacked.
        val files = File(folder!!).listFiles()!!.map { it.name }.sorted()
        assertEquals(listOf("a.ttf", "b.ttf"), files)
        assertEquals("font a", File(folder, "a.ttf").readText())
    }

    @Test
    fun aDownloadThatEndsAfterItsScreenClosedCallsNothingBack() {
        // The 300 ms body delay keeps the download pending while the activity is destroyed below.
        server.enqueue(MockResponse().setBody(zip("a.ttf" to "font a")).setBodyDelay(300, TimeUnit.MILLISECONDS))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val folder = File(activity.getExternalFilesDir(null), "Fonts")
        var called = false
        DownloadManager.downloadFile(activity, object : ResponseCallBack() {
            override fun onSuccess(filePath: String) { called = true }
            override fun onError(error: Exception) { called = true }
        }, folder.path, "Fonts", server.url("/fonts.zip").toString())
        // Takes the activity through pause, stop and destroy before the body has arrived.
        controller.pause().stop().destroy()
        // This loop has no early exit, since passing means no callback ever fires; it waits at
        // least 1 s.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The entry is still unpacked, so the download itself completes without its screen.
        assertEquals("font a", File(folder, "a.ttf").readText())
        assertFalse(called)
    }

    @Test
    fun aFailedDownloadIsReportedAsAnError() {
        // A 404 should reach onError with a message naming the status and leave the success path
        // unset.
        val (folder, error) = download(MockResponse().setResponseCode(404))
        assertEquals(null, folder)
        assertTrue(error.toString(), error!!.message!!.contains("404"))
    }
}
