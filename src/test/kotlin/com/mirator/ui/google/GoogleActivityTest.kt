/*
 * Runs GoogleActivity against a local MockWebServer. setUp points Config.baseUrl at the server and
 * gives GoogleImagesViewModel a fresh LiveData; tearDown restores the URL and clears
 * PresetLists.group10. The dispatcher answers any path starting with /search with searchAnswer,
 * which each test sets before opening the screen, and answers every image request with a 404.
 * Tests submit a query through the SearchView, wait on the RecyclerViews, and then inspect the
 * next started intent or the toast.
 */
package com.mirator.ui.google

import ai.prinolix.gsearch.Config
import android.view.View
import android.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.editor.PresetLists
import com.mirator.AiBlurEditor.R
import com.mirator.ui.purchase.PurchaseActivity
import com.mirator.ui.EditorSession.waitUntil
import com.mirator.ui.web.WebImageActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoogleActivityTest {

    private val server = MockWebServer()
    /**
     * Read once when the test instance is constructed, before setUp rewrites Config.baseUrl, so
     * tearDown can put the earlier value back.
     */
    private val realBaseUrl = Config.baseUrl

    /** What the search answers; image requests get nothing. */
    private var searchAnswer = MockResponse()

    @Before
    fun setUp() {
        // The dispatcher is set before start() so that the very first request is routed by it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/search")) searchAnswer else MockResponse().setResponseCode(404)
        }
        server.start()
        // server.url("/") ends in a slash, so the activity's paths are appended directly to the
        // server root.
        Config.baseUrl = server.url("/").toString()
        // A finished GoogleActivity's view model empties the shared results; none finished here.
        GoogleImagesViewModel.googleFetchedImages = MutableLiveData()
    }

    @After
    fun tearDown() {
        Config.baseUrl = realBaseUrl
        server.shutdown()
        PresetLists.group10.clear()
    }

    private fun item(id: Int) =
        """<div class="rg_meta">{"id":"$id","oh":"600","ow":"800","ou":"${server.url("/o/$id.jpg")}","tu":"${server.url("/t/$id.jpg")}"}</div>"""

    private fun search(activity: GoogleActivity, query: String) {
        // Passing true for submit runs the search as though the user had pressed enter.
        activity.findViewById<SearchView>(R.id.etSearch).setQuery(query, true)
    }

    @Test
    fun searchShowsTheResultsAndATapOpensTheImage() {
        searchAnswer = MockResponse().setBody("<html><body>${item(1)}${item(2)}</body></html>")
        val activity = Robolectric.buildActivity(GoogleActivity::class.java).setup().get()
        search(activity, "beach")
        val grid = activity.findViewById<RecyclerView>(R.id.googleImagesRecycler)
        // Waits for both items and for a bound holder at position 0, because the click below needs
        // that holder's view.
        waitUntil { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(0) != null }
        // takeRequest returns the first request recorded, which is the search. Its path ends with
        // the query.
        assertTrue(server.takeRequest().path!!.endsWith("q=beach"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.categoriesContent).visibility)
        // The fetch flag reads true after a successful search, and also after a failed one further
        // down.
        assertTrue(GoogleImagesViewModel.googleFetchMutex)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebImageActivity::class.java.name, next.component!!.className)
        assertEquals(server.url("/t/1.jpg").toString(), next.getStringExtra("thumburl"))
        assertEquals(server.url("/o/1.jpg").toString(), next.getStringExtra("originalurl"))
    }

    @Test
    fun failedSearchKeepsTheCategories() {
        // A 500 status makes the search fail. The test waits for the toast because no results will
        // arrive.
        searchAnswer = MockResponse().setResponseCode(500)
        val activity = Robolectric.buildActivity(GoogleActivity::class.java).setup().get()
        search(activity, "beach")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.categoriesContent).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progressLoader).visibility)
        assertTrue(GoogleImagesViewModel.googleFetchMutex)
    }

    @Test
    fun lockedCategoryOpensThePurchaseScreen() {
        // With 0 in group10, tapping the first popular category opens PurchaseActivity. tearDown
        // clears the list so later tests are not affected.
        PresetLists.group10.add(0)
        val activity = Robolectric.buildActivity(GoogleActivity::class.java).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.popularSearchRecyler)
        waitUntil { categories.findViewHolderForAdapterPosition(0) != null }
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
