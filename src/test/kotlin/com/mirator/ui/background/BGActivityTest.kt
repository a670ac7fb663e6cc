/*
 * Drives the background-replacement screen under Robolectric with native graphics. It checks that
 * the screen opens over a filled editing session and swaps in backgrounds from a stored file, the
 * web file, the app's backdrops and the gallery. It also checks that the result is handed to the
 * photo editor. Before each test, setUp refills the shared session singleton and initialises
 * ShapeConfig, and tearDown empties PresetLists.group8 so one test's locked row cannot leak into
 * the next. Tests open the screen through open(), click rows found by row(), and poll
 * shownBitmap() until a bitmap of a chosen width appears. The widths 30, 26, 24 and 40 differ from
 * the 60-pixel session photo, so a match proves the new picture arrived.
 */
package com.mirator.ui.background

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.AppConfig
import app.editor.BlurSessionHolder
import app.editor.PresetLists
import app.editor.ShapeConfig
import com.mirator.AiBlurEditor.R
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.ui.EditorSession
import com.mirator.ui.background.viewmodel.BGActivityViewModel
import com.mirator.ui.eraser.EraserActivity
import com.mirator.ui.home.HomeActivity
import com.mirator.ui.purchase.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BGActivityTest {

    @Before
    fun setUp() {
        // The session holder is one shared instance, so it is reset to the blue photo and the red
        // cut-out before every test.
        EditorSession.fill()
        // Runs before any assertion reads ShapeConfig.categoryEntries, which both the list size
        // and the stored file name are compared against.
        ShapeConfig.initialize()
    }

    @After
    fun tearDown() {
        // Only the locked-row test adds index 3 here; clearing it keeps row 3 unlocked for every
        // other test.
        PresetLists.group8.clear()
    }

    private fun open(): BGActivity {
        // setup() takes the activity through create, start and resume, so its views exist when
        // get() returns.
        val activity = Robolectric.buildActivity(BGActivity::class.java).setup().get()
        // The list is filled after the looper runs, so waiting for row 0's view holder ensures the
        // rows at small positions are bound before a test clicks them.
        EditorSession.waitUntil { row(activity, 0) != null }
        return activity
    }

    /**
     * Yields null until the RecyclerView has bound a holder at that position, which is what
     * callers poll on; rowParentLayout is the clickable part inside each item.
     */
    private fun row(activity: BGActivity, position: Int): View? =
        activity.findViewById<RecyclerView>(R.id.backgroundRecycler)
            .findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.rowParentLayout)

    /**
     * The safe cast gives null while the view has no drawable or a non-bitmap one, so a polling
     * caller keeps waiting instead of throwing.
     */
    private fun shownBitmap(activity: BGActivity): Bitmap? =
        (activity.binding.imageViewBackground.drawable as? BitmapDrawable)?.bitmap

    @Test
    fun opensWithTheCutOutOverTheBackgroundList() {
        val activity = open()
        assertNotNull(activity.remoteConfiguration)
        assertNotNull(activity.binding.stickerViewFrontal.currentSticker)
        // One row per category entry: the adapter's count must equal the number of entries.
        assertEquals(
            ShapeConfig.categoryEntries.size,
            activity.findViewById<RecyclerView>(R.id.backgroundRecycler).adapter!!.itemCount
        )
        assertNotNull(activity.binding.ivTransparentBackground.drawable)
    }

    @Test
    fun aStoredBackgroundRowShowsItsPicture() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val folder = File(app.getExternalFilesDir(null), app.getString(R.string.background_store_folder))
        folder.mkdirs()
        // The name is original_ followed by the first field of category entry 3, which ties this
        // file to row 3 of the list.
        val picture = File(folder, "original_" + ShapeConfig.categoryEntries[3][0] + ".jpg")
        // A 30-pixel-wide JPEG, distinct from the 60-pixel photo, so the width check can only
        // match this picture.
        picture.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val activity = open()
        row(activity, 3)!!.performClick()
        EditorSession.waitUntil { shownBitmap(activity)?.width == 30 }
        assertEquals(View.VISIBLE, activity.binding.imageViewBackground.visibility)
    }

    @Test
    fun theWebImageComesBackAsTheFirstRow() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The web image is written before launch; the later intent is what makes the running
        // activity read it.
        val web = AppConfig.webBackgroundFile(app)
        web.parentFile!!.mkdirs()
        web.outputStream().use { Bitmap.createBitmap(26, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val controller = Robolectric.buildActivity(BGActivity::class.java).setup()
        // Delivering the intent after setup exercises the new-intent path rather than onCreate,
        // with stock set to true.
        controller.newIntent(Intent(app, BGActivity::class.java).putExtra("stock", true))
        EditorSession.waitUntil { shownBitmap(controller.get())?.width == 26 }
    }

    @Test
    fun aBackdropFromTheAppShowsBehindThePerson() {
        val activity = open()
        activity.binding.tvWallpaper.performClick()
        // Both conditions are needed: row 2 must be bound and the effect fragment resumed before
        // its list can be counted and clicked.
        EditorSession.waitUntil { row(activity, 2) != null && activity.effectFragment.isResumed }
        // The wallpaper tab is expected to list 14 backdrops.
        assertEquals(14, activity.findViewById<RecyclerView>(R.id.backgroundRecycler).adapter!!.itemCount)
        row(activity, 2)!!.performClick()
        // The chosen backdrop is expected to load 120 pixels wide, which tells it apart from the
        // 60-pixel photo.
        EditorSession.waitUntil { shownBitmap(activity)?.width == 120 }
    }

    @Test
    fun aGalleryPhotoBecomesTheBackground() {
        val activity = open()
        // In the first list, row 2 starts a gallery pick instead of loading a picture directly.
        row(activity, 2)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(activity.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returns a file URI as if the picker had answered; the 24-pixel width then identifies
        // this photo on screen.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        EditorSession.waitUntil { shownBitmap(activity)?.width == 24 }
        assertTrue(BGActivityViewModel.backgroundMutex)
    }

    @Test
    fun transparentHidesTheBackgroundSoTheBlurredPhotoShows() {
        val activity = open()
        // Forced visible first, so the assertion below shows that the click itself hides the view.
        activity.binding.imageViewBackground.visibility = View.VISIBLE
        activity.binding.tvTransparent.performClick()
        assertEquals(View.INVISIBLE, activity.binding.imageViewBackground.visibility)
    }

    @Test
    fun aLockedRowOpensThePurchaseScreen() {
        // Adding 3 to group8 marks row 3 as locked.
        PresetLists.group8.add(3)
        val activity = open()
        row(activity, 3)!!.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun refiningTheMaskComesBackWithTheCutOutAgain() {
        val activity = open()
        val before = activity.binding.stickerViewFrontal.currentSticker
        activity.binding.ivSetFocus.performClick()
        val eraser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EraserActivity::class.java.name, eraser.intent.component!!.className)
        // The eraser must be started for a result with request code 111.
        assertEquals(111, eraser.requestCode)
        // Answering with in_focus set to true must rebuild the cut-out, so the sticker afterwards
        // is a different object.
        shadowOf(activity).receiveResult(eraser.intent, Activity.RESULT_OK, Intent().putExtra("in_focus", true))
        assertNotSame(before, activity.binding.stickerViewFrontal.currentSticker)
    }

    @Test
    fun saveHandsThePictureToThePhotoEditor() {
        val activity = open()
        // Saving needs the image container laid out; until then its width is 0.
        EditorSession.waitUntil { activity.binding.relImageContainers.width > 0 }
        activity.binding.saveImageClick.performClick()
        // Peek leaves the started intent queued, so the assertion below can still take it.
        EditorSession.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditorMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNotNull(BlurSessionHolder.instance!!.bitmapsModel.editedBitmap)
        // The save button must be enabled again after the hand-off.
        assertTrue(activity.binding.saveImageClick.isEnabled)
    }

    @Test
    fun theSavedPictureIsFilledByTheChosenBackground() {
        val activity = open()
        row(activity, 2)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "yellow.png")
        // A solid yellow 40x10 picture makes any background pixel easy to recognise in the saved
        // result.
        photo.outputStream().use { Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        EditorSession.waitUntil { shownBitmap(activity)?.width == 40 && activity.binding.relImageContainers.width > 0 }
        activity.binding.saveImageClick.performClick()
        EditorSession.waitUntil { BlurSessionHolder.instance!!.bitmapsModel.editedBitmap != null }
        val saved = BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!
        // The sampled pixel lies on the top edge, outside the central cut-out, so it must show the
        // yellow background.
        assertEquals(Color.YELLOW, saved.getPixel(saved.width / 2, 1))
    }

    @Test
    fun withoutACutOutItGoesHome() {
        // empty() leaves a fresh session with no bitmaps, which the screen must refuse.
        EditorSession.empty()
        val activity = Robolectric.buildActivity(BGActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
