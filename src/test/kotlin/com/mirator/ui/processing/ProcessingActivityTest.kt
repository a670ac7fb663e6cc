/*
 * Runs ProcessingActivity on a picked photo and checks where it goes next. pick() sets
 * BlurSessionHolder's static path, uri and pendingProcessing flag, and process() opens the screen,
 * waits for the next started activity and checks that it finishes. Tests cover the cut-out bitmaps
 * and the saved PNGs, the extras that choose the editor, a session that already has a cut-out, too
 * little storage for the model via the DeviceStorage shadow, and a file that is not an image.
 */
package com.mirator.ui.processing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import app.editor.BlurSessionHolder
import app.editor.FilterRepository
import com.mirator.ui.background.BGActivity
import com.mirator.ui.blur.BlurActivity
import com.mirator.ui.drip.DripActivity
import com.mirator.ui.selector.ImageSelectorActivity
import com.mirator.ui.EditorSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceStorage::class])
class ProcessingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshSession() {
        // A new holder for each test keeps one test's cut-out from reaching the next. freeBytes is
        // reset to 1 GiB because one test lowers it, and it lives in a companion object.
        BlurSessionHolder.instance = BlurSessionHolder()
        DeviceStorage.freeBytes = 1L shl 30
    }

    /** The selector's pick: a grey photo with a red figure in the middle. */
    private fun pick(file: File = File(app.cacheDir, "photo.png")) {
        // The file is written once and reused. The photo is 80×100 grey with a red block from (25,
        // 25) to (55, 85), so (40, 55) lies inside the figure and (2, 2) lies in the background.
        if (!file.exists()) {
            val photo = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888)
            Canvas(photo).apply { drawColor(Color.GRAY); clipRect(25, 25, 55, 85); drawColor(Color.RED) }
            file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        BlurSessionHolder.path = file.path
        BlurSessionHolder.uri = android.net.Uri.fromFile(file)
        BlurSessionHolder.pendingProcessing = true
    }

    private fun process(extra: String? = null): Intent {
        val intent = Intent(app, ProcessingActivity::class.java)
        if (extra != null) intent.putExtra(extra, true)
        val activity = Robolectric.buildActivity(ProcessingActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop stores the first non-null
        // one.
        waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        assertTrue(activity.isFinishing)
        return next!!
    }

    @Test
    fun photoIsCutOutSavedAndOpensTheBlurEditor() {
        pick()
        assertEquals(BlurActivity::class.java.name, process().component!!.className)
        val model = BlurSessionHolder.instance!!.bitmapsModel
        val cutOut = model.transparentBitmap!!
        assertEquals(80, model.originalBitmap!!.width)
        // The person stays, the background around it is cut away.
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)))
        assertTrue(Color.alpha(cutOut.getPixel(40, 55)) > 200 && Color.red(cutOut.getPixel(40, 55)) > 200)
        val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path + "/WebImages")
        assertTrue(File(dir, "transparentHit.png").exists())
        assertTrue(File(dir, "transparentMaskHit.png").exists())
        // Processing clears the pending flag, which is why the next test calls pick() again before
        // each run.
        assertTrue(!BlurSessionHolder.pendingProcessing)
        // The blur editor's filter thumbnails are made from the photo too.
        waitUntil { FilterRepository.filterList.size == FilterRepository.FILTER_COUNT }
    }

    @Test
    fun extrasChooseTheBackgroundOrDripEditor() {
        pick()
        assertEquals(BGActivity::class.java.name, process("bg").component!!.className)
        // Picked again because the first run cleared pendingProcessing.
        pick()
        assertEquals(DripActivity::class.java.name, process("dp").component!!.className)
    }

    @Test
    fun sessionAlreadyCutOutGoesOnWithoutProcessing() {
        val model = BlurSessionHolder.instance!!.bitmapsModel
        val cutOut = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        model.originalBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        model.transparentBitmap = cutOut
        // With the flag off and a path to no file, the screen still goes to the blur editor and
        // leaves the same cut-out object in place.
        BlurSessionHolder.pendingProcessing = false
        BlurSessionHolder.path = "/nowhere/photo.png"
        assertEquals(BlurActivity::class.java.name, process().component!!.className)
        assertTrue(model.transparentBitmap === cutOut)
    }

    @Test
    fun withoutSpaceForTheModelThePhotoStaysWhole() {
        // 1 MiB against the default 1 GiB. The background corner then keeps alpha 255, so no
        // cut-out was made.
        DeviceStorage.freeBytes = 1024 * 1024
        pick()
        assertEquals(BlurActivity::class.java.name, process().component!!.className)
        assertEquals(255, Color.alpha(BlurSessionHolder.instance!!.bitmapsModel.transparentBitmap!!.getPixel(2, 2)))
    }

    @Test
    fun unreadablePhotoGoesBackToTheSelector() {
        // A text file as the picked photo sends the user back to the selector with the shown
        // toast.
        val notAPhoto = File(app.cacheDir, "notes.txt").apply { writeText("not a photo") }
        pick(notAPhoto)
        assertEquals(ImageSelectorActivity::class.java.name, process().component!!.className)
        assertEquals("Image can not be processed", ShadowToast.getTextOfLatestToast())
    }
}
