/*
 * Runs the gallery fragment end to end under Robolectric against the fake MediaStore. setUp seeds
 * five files, and the test hosts the fragment in a plain activity. It then checks what the view
 * model and grid hold for Recents, for an album picked in the albums sheet and for a tapped cell.
 * The lists fill asynchronously, so each check first waits in waitUntil, which advances the main
 * looper and polls.
 */
package ai.prinolix.gallery

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.factories.GalleryFragmentFactory
import ai.prinolix.gallery.presentation.gallery.GalleryFragment
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import ai.prinolix.gallery.utils.Resource
import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.MediaStore.Files.FileColumns
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryFragmentTest {

    private lateinit var store: FakeMediaStore

    @Before
    fun setUp() {
        // Registering the provider under the "media" authority sends MediaStore queries to the
        // fake; this has to happen before the fragment loads.
        store = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
        // The image dates make newest-first order visible: new at 300, shot at 200, old at 100.
        store.add("/sdcard/DCIM/Camera/new.jpg", "Camera", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, date = 300)
        store.add("/sdcard/Pictures/Screenshots/shot.png", "Screenshots", "image/png", FileColumns.MEDIA_TYPE_IMAGE, date = 200)
        store.add("/sdcard/DCIM/Camera/old.jpg", "Camera", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, date = 100)
        // The video (400) and the zero-size image (500) are newer than every kept image, so their
        // absence cannot come from a date cut-off.
        store.add("/sdcard/DCIM/Camera/clip.mp4", "Camera", "video/mp4", FileColumns.MEDIA_TYPE_VIDEO, date = 400)
        store.add("/sdcard/DCIM/Camera/empty.jpg", "Camera", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, date = 500, size = 0)
    }

    /**
     * Each round idles the main looper for 20 ms of virtual time, so posted work and LiveData
     * updates run, then sleeps 10 ms of real time for background threads. After 200 rounds it
     * fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    @Test
    fun listsImagesFromMediaStoreInRecentsAndByAlbum() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup() runs onCreate, which inflates views with whatever
        // theme is set at that point.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The permission is granted before the fragment is added, so its first load already has
        // it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GalleryFragmentFactory.newInstance())
            .commitNow()
        // Taken from the activity, so the test reads the same view model that the fragment is
        // expected to fill.
        val viewModel = ViewModelProvider(activity)[GalleryViewModel::class.java]
        val grid = activity.findViewById<RecyclerView>(R.id.rvMedia)

        // Recents: the images, newest first; no video, no empty file.
        waitUntil { grid.adapter?.itemCount == 3 }
        // Recents comes first, followed by Camera and then Screenshots.
        val albums = (viewModel.albums.value as Resource.Valid).data
        assertEquals(listOf("Recents", "Camera", "Screenshots"), albums.map { it.album.name })
        assertEquals(
            listOf("/sdcard/DCIM/Camera/new.jpg", "/sdcard/Pictures/Screenshots/shot.png", "/sdcard/DCIM/Camera/old.jpg"),
            viewModel.selectedAlbumMedia.value!!.map(Media::path)
        )

        // The albums sheet: a tap on the Camera row shows that album's images.
        viewModel.showAlbums()
        // The lambda looks up the fragment and its sheet list again on every call, so each check
        // sees the current list.
        val albumRows = { activity.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>().single().albumListBottomSheet.findViewById<RecyclerView>(R.id.rvAlbums)!! }
        waitUntil { albumRows().childCount == 3 }
        // Row 1 is Camera, because row 0 is Recents in the order asserted above.
        albumRows().getChildAt(1).performClick()
        // Camera keeps only two images, because clip.mp4 and the zero-size empty.jpg stay out here
        // too.
        waitUntil { grid.adapter?.itemCount == 2 }
        assertEquals("Camera", viewModel.selectedAlbum.value!!.name)
        assertEquals(listOf("/sdcard/DCIM/Camera/new.jpg", "/sdcard/DCIM/Camera/old.jpg"), viewModel.selectedAlbumMedia.value!!.map(Media::path))

        // A tap on a grid cell hands that image out.
        var picked: Media? = null
        // observeForever needs no lifecycle owner, so the value is caught whenever it is posted.
        viewModel.mediaSelectedEvent.observeForever { picked = it.peekContent() }
        waitUntil { grid.childCount == 2 }
        // Cell 1 is old.jpg, the second entry in Camera's newest-first list; the click goes to the
        // cardView inside that cell.
        grid.getChildAt(1).findViewById<android.view.View>(R.id.cardView).performClick()
        waitUntil { picked != null }
        assertEquals("/sdcard/DCIM/Camera/old.jpg", picked!!.path)
    }
}
