/*
 * Exercises the blur editor screen under Robolectric with native graphics, with ShadowGPUImage
 * replacing GPUImage's renderer. GPU styles return their input unfiltered, while each filter they
 * set is recorded in order. Each test builds a session with session(): a 60x40 grey photo whose
 * cut-out is its left 30 columns. It then opens the activity, picks a tab through openTab and a
 * style through clickRow on the current fragment's list, and waits with waitFor until the
 * session's semiBitmap appears. Pixel (10,20) lies inside the person and (50,20) outside, so
 * checks there show whether an effect touched only the background.
 */
package com.mirator.ui.blur

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.BlurSessionHolder
import app.editor.FilterRepository
import app.editor.PresetLists
import caldator.GaussianFilter
import caldator.HighPassFilter
import com.mirator.AiBlurEditor.R
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.ui.blur.fragment.BlurFragment
import com.mirator.ui.eraser.EraserActivity
import com.mirator.ui.home.HomeActivity
import com.mirator.ui.purchase.PurchaseActivity
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGPUImage::class], instrumentedPackages = ["jp.co.cyberagent.android.gpuimage"])
class BlurActivityTest {

    /**
     * A mid grey with equal channels, so a tint or brightening shows up as a change in a single
     * channel.
     */
    private val grey = Color.rgb(128, 128, 128)
    /**
     * Both fields are set only by open(), so each test must call session() and then open() before
     * using them.
     */
    private lateinit var controller: ActivityController<BlurActivity>
    private lateinit var activity: BlurActivity

    /** A 60x40 grey photo whose person is its left half. */
    private fun session(withCutOut: Boolean = true): BlurSessionHolder {
        val original = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(grey) }
        val cutOut = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        // Columns 0 to 29 become opaque grey; the right half stays transparent, as createBitmap
        // leaves it, so the person is the left half.
        for (x in 0 until 30) for (y in 0 until 40) cutOut.setPixel(x, y, grey)
        return BlurSessionHolder().apply {
            bitmapsModel.originalBitmap = original
            // Passing false leaves the cut-out null, which the screen answers by going home.
            bitmapsModel.transparentBitmap = if (withCutOut) cutOut else null
            bitmapsModel.imageWidth = 60
            bitmapsModel.imageHeight = 40
            // Assigned last, so the activity only ever reads a fully filled holder.
            BlurSessionHolder.instance = this
        }
    }

    private fun open() {
        // setup() runs the lifecycle to resume; idle() then drains the work it posted.
        controller = Robolectric.buildActivity(BlurActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    @Before
    fun setUp() {
        ShadowGPUImage.filters.clear()
    }

    @After
    fun tearDown() {
        BlurSessionHolder.instance = null
        PresetLists.group1.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, while the effect's background work goes on. */
    private fun waitFor(done: () -> Boolean) {
        // A 10-second deadline; the 20 ms sleeps let background threads progress between looper
        // runs.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // A last idle delivers results posted just as the condition turned true; if the deadline
        // passed first, the assertion fails with "timed out".
        idle()
        assertTrue("timed out", done())
    }

    private fun shown(): Bitmap? = (activity.binding.imageView1.drawable as? BitmapDrawable)?.bitmap

    /**
     * Reads the current session each time, so callers see the latest result bitmap rather than a
     * captured one.
     */
    private val semi get() = BlurSessionHolder.instance!!.bitmapsModel.semiBitmap

    private fun openTab(position: Int) {
        clickRow(activity.binding.featuresRecycler, position)
    }

    private fun clickRow(recycler: RecyclerView, position: Int) {
        // The RecyclerView binds view holders only after measure and layout; 1080 wide and at most
        // 300 high lets the rows at the asked positions be bound.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        val row = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<View>(R.id.rowParentLayout) ?: row).performClick()
        idle()
    }

    private fun effectRows(): RecyclerView =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
            .findViewById(R.id.backgroundRecycler)

    @Test
    fun opensWithThePhotoTheToolsAndTheBlurTab() {
        val session = session()
        open()
        // assertSame requires the original bitmap object itself on screen, not a copy of it.
        assertSame(session.bitmapsModel.originalBitmap, shown())
        assertNotNull(activity.binding.wholeViewLayout.drawable)
        // Seven tabs; the tests below use positions 1 to 6 through openTab.
        assertEquals(7, activity.binding.featuresRecycler.adapter!!.itemCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is BlurFragment)
        // The activity component set the injected field.
        assertNotNull(activity.remoteConfiguration)
    }

    @Test
    fun withoutTheCutOutTheEditorGoesHome() {
        session(withCutOut = false)
        open()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlurStyleBlursTheBackgroundAndKeepsThePerson() {
        session()
        open()
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        assertSame(semi, shown())
        assertEquals(View.VISIBLE, activity.binding.globalSeekbar.visibility)
        // The person's pixel keeps the exact original grey, so the style blurred only the
        // background.
        assertEquals(grey, semi!!.getPixel(10, 20))
    }

    @Test
    fun theSecondStyleBlursOnTheGpu() {
        session()
        open()
        clickRow(effectRows(), 1)
        waitFor { semi != null }
        // single() requires exactly one filter to have been set, and that it be the Gaussian blur.
        assertTrue(ShadowGPUImage.filters.single() is GPUImageGaussianBlurFilter)
        assertSame(semi, shown())
    }

    @Test
    fun aLockedStyleOpensThePurchaseScreen() {
        session()
        // Locks style index 1 of the blur tab.
        PresetLists.group1.add(1)
        open()
        clickRow(effectRows(), 1)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // No effect ran, so no result bitmap exists.
        assertNull(semi)
    }

    @Test
    fun bokehRunsItsTwoGpuPassesAndShowsTheResult() {
        session()
        open()
        openTab(1)
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        // The bokeh passes must run in this order: Gaussian first, then high-pass.
        assertTrue(ShadowGPUImage.filters[0] is GaussianFilter)
        assertTrue(ShadowGPUImage.filters[1] is HighPassFilter)
        assertSame(semi, shown())
    }

    @Test
    fun relightColoursTheSceneAroundThePerson() {
        session()
        open()
        openTab(2)
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        assertEquals(grey, semi!!.getPixel(10, 20))
        // The original grey has equal channels, so red above blue outside the person shows that
        // the relight tinted the background.
        assertTrue(Color.red(semi!!.getPixel(50, 20)) > Color.blue(semi!!.getPixel(50, 20)))
    }

    @Test
    fun snowCoversThePersonUntilTheFocusIsToggled() {
        session()
        open()
        openTab(3)
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        assertEquals(View.VISIBLE, activity.binding.userFocus.visibility)
        // Column 29 is the person's rightmost column; at first the snow covers it.
        assertNotEquals(grey, semi!!.getPixel(29, 20))
        val first = semi
        activity.binding.userFocus.performClick()
        // Toggling the focus reruns the effect into a new bitmap, so the test compares by
        // identity.
        waitFor { semi !== first }
        assertEquals(grey, semi!!.getPixel(29, 20))
    }

    @Test
    fun anOverlayLiesBehindThePerson() {
        session()
        open()
        openTab(4)
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        assertEquals(grey, semi!!.getPixel(10, 20))
        assertNotEquals(grey, semi!!.getPixel(50, 20))
    }

    @Test
    fun aFilterIsBlendedOverTheEditedPhoto() {
        session()
        // Sixteen blank 8x8 bitmaps give the filter tab rows to show; the finally block empties
        // this shared list even when an assertion fails.
        repeat(16) { FilterRepository.filterList.add(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
        try {
            open()
            openTab(5)
            clickRow(effectRows(), 0)
            // Filter 0 is mono; grey stays grey, so the blend shows as the new semi bitmap.
            waitFor { semi != null }
            assertSame(semi, shown())
            assertEquals(grey, semi!!.getPixel(50, 20))
        } finally {
            FilterRepository.filterList.clear()
        }
    }

    @Test
    fun anAdjustmentFollowsTheSliderAndResets() {
        session()
        open()
        openTab(6)
        clickRow(effectRows(), 1)
        assertEquals(View.VISIBLE, activity.binding.tvReset.visibility)
        // Drag the slider to its right end: brightness 100.
        val bar = activity.binding.globalSeekbar
        // A down and up at the bar's right edge moves the slider to its maximum of 100.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width.toFloat(), 5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.width.toFloat(), 5f, 0))
        idle()
        assertEquals(100, bar.progress)
        // A red channel above 128 outside the person shows the brightening was applied.
        assertTrue(Color.red(semi!!.getPixel(50, 20)) > 128)
        activity.binding.tvReset.performClick()
        idle()
        // Reset puts the slider back at the midpoint 50 and the pixel back to the original grey.
        assertEquals(50, activity.binding.globalSeekbar.progress)
        assertEquals(grey, semi!!.getPixel(50, 20))
    }

    @Test
    fun compareShowsTheOriginalAndSaveAppliesAndOpensTheEditor() {
        val session = session()
        open()
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        val result = semi
        // While ivCompare is pressed, the original is shown; releasing it restores the result.
        activity.binding.ivCompare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertSame(session.bitmapsModel.originalBitmap, shown())
        activity.binding.ivCompare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertSame(result, shown())
        activity.binding.tvSave.performClick()
        // Save stores the current result object as the edited bitmap before starting the editor.
        assertSame(result, session.bitmapsModel.editedBitmap)
        assertEquals(EditorMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun saveWithNoEffectHandsOnThePhoto() {
        val session = session()
        open()
        activity.binding.tvSave.performClick()
        // With no effect chosen, the original bitmap itself is handed on.
        assertSame(session.bitmapsModel.originalBitmap, session.bitmapsModel.editedBitmap)
    }

    @Test
    fun saveAfterCancelHandsOnThePictureShown() {
        val session = session()
        open()
        openTab(2)
        // Row 3 of the relight tab is picked, so the cancel below discards a finished result.
        clickRow(effectRows(), 3)
        waitFor { semi != null }
        activity.binding.ivClose.performClick()
        activity.binding.tvSave.performClick()
        // After a cancel, save hands on exactly the picture on screen.
        assertSame(shown(), session.bitmapsModel.editedBitmap)
    }

    @Test
    fun aRefinedMaskRerunsTheLastBlurStyle() {
        session()
        open()
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        activity.binding.ivSetFocus.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EraserActivity::class.java.name, request.intent.component!!.className)
        // Clearing the result first means the wait below can pass only if the refined mask reran
        // the last style.
        BlurSessionHolder.instance!!.bitmapsModel.semiBitmap = null
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("in_focus", true))
        waitFor { semi != null }
    }

    @Test
    fun cancelShowsTheEditedPhotoAgain() {
        val session = session()
        open()
        clickRow(effectRows(), 0)
        waitFor { semi != null }
        activity.binding.ivClose.performClick()
        // Cancel shows the edited bitmap again and hides the compare button.
        assertSame(session.bitmapsModel.editedBitmap, shown())
        assertEquals(View.GONE, activity.binding.ivCompare.visibility)
    }
}
