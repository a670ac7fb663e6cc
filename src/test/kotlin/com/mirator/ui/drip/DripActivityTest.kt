/*
 * Checks the drip screen over the shared session, whose photo is blue and 60x80 and whose cut-out
 * is a red block in the middle half. The screen opens with the person on white, colour swatches
 * fill behind the person, and drip stickers go on the front. A background tab swaps in pictures,
 * and save passes the composed image to the photo editor. Pixel (1,1) lies outside the cut-out and
 * the centre lies inside it, so these two points tell the background from the person. Lists load
 * after the looper runs, so tests poll with waitUntil before clicking.
 */
package com.mirator.ui.drip

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.BlurSessionHolder
import app.editor.ShapeConfig
import com.mirator.AiBlurEditor.R
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.ui.EditorSession
import com.mirator.ui.drip.fragment.BackgroundFragment
import com.mirator.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DripActivityTest {

    @Before
    fun setUp() {
        EditorSession.fill()
    }

    private fun open(): DripActivity {
        val activity = Robolectric.buildActivity(DripActivity::class.java).setup().get()
        EditorSession.waitUntil { row(activity, R.id.colorRecycler, 0) != null }
        return activity
    }

    /**
     * The safe call on findViewById returns null while a list is not yet on screen, such as
     * bgRecycler before its tab opens.
     */
    private fun row(activity: DripActivity, list: Int, position: Int): View? =
        activity.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(position)?.itemView

    /**
     * The cast is not optional: it throws if the view has no bitmap drawable.
     */
    private fun shown(view: android.widget.ImageView): Bitmap = (view.drawable as BitmapDrawable).bitmap

    @Test
    fun opensWithThePersonOnWhite() {
        val activity = open()
        assertNotNull(activity.remoteConfiguration)
        val front = shown(activity.binding.imageViewFrontal)
        // The centre shows the red person and the corner shows the white backing.
        assertEquals(Color.RED, front.getPixel(EditorSession.WIDTH / 2, EditorSession.HEIGHT / 2))
        assertEquals(Color.WHITE, front.getPixel(1, 1))
        assertEquals(ShapeConfig.swatchColors.size, activity.findViewById<RecyclerView>(R.id.colorRecycler).adapter!!.itemCount)
    }

    @Test
    fun aColourFillsBehindThePerson() {
        val activity = open()
        row(activity, R.id.colorRecycler, 2)!!.performClick()
        // swatchColors holds colour resource ids; each is resolved here to the colour value the
        // activity stores.
        val colour = activity.resources.getColor(ShapeConfig.swatchColors[2])
        assertEquals(colour, activity.currentColor)
        // The colour must reach the corner of both the back and the front view.
        assertEquals(colour, shown(activity.binding.imageViewBack).getPixel(1, 1))
        assertEquals(colour, shown(activity.binding.imageViewFrontal).getPixel(1, 1))
    }

    @Test
    fun aDripGoesOnTheFrontAndTheFirstRowTakesItAway() {
        val activity = open()
        // The drip list is bound later than the colour list, so row 3 is awaited separately.
        EditorSession.waitUntil { row(activity, R.id.dripRecycler, 3) != null }
        row(activity, R.id.dripRecycler, 3)!!.performClick()
        assertNotNull(activity.binding.stickerViewFront.currentSticker)
        assertNotNull(activity.drip)
        // Row 0 is the none entry; clicking it removes the front sticker.
        row(activity, R.id.dripRecycler, 0)!!.performClick()
        assertNull(activity.binding.stickerViewFront.currentSticker)
    }

    @Test
    fun aColourAfterTheNoneRowBringsNoDripBack() {
        val activity = open()
        EditorSession.waitUntil { row(activity, R.id.dripRecycler, 3) != null }
        row(activity, R.id.dripRecycler, 3)!!.performClick()
        row(activity, R.id.dripRecycler, 0)!!.performClick()
        // A colour picked after none must not bring back the earlier drip.
        row(activity, R.id.colorRecycler, 2)!!.performClick()
        assertNull(activity.binding.stickerViewFront.currentSticker)
    }

    @Test
    fun theBackgroundTabPutsThePersonOverAPictureBackground() {
        val activity = open()
        activity.binding.relBackground.performClick()
        EditorSession.waitUntil { row(activity, R.id.bgRecycler, 1) != null }
        // helper holds the fragment of the open tab.
        assertTrue(activity.helper is BackgroundFragment)
        assertEquals(View.VISIBLE, activity.binding.stickerViewBody.visibility)
        assertNotNull(activity.binding.stickerViewBody.currentSticker)
        row(activity, R.id.bgRecycler, 1)!!.performClick()
        EditorSession.waitUntil { BlurSessionHolder.instance!!.bitmapsModel.dripBGBitmap != null }
        // The picked background is expected to match the photo's width of 60 pixels.
        assertEquals(EditorSession.WIDTH, BlurSessionHolder.instance!!.bitmapsModel.dripBGBitmap!!.width)
    }

    @Test
    fun saveHandsThePictureToThePhotoEditor() {
        val activity = open()
        activity.binding.ivSave.performClick()
        val edited = BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!
        // The edited image keeps the photo's height of 80 pixels and the red person at its centre.
        assertEquals(EditorSession.HEIGHT, edited.height)
        assertEquals(Color.RED, edited.getPixel(EditorSession.WIDTH / 2, EditorSession.HEIGHT / 2))
        assertEquals(EditorMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNoneRowTakesTheBackgroundAway() {
        val activity = open()
        activity.binding.relBackground.performClick()
        EditorSession.waitUntil { row(activity, R.id.bgRecycler, 1) != null }
        row(activity, R.id.bgRecycler, 1)!!.performClick()
        // Waits until the back view shows that very background object, before row 0 takes it away
        // again.
        EditorSession.waitUntil { shown(activity.binding.imageViewBack) === BlurSessionHolder.instance!!.bitmapsModel.dripBGBitmap }
        row(activity, R.id.bgRecycler, 0)!!.performClick()
        EditorSession.waitUntil { shown(activity.binding.imageViewBack).getPixel(1, 1) == Color.WHITE }
    }

    @Test
    fun saveBeforeABackgroundIsPickedKeepsTheWhiteBehindThePerson() {
        val activity = open()
        row(activity, R.id.colorRecycler, 2)!!.performClick()
        activity.binding.relBackground.performClick()
        EditorSession.waitUntil { row(activity, R.id.bgRecycler, 0) != null }
        activity.binding.ivSave.performClick()
        // With no background row picked yet, the saved corner is white, even though a colour
        // swatch was chosen earlier.
        assertEquals(Color.WHITE, BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!.getPixel(1, 1))
    }

    @Test
    fun theDripIsCutOutOfThePerson() {
        // The person is a 4x2 red block. The drip is 2x1 with only (0,0) black; its other pixel
        // stays transparent.
        val person = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val drip = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        drip.setPixel(0, 0, Color.BLACK)
        val result = DripActivityViewModel().getTransparentDrip(drip, person)
        // Where the drip is black, the result is fully transparent; pixel (3,1) lies beyond the
        // drip's 2x1 area and stays red.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)))
        assertEquals(Color.RED, result.getPixel(3, 1))
    }

    @Test
    fun withoutACutOutItGoesHome() {
        // empty() leaves a session without bitmaps, so the screen must start HomeActivity and
        // finish itself.
        EditorSession.empty()
        val activity = Robolectric.buildActivity(DripActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
