/*
 * Opens ImageSelectorActivity with chosen boolean extras and follows both ways a photo is picked.
 * A gallery tap on a FakeMediaStore entry, and a camera result through the camera tab, both start
 * ProcessingActivity with the same extras. They also set BlurSessionHolder's path, uri and pending
 * flag, and for the camera the path holds a copy of the captured bytes. A cancelled camera starts
 * nothing, and back goes to Home.
 */
package com.mirator.ui.selector

import ai.prinolix.gallery.FakeMediaStore
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.editor.BlurSessionHolder
import com.mirator.AiBlurEditor.R
import com.mirator.ui.home.HomeActivity
import com.mirator.ui.processing.ProcessingActivity
import com.mirator.ui.EditorSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageSelectorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun forgetEarlierTestsStorage() {
        // FileProvider keeps each authority's roots for the process; every test has its own data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun open(vararg extras: String): ImageSelectorActivity {
        val intent = Intent(app, ImageSelectorActivity::class.java)
        // Each name is put on the intent as a boolean extra set to true, such as "bg" or "dp".
        extras.forEach { intent.putExtra(it, true) }
        return Robolectric.buildActivity(ImageSelectorActivity::class.java, intent).setup().get()
    }

    @Test
    fun galleryTapStartsProcessingWithThePathAndExtras() {
        // The fake store is registered under the authority "media" and holds one camera image.
        // READ_MEDIA_IMAGES is granted so the gallery can load it.
        val store = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
        store.add("/sdcard/DCIM/Camera/photo.jpg", "Camera", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, date = 300)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = open("bg")
        val grid = activity.findViewById<RecyclerView>(R.id.rvMedia)
        waitUntil { grid.childCount == 1 }
        assertEquals("Recents", activity.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.text)

        grid.getChildAt(0).findViewById<View>(R.id.cardView).performClick()
        // peek leaves the intent queued, and the next line then takes it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProcessingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("bg", false))
        assertEquals("/sdcard/DCIM/Camera/photo.jpg", BlurSessionHolder.path)
        assertEquals(Uri.fromFile(File("/sdcard/DCIM/Camera/photo.jpg")), BlurSessionHolder.uri)
        assertTrue(BlurSessionHolder.pendingProcessing)
    }

    /** Opens the camera tab and presses its button: the camera app is asked for a photo. */
    private fun takePhoto(activity: ImageSelectorActivity): Intent {
        // Page 1 holds the camera tab. Its button is looked up only after the page has been
        // created.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 1
        waitUntil { activity.findViewById<View>(R.id.take_photo) != null }
        activity.findViewById<View>(R.id.take_photo).performClick()
        // The capture request is queued both as a start for a result and as a plain start. Taking
        // it from both lists means later reads see only what the result leads to.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        return request
    }

    @Test
    fun cameraPhotoStartsProcessingWithItsCopy() {
        val activity = open("dp")
        val request = takePhoto(activity)
        val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writing bytes to EXTRA_OUTPUT stands in for the camera. Reading them back from the
        // session path shows they reached the file processing will use.
        app.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProcessingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("dp", false))
        assertEquals(listOf<Byte>(1, 2, 3), File(BlurSessionHolder.path!!).readBytes().toList())
    }

    @Test
    fun aPhotoWithAShortNameIsCopiedToo() {
        val activity = open()
        val request = takePhoto(activity)
        val photo = File(app.cacheDir, "ab.jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        activity.selectedUri = Uri.fromFile(photo)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf<Byte>(4, 5), File(BlurSessionHolder.path!!).readBytes().toList())
    }

    @Test
    fun cancelledCameraStaysOnTheSelector() {
        val activity = open()
        val request = takePhoto(activity)
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        // Idling runs any posted work, so a start caused by the cancel would show up here.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backWithoutAnAdGoesHome() {
        val activity = open()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
