package com.mirator.photoeditorone.editor.ui.activities

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.editor.BlurSessionHolder
import app.editor.ColorFilter
import app.editor.ConsentDialog
import app.editor.EditedResultFragment
import app.editor.EditorCropHost
import com.mirator.AiBlurEditor.R
import com.mirator.photoeditorone.editor.ui.fragments.AdjustStructureFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.MenuTextFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.TextEditorDialogFragment
import com.xiaopo.flying.sticker.StickerView
import com.mirator.photoeditorone.editor.ui.mucrop.view.OverlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorMainActivityTest {

    private lateinit var edited: Bitmap

    /** The session as the blur, background or drip editor leaves it: the photo and its edited picture. */
    @Before
    fun session() {
        BlurSessionHolder.instance = null
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        edited = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        for (x in 100 until 200) for (y in 0 until 100) edited.setPixel(x, y, Color.BLUE)
        val cutOut = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        BlurSessionHolder.obtain().bitmapsModel.apply { originalBitmap = photo; transparentBitmap = cutOut; editedBitmap = edited }
        BlurSessionHolder.needsInitialLoad = true
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 200) {
            idle(50)
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    private fun openEditor(): EditorMainActivity {
        val activity = Robolectric.buildActivity(EditorMainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun clickRow(menu: RecyclerView, position: Int) {
        menu.scrollToPosition(position)
        menu.measure(View.MeasureSpec.makeMeasureSpec(menu.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(menu.height, View.MeasureSpec.EXACTLY))
        menu.layout(menu.left, menu.top, menu.right, menu.bottom)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun tool(activity: EditorMainActivity, position: Int) = clickRow(activity.binding!!.featureRecyclerView, position)

    /** Crop: the frame's left edge is dragged to the middle, keeping the blue half, and applied. */
    private fun cropToTheBlueHalf(activity: EditorMainActivity) {
        tool(activity, 0)
        val crop = activity.supportFragmentManager.fragments.filterIsInstance<EditorCropHost>().single()
        val overlay = activity.findViewById<OverlayView>(R.id.view_overlay)
        val frame = RectF(crop.cropImageView!!.cropRect)
        touch(overlay, MotionEvent.ACTION_DOWN, frame.left, frame.top)
        touch(overlay, MotionEvent.ACTION_MOVE, frame.centerX(), frame.top)
        touch(overlay, MotionEvent.ACTION_UP, frame.centerX(), frame.top)
        idle(500)
        activity.findViewById<View>(R.id.apply_image_view).performClick()
        waitUntil { BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!.width == 100 && activity.supportFragmentManager.fragments.isEmpty() }
    }

    @Test
    fun cropUndoAndSaveLeadToTheResultScreen() {
        val activity = openEditor()
        val binding = activity.binding!!
        // The edited picture is step 0 of the undo stack; the eight tools are listed.
        assertEquals(1, activity.viewModel.stackEditList.size)
        assertEquals(8, binding.featureRecyclerView.adapter!!.itemCount)
        assertFalse(binding.undoView.isEnabled)
        assertFalse(binding.redoView.isEnabled)

        cropToTheBlueHalf(activity)
        assertEquals("Crop", binding.titleView.text.toString())
        assertEquals(2, activity.viewModel.stackEditList.size)
        val cropped = BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!
        assertEquals(100, cropped.width)
        // The editor asks for JPEG, so the blue comes back nearly, not exactly.
        val pixel = cropped.getPixel(50, 50)
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 15)
        assertEquals(1, activity.currentIndex)
        assertTrue(binding.undoView.isEnabled)
        assertFalse(binding.redoView.isEnabled)

        // Undo shows step 0 again, and the tools and the save go on from it.
        binding.undoView.performClick()
        waitUntil { BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!.width == 200 }
        assertEquals(0, activity.currentIndex)
        assertFalse(binding.undoView.isEnabled)
        assertTrue(binding.redoView.isEnabled)
        assertEquals(200, activity.viewModel.currentBitmap()!!.width)

        // Save (the rating dialog was turned off before): the picture goes to the gallery and the
        // result screen opens with it.
        activity.getSharedPreferences("UserNever", Context.MODE_PRIVATE).edit().putBoolean("UserNever", true).commit()
        binding.saveImageView.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is EditedResultFragment } }
        assertTrue(binding.saveImageView.isEnabled)
    }

    @Test
    fun theSavedPictureIsTheJpegItsGalleryEntryDeclares() {
        val activity = openEditor()
        // The gallery's first new entry takes the written bytes.
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written)
        activity.getSharedPreferences("UserNever", Context.MODE_PRIVATE).edit().putBoolean("UserNever", true).commit()
        activity.binding!!.saveImageView.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is EditedResultFragment } }
        val saved = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size(), saved)
        assertEquals("image/jpeg", saved.outMimeType)
        assertEquals(200, saved.outWidth)
    }

    @Test
    fun anEditAfterUndoReplacesTheUndoneStep() {
        val activity = openEditor()
        val binding = activity.binding!!
        cropToTheBlueHalf(activity)
        binding.undoView.performClick()
        waitUntil { BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!.width == 200 }
        // A second crop, then Undo: back to the picture that crop started from, not the undone crop.
        cropToTheBlueHalf(activity)
        val cropped = BlurSessionHolder.instance!!.bitmapsModel.editedBitmap
        binding.undoView.performClick()
        waitUntil { BlurSessionHolder.instance!!.bitmapsModel.editedBitmap !== cropped }
        assertEquals(200, BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!.width)
    }

    @Test
    fun closingTheEditorDuringAnUndoDoesNotCrash() {
        val editor = Robolectric.buildActivity(EditorMainActivity::class.java).setup()
        idle()
        cropToTheBlueHalf(editor.get())
        // On a device an uncaught exception on the main thread ends the app.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Undo, and the editor is closed while the step is still being read.
            editor.get().binding!!.undoView.performClick()
            idle()
            editor.pause().stop().destroy()
            waitUntil { BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!.width == 200 }
            idle(500)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun withoutAPhotoTheEditorGoesBackToTheSelector() {
        BlurSessionHolder.instance = null
        val activity = openEditor()
        assertTrue(activity.isFinishing)
        assertEquals(
            "com.mirator.ui.selector.ImageSelectorActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    /** Save, while the rating dialog is still on: the dialog comes first. */
    private fun saveWithRating(activity: EditorMainActivity): ConsentDialog {
        activity.binding!!.saveImageView.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("rating") as ConsentDialog
    }

    private fun savedAndRatingOff(activity: EditorMainActivity): Boolean =
        activity.supportFragmentManager.fragments.any { it is EditedResultFragment } &&
            activity.getSharedPreferences("UserNever", Context.MODE_PRIVATE).getBoolean("UserNever", false)

    @Test
    fun saveAsksForARatingFirstAndAGoodOneOpensTheStorePage() {
        val activity = openEditor()
        val dialog = saveWithRating(activity)
        // Five stars are preset: the button rates the app in the store, turns the dialog off and saves.
        assertEquals("Rate us!", dialog.button.text.toString())
        dialog.button.performClick()
        waitUntil { savedAndRatingOff(activity) }
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun dontShowAgainStillSaves() {
        val activity = openEditor()
        val dialog = saveWithRating(activity)
        // Tapped at the five stars the dialog starts with: it saves and opens no store page.
        dialog.dontShowText.performClick()
        waitUntil { savedAndRatingOff(activity) }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Opens the text tool on a device that holds the photo permission (Android 13 and later). */
    private fun openTextTool(activity: EditorMainActivity): MenuTextFragment {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The text tool's picture view has a GPU filter layer, which needs a device with OpenGL ES 2.
        shadowOf(activity.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        tool(activity, 7)
        return activity.supportFragmentManager.fragments.filterIsInstance<MenuTextFragment>().single()
    }

    @Test
    fun textIsWrittenOnThePicture() {
        val activity = openEditor()
        // The fonts were downloaded before: one font in the Fonts folder.
        val fonts = File(activity.getExternalFilesDir(null), "Fonts").apply { mkdirs() }
        activity.assets.open("fonts/Raleway-Light.ttf").use { font -> File(fonts, "Placeholder.ttf").outputStream().use { font.copyTo(it) } }
        val text = openTextTool(activity)
        idle()
        text.requireView().findViewById<View>(R.id.addTextContentView).performClick()
        idle()
        val dialog = text.childFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>().single()
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Hi")
        dialog.requireView().findViewById<View>(R.id.add_text_done_tv).performClick()
        idle(800)
        val stickers = text.requireView().findViewById<StickerView>(R.id.stickerView)
        assertEquals(1, stickers.stickerCount)

        // Apply: the text is drawn into the picture, which becomes the next step.
        text.requireView().findViewById<View>(R.id.applyImageView).performClick()
        waitUntil { activity.viewModel.stackEditList.size == 2 }
        val written = BlurSessionHolder.instance!!.bitmapsModel.editedBitmap!!
        assertEquals(200, written.width)
        assertTrue((0 until 200).any { x -> (0 until 100).any { y -> written.getPixel(x, y) != edited.getPixel(x, y) } })
    }

    @Test
    fun aPickedFontStaysAFontInTheStripAfterDone() {
        val activity = openEditor()
        val fonts = File(activity.getExternalFilesDir(null), "Fonts").apply { mkdirs() }
        val font = File(fonts, "Placeholder.ttf")
        activity.assets.open("fonts/Raleway-Light.ttf").use { input -> font.outputStream().use { input.copyTo(it) } }
        val text = openTextTool(activity)
        idle()
        text.requireView().findViewById<View>(R.id.addTextContentView).performClick()
        idle()
        val dialog = text.childFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.text_font).performClick()
        idle()
        clickRow(dialog.requireView().findViewById(R.id.fontsRecyclerview), 0)
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Hi")
        dialog.requireView().findViewById<View>(R.id.add_text_done_tv).performClick()
        idle(800)
        assertEquals(1, text.requireView().findViewById<StickerView>(R.id.stickerView).stickerCount)
        assertEquals(font.path, MenuTextFragment.fontModelArrayList.single().fontPath)
    }

    @Test
    fun textToolAsksForStorageUnderItsOwnTitle() {
        val activity = openEditor()
        val text = openTextTool(activity)
        // The fonts need storage; refused once, the tool explains why and asks again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        text.onRequestPermissionsResult(123, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Storage permission needed", dialog.title.toString())
        assertEquals(activity.getString(R.string.pe_permission_message), dialog.message.toString())
    }

    @Test
    fun eachToolOpensAndCancelGoesBack() {
        val activity = openEditor()
        shadowOf(activity.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // Overlay, Adjust, Fit and Stickers. Structure builds its GPU blur as it opens (no EGL here);
        // Filters decodes its starting LUT from a relative path, which the native graphics here
        // leave behind as an empty file in the working directory.
        for (position in listOf(2, 3, 5, 6)) {
            tool(activity, position)
            val fragment = activity.supportFragmentManager.fragments.single()
            fragment.requireView().findViewById<View>(R.id.cancelImageView).performClick()
            idle()
            assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        }
    }

    /** The value a GPU filter of the adjust screen holds (GPUImage keeps it private). */
    private fun filterValue(filter: Any, name: String) =
        filter.javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(filter)

    @Test
    fun aSmallMoveOfAnAdjustSliderMovesItsEffectALittle() {
        val activity = openEditor()
        shadowOf(activity.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        tool(activity, 3)
        val adjust = activity.supportFragmentManager.fragments.single() as AdjustStructureFragment
        val layer = AdjustStructureFragment::class.java.getDeclaredField("adjustmentLayer").apply { isAccessible = true }.get(adjust) as ColorFilter
        val slider = adjust.binding.intensitySlider
        // Contrast, Highlights, Shadows and Glow, each with the neutral value its filter starts at.
        val effects = listOf(
            Triple(1, { filterValue(layer.contrastFilter, "contrast") }, 1f),
            Triple(2, { filterValue(layer.highlightsFilter, "highlights") }, 1f),
            Triple(3, { filterValue(layer.shadowsFilter, "shadows") }, 0f),
            Triple(4, { filterValue(layer.glowFilter, "exposure") }, 0f),
        )
        for ((row, value, neutral) in effects) {
            clickRow(adjust.binding.adjustDetailRecyclerView, row)
            // The thumb is dragged 6 steps (of 100): to the left from the middle, to the right from the left end (Glow).
            val start = slider.trackSidePadding + slider.value / 100 * slider.trackWidth
            val end = slider.trackSidePadding + abs(slider.value - 6) / 100 * slider.trackWidth
            touch(slider, MotionEvent.ACTION_DOWN, start, slider.height / 2f)
            touch(slider, MotionEvent.ACTION_MOVE, end, slider.height / 2f)
            touch(slider, MotionEvent.ACTION_UP, end, slider.height / 2f)
            assertEquals(neutral, value(), 0.2f)
        }
    }

    @Test
    fun resultScreenSharesTheSavedPictureAndGoesHome() {
        val activity = openEditor()
        activity.getSharedPreferences("UserNever", Context.MODE_PRIVATE).edit().putBoolean("UserNever", true).commit()
        activity.binding!!.saveImageView.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is EditedResultFragment } }
        val result = activity.supportFragmentManager.fragments.filterIsInstance<EditedResultFragment>().single()
        val saved = result.requireArguments().getParcelable<android.net.Uri>("edited_pic")!!

        // The second share target is WhatsApp: the saved picture goes to it with the share note.
        val targets = result.requireView().findViewById<RecyclerView>(R.id.share_recycler_view)
        targets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        assertEquals(saved, share.getParcelableExtra(android.content.Intent.EXTRA_STREAM))
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.startsWith(activity.getString(R.string.share_note)))

        // Home starts a new session from the home screen.
        result.requireView().findViewById<View>(R.id.homeView).performClick()
        assertEquals("com.mirator.ui.home.HomeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, BlurSessionHolder.instance!!.bitmapsModel.editedBitmap)
    }
}
