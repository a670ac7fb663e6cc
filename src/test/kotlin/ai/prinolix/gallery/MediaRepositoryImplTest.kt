/*
 * Checks the gallery's media and album repositories against a fake MediaStore seeded with four
 * files in two albums. The files are three images, one of them 5000 bytes, and one video, with
 * dates running from 5 down to 2, so query order is newest first. The first test varies
 * GallerySettings to show which rows getAllMediaItems keeps. The second builds albums from the
 * same repository and checks the Recents album's name, size and place ahead of the others.
 */
package ai.prinolix.gallery

import ai.prinolix.gallery.data.models.MimeType
import ai.prinolix.gallery.data.repository.AlbumRepositoryImpl
import ai.prinolix.gallery.data.repository.MediaRepositoryImpl
import ai.prinolix.gallery.factories.GallerySettings
import ai.prinolix.gallery.utils.Resource
import android.app.Application
import android.provider.MediaStore.Files.FileColumns
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaRepositoryImplTest {

    /**
     * As a getter, this reads the application Robolectric set up for the current test on every
     * use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A fresh provider is created for each test, so every test starts from exactly these four
        // rows.
        val store = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
        store.add("/m/a.jpg", "A", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, date = 5, size = 100)
        store.add("/m/big.jpg", "B", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, date = 4, size = 5000)
        store.add("/m/c.mp4", "A", "video/mp4", FileColumns.MEDIA_TYPE_VIDEO, date = 3)
        store.add("/m/d.jpg", "A", "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, date = 2, size = 100)
    }

    /**
     * Builds a new repository for each settings object, so each assertion queries the store on its
     * own.
     */
    private fun paths(settings: GallerySettings) = MediaRepositoryImpl(context, settings).getAllMediaItems().map { it.path }

    @Test
    fun filtersByMediaTypeAndImageSize() {
        // Default settings return the three images but not the video; big.jpg's 5000 bytes still
        // pass.
        assertEquals(listOf("/m/a.jpg", "/m/big.jpg", "/m/d.jpg"), paths(GallerySettings()))
        // A 1000-byte limit drops big.jpg (5000) and keeps a.jpg and d.jpg (100 each).
        assertEquals(listOf("/m/a.jpg", "/m/d.jpg"), paths(GallerySettings(imageMaxSize = 1000)))
        assertEquals(listOf("/m/c.mp4"), paths(GallerySettings(mimeType = MimeType.VIDEO)))
        // With ALL, the video appears in its date place, between big.jpg (4) and d.jpg (2).
        assertEquals(listOf("/m/a.jpg", "/m/big.jpg", "/m/c.mp4", "/m/d.jpg"), paths(GallerySettings(mimeType = MimeType.ALL)))
    }

    @Test
    fun recentsHoldsTheNewestItemsAndComesBeforeTheAlbums() {
        val settings = GallerySettings(recentsAlbumName = "Latest", recentsAlbumMediaCount = 2)
        // last() collects the flow to its end and keeps only the final emission.
        val albums = runBlocking { AlbumRepositoryImpl(MediaRepositoryImpl(context, settings)).getAllAlbumsByName().last() }
        val byName = (albums as Resource.Valid).data!!
        assertEquals(listOf("Latest", "A", "B"), byName.keys.toList())
        // A count of 2 keeps the two newest items across all albums: a.jpg (5) and big.jpg (4).
        assertEquals(listOf("/m/a.jpg", "/m/big.jpg"), byName.getValue("Latest").mediaList.map { it.path })
        assertEquals(listOf("/m/a.jpg", "/m/d.jpg"), byName.getValue("A").mediaList.map { it.path })
        // The album's folder is expected to be /m, the directory its files sit in.
        assertEquals("/m", byName.getValue("A").folder)
    }
}
