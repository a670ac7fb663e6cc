/*
 * Tests the image search fragment against a local MockWebServer. setUp points
 * GsearchConfig.baseUrl at the server, and tearDown restores the real address so the global
 * setting does not leak into other tests. The dispatcher answers /search with whatever
 * searchAnswer holds at that moment, /o/ with a small generated PNG and anything else with 404, so
 * each test sets searchAnswer before the request it expects. item() and page() build result pages
 * out of rg_meta divs holding JSON. Each test opens the fragment in a plain activity and polls
 * with waitUntil until the asynchronous UI catches up.
 */
package ai.prinolix.gsearch

import ai.prinolix.gsearch.Config as GsearchConfig
import ai.prinolix.gsearch.factories.GsearchFactory
import ai.prinolix.gsearch.factories.GsearchSettings
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsearchFragmentTest {

    private val server = MockWebServer()
    /**
     * This is read when the test class is constructed, before setUp replaces it, so tearDown can
     * put it back.
     */
    private val realBaseUrl = GsearchConfig.baseUrl

    /** The answer to each search: its status and body. */
    private var searchAnswer = MockResponse()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The dispatcher runs on the server's thread. request.path includes the query, and
            // only its prefix is tested.
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/search")) searchAnswer
                else if (request.path!!.startsWith("/o/")) MockResponse().setBody(Buffer().write(png()))
                else MockResponse().setResponseCode(404)
        }
        server.start()
        // This has to be set before any fragment is created, because the first search goes out on
        // first display.
        GsearchConfig.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        GsearchConfig.baseUrl = realBaseUrl
        server.shutdown()
    }

    /**
     * ou points at /o/<id>.jpg, which the dispatcher serves, and tu points at /t/<id>.jpg, which
     * gets a 404. ow defaults to 800.
     */
    private fun item(id: Int, ow: String = "800") =
        """<div class="rg_meta">{"id":"$id","oh":"600","ow":"$ow","ou":"${server.url("/o/$id.jpg")}","tu":"${server.url("/t/$id.jpg")}"}</div>"""

    /**
     * Called with no items, this gives a page with no rg_meta at all, which is the no-results
     * case.
     */
    private fun page(vararg items: String) = MockResponse().setBody("<html><body>${items.joinToString("")}</body></html>")

    /**
     * Runs up to 300 rounds of 20 ms of virtual looper time plus 10 ms of real sleep, so server
     * and network threads get wall-clock time to answer.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    private fun openSearch(settings: GsearchSettings = GsearchSettings()): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GsearchFactory.newInstance(settings))
            .commitNow()
        return activity
    }

    /**
     * Takes as many requests as the server has counted, in arrival order, and keeps only the
     * search paths, dropping image fetches.
     */
    private fun searchRequests() = (1..server.requestCount).map { server.takeRequest().path!! }.filter { it.startsWith("/search") }

    @Test
    fun searchesAndShowsTheResultsServedHere() {
        // An item that lacks a field is left out.
        searchAnswer = page(item(1), item(2), """<div class="rg_meta">{"id":"3","oh":"1"}</div>""")
        val activity = openSearch()
        val grid = activity.findViewById<RecyclerView>(R.id.rvImages)

        // The default query is sent on first display, to the normal (not faces-only) search.
        waitUntil { grid.childCount == 2 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mediaContainer).visibility)

        // A typed query is sent with the keyboard's search action.
        searchAnswer = page(item(4))
        val search = activity.findViewById<TextInputEditText>(R.id.etSearch)
        search.setText("cats")
        // Calls the field's editor-action handling as a keyboard search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { grid.adapter?.itemCount == 1 }

        val searches = searchRequests()
        assertEquals(2, searches.size)
        // The path is also the failure message, so a failure shows what was sent. The first search
        // carries the default query Celebrities and the tbs=isz:lt filter.
        assertTrue(searches[0], searches[0].contains("tbs=isz:lt") && searches[0].endsWith("&q=Celebrities"))
        assertTrue(searches[1], searches[1].endsWith("&q=cats"))
    }

    private fun png(): ByteArray {
        val out = ByteArrayOutputStream()
        // The 40 by 30 size lets a test recognise a bitmap that came from this server.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    @Test
    fun aTappedImageIsPreviewedAndHandedOut() {
        searchAnswer = page(item(1))
        val activity = openSearch()
        val grid = activity.findViewById<RecyclerView>(R.id.rvImages)
        waitUntil { grid.childCount == 1 }
        val viewModel = ViewModelProvider(activity)[GsearchViewModel::class.java]
        var picked: Bitmap? = null
        viewModel.imageSelected.observeForever { picked = it.peekContent() }
        // A tap opens the preview sheet, which loads the full image from the "ou" address; "Use" hands
        // that bitmap out.
        grid.getChildAt(0).performClick()
        // The preview sheet is a dialog, found through ShadowDialog as the one shown last.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val sheet = ShadowDialog.getLatestDialog()
        val use = sheet.findViewById<View>(R.id.bUse)
        // The sheet loads from /o/1.jpg, and waiting for isEnabled keeps the click from racing
        // that load.
        waitUntil { use.isEnabled }
        use.performClick()
        waitUntil { picked != null }
        // 40 by 30 matches png(), so the bitmap is the served full image and not a thumbnail,
        // since those get 404.
        assertEquals(40 to 30, picked!!.width to picked!!.height)
    }

    @Test
    fun facesFilterUsesTheFacesSearch() {
        searchAnswer = page(item(1))
        val activity = openSearch(GsearchSettings(filterFaces = true))
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvImages).adapter?.itemCount == 1 }
        // single() also asserts that exactly one search was made.
        assertTrue(searchRequests().single().contains("tbs=itp:face"))
    }

    @Test
    fun aFailedSearchOrNoResultShowsTheErrorView() {
        // A 500 status makes the first search fail.
        searchAnswer = MockResponse().setResponseCode(500)
        val activity = openSearch()
        val error = activity.findViewById<TextView>(R.id.tvError)
        waitUntil { error.text.isNotEmpty() }
        // A failed request shows the please-connect text, not the no-images one.
        assertEquals(activity.getString(R.string.gsearch_please_connect), error.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorContainer).visibility)

        // Retry (the snackbar's action) asks again; an answer without results says so.
        searchAnswer = page()
        // The snackbar's action button is found by Material's own id in the activity's view tree.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // The second answer is an empty page, so the text switches to the no-images string.
        waitUntil { error.text.toString() == activity.getString(R.string.gsearch_no_images) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorContainer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mediaContainer).visibility)
    }
}
