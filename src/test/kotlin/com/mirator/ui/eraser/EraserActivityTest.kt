/*
 * Drives EraserActivity under Robolectric with native graphics. Before each test, setUp writes a
 * full-size opaque magenta mask PNG into the Pictures/WebImages folder, where the screen loads its
 * mask from. Tests open the screen, dispatch a one-finger stroke through real touch events, and
 * read the alpha of the EraserView's bitmap at its centre pixel. They wait for the undo stack to
 * reach the expected size before reading pixels. Done is checked through BlurSessionHolder's
 * transparentBitmap and the activity's result.
 */
package com.mirator.ui.eraser

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.editor.BlurSessionHolder
import app.editor.EraserView
import com.mirator.ui.EditorSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraserActivityTest {

    /**
     * Rewritten in setUp for every test. One test deletes it before opening, and another
     * overwrites it with a translucent colour.
     */
    private lateinit var maskFile: File

    @Before
    fun setUp() {
        EditorSession.fill()
        // The silhouette that processing saves for the eraser.
        val pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
        // mkdirs creates the WebImages folder when it is missing, so opening the output stream on
        // the file does not fail.
        maskFile = File(File(pictures + "/WebImages").apply { mkdirs() }, "transparentMaskHit.png")
        maskFile.outputStream().use {
            // Every pixel is opaque magenta at the session's size, so an untouched centre reads
            // alpha 255. The quality argument of 100 has no effect on lossless PNG.
            Bitmap.createBitmap(EditorSession.WIDTH, EditorSession.HEIGHT, Bitmap.Config.ARGB_8888)
                .apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun open(): EraserActivity {
        // setup() takes the activity through create, start and resume before the wait begins.
        val activity = Robolectric.buildActivity(EraserActivity::class.java).setup().get()
        // Returns only once the view has both its parent and its scale detector, so tests can
        // dispatch touches and click buttons right away.
        EditorSession.waitUntil { activity.modelStore?.parent != null && activity.modelStore?.scaleDetector != null }
        return activity
    }

    /** One finger drawn across the middle of the mask, in the view's coordinates. */
    private fun stroke(view: EraserView) {
        // This is the bitmap's left edge when it is centred in the view: a view 300 wide with a
        // bitmap 200 wide gives x = 50. y adds half the session height to the top edge to reach
        // the middle row.
        val x = (view.viewWidth - view.bmWidth) / 2f
        val y = (view.viewHeight - view.bmHeight) / 2f + EditorSession.HEIGHT / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x + 5, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + 55, y, 0))
        // Renders once on an offscreen canvas between the move and the lift, so the view's drawing
        // runs while the finger is still down.
        view.draw(Canvas(Bitmap.createBitmap(view.viewWidth, view.viewHeight, Bitmap.Config.ARGB_8888)))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x + 55, y, 0))
    }

    /**
     * Reads the view's own bitmap at the session's centre pixel, which is the point the stroke
     * rows and the assertions share.
     */
    private fun middleAlpha(view: EraserView) = Color.alpha(view.bm!!.getPixel(EditorSession.WIDTH / 2, EditorSession.HEIGHT / 2))

    @Test
    fun opensWithTheMaskOverThePhoto() {
        val activity = open()
        // The view is attached to binding.viewRelative, and its bitmap has the session width.
        assertSame(activity.binding.viewRelative, activity.modelStore!!.parent)
        assertEquals(EditorSession.WIDTH, activity.modelStore!!.bm!!.width)
        assertEquals(255, middleAlpha(activity.modelStore!!))
    }

    @Test
    fun opensWithoutAMaskWhenNoneWasSaved() {
        // With the mask gone, modelStore never appears, so open() would never return. The test
        // waits on the loader being hidden instead.
        maskFile.delete()
        val activity = Robolectric.buildActivity(EraserActivity::class.java).setup().get()
        EditorSession.waitUntil { activity.binding.icLoader.visibility == View.GONE }
        assertNull(activity.modelStore)
    }

    @Test
    fun anEraseStrokeClearsTheMaskAndUndoRedoReplayIt() {
        val activity = open()
        val view = activity.modelStore!!
        stroke(view)
        // Pixels are read only after the stroke has been pushed as one undo entry.
        EditorSession.waitUntil { view.undoStack.size == 1 }
        assertEquals(0, middleAlpha(view))
        // Undo brings the centre back to 255 and moves that one entry onto the redo stack. Redo
        // then erases it again.
        activity.binding.undoIV.performClick()
        assertEquals(255, middleAlpha(view))
        assertEquals(1, view.redoStack.size)
        activity.binding.redoIV.performClick()
        assertEquals(0, middleAlpha(view))
    }

    @Test
    fun restoreModePaintsTheMaskBack() {
        val activity = open()
        val view = activity.modelStore!!
        stroke(view)
        EditorSession.waitUntil { view.undoStack.size == 1 }
        // ivCut switches drawingMode to 1. The same stroke then pushes a second undo entry.
        activity.binding.ivCut.performClick()
        assertEquals(1, view.drawingMode)
        stroke(view)
        EditorSession.waitUntil { view.undoStack.size == 2 }
        // Restored pixels are kept whole: Done takes the mask's alpha as the cut-out's.
        assertEquals(255, middleAlpha(view))
    }

    @Test
    fun doneGivesTheEditorANewCutOut() {
        val activity = open()
        // The cut-out is captured before Done, so assertNotSame shows that Done stores a different
        // bitmap object.
        val before = BlurSessionHolder.instance!!.bitmapsModel.transparentBitmap
        stroke(activity.modelStore!!)
        EditorSession.waitUntil { activity.modelStore!!.undoStack.size == 1 }
        activity.binding.ivNext.performClick()
        val cutOut = BlurSessionHolder.instance!!.bitmapsModel.transparentBitmap!!
        assertNotSame(before, cutOut)
        // The stroked centre is fully clear. Pixel (1, 1), outside the stroke, is opaque blue
        // rather than the mask's magenta, so only alpha comes from the mask.
        assertEquals(0, Color.alpha(cutOut.getPixel(EditorSession.WIDTH / 2, EditorSession.HEIGHT / 2)))
        assertEquals(Color.BLUE, cutOut.getPixel(1, 1))
        // Done returns RESULT_OK with in_focus set to true and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("in_focus", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun doneWithNoStrokeKeepsTheCutOutsAlpha() {
        // The mask processing leaves for a cut-out whose background is not fully clear.
        maskFile.outputStream().use {
            // Alpha 30 everywhere. With no stroke made, the cut-out's corner keeps exactly that
            // alpha after Done.
            Bitmap.createBitmap(EditorSession.WIDTH, EditorSession.HEIGHT, Bitmap.Config.ARGB_8888)
                .apply { eraseColor(Color.argb(30, 76, 175, 80)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = open()
        activity.binding.ivNext.performClick()
        assertEquals(30, Color.alpha(BlurSessionHolder.instance!!.bitmapsModel.transparentBitmap!!.getPixel(1, 1)))
    }
}
