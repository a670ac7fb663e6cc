package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mirator.AiBlurEditor.R
import com.mirator.photoeditorone.editor.ui.mucrop.view.GestureCropImageView
import com.mirator.photoeditorone.editor.ui.mucrop.view.OverlayView
import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorCropHostTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var host: EditorCropHost
    private lateinit var output: File

    /** A 200x100 picture, red on the left half and blue on the right, opened in the crop screen. */
    private fun openCrop() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The editor's view model, as the editor activity holds it.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EditorViewModel(BitmapSaver(activity)) as T
        })[EditorViewModel::class.java]
        val picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.RED)
        for (x in 100 until 200) for (y in 0 until 100) picture.setPixel(x, y, Color.BLUE)
        val input = File(activity.cacheDir, "input.png")
        input.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        output = File(activity.cacheDir, "SampleCropImage")
        host = EditorCropHost()
        host.arguments = Bundle().apply {
            putParcelable("com.mirator.AiBlurEditor.InputUri", Uri.fromFile(input))
            putParcelable("com.mirator.AiBlurEditor.OutputUri", Uri.fromFile(output))
            putString("com.mirator.AiBlurEditor.CompressionFormatName", "PNG")
            putInt("com.mirator.AiBlurEditor.CompressionQuality", 100)
            putBoolean("com.mirator.AiBlurEditor.FreeStyleCrop", true)
        }
        // As the editor shows its tools: added over it, on the back stack.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).addToBackStack(null).commit()
        idle(0)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A one-finger drag along y from fromX to toX; the finger lifts unless lift is false. */
    private fun drag(view: View, fromX: Float, toX: Float, y: Float, lift: Boolean = true) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, y)
        // A first short move starts the gesture, so the whole distance counts.
        touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) / 10, y)
        touch(view, MotionEvent.ACTION_MOVE, toX, y)
        if (lift) touch(view, MotionEvent.ACTION_UP, toX, y)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /** The crop rectangle's corners fall inside the picture, as the picture is drawn now. */
    private fun coversCropRect(image: GestureCropImageView): Boolean {
        val box = image.cropBoundsInImage(image.currentImageMatrix)
        return box.left >= -0.5f && box.top >= -0.5f && box.right <= 200.5f && box.bottom <= 100.5f
    }

    /**
     * While the finger on view is down, part of the frame is bare; once it lifts at (x, y), the
     * picture comes back over the whole frame.
     */
    private fun bareUntilLifted(image: GestureCropImageView, view: View, x: Float, y: Float) {
        idle(0)
        assertTrue(!coversCropRect(image))
        touch(view, MotionEvent.ACTION_UP, x, y)
        idle(500)
        assertTrue(coversCropRect(image))
    }

    @Test
    fun draggedFrameIsCroppedAndHandedToTheEditor() {
        openCrop()
        val image = host.cropImageView!!
        val overlay = activity.findViewById<OverlayView>(R.id.view_overlay)
        // The frame starts as the largest 2:1 rectangle in the middle, with the picture just covering it.
        val frame = RectF(image.cropRect)
        assertEquals(2f, frame.width() / frame.height(), 0.01f)
        assertEquals(overlay.cropViewRect, frame)
        assertEquals(frame.width() / 200f, image.currentScale, 0.001f)

        // The frame's top-left corner is dragged to the middle of the top edge: only the blue half stays in it.
        drag(overlay, frame.left, frame.centerX(), frame.top)
        idle(500)
        assertEquals(overlay.cropViewRect, image.cropRect)

        activity.findViewById<View>(R.id.apply_image_view).performClick()
        val cropped = output.inputStream().use(BitmapFactory::decodeStream)
        assertEquals(100, cropped.width)
        assertEquals(100, cropped.height)
        assertEquals(Color.BLUE, cropped.getPixel(50, 50))
        assertEquals(Color.BLUE, cropped.getPixel(5, 5))

        // The cropped picture reaches the editor's view model as the new step, and the crop screen closes.
        val viewModel = ViewModelProvider(activity)[EditorViewModel::class.java]
        for (i in 0 until 100) {
            idle(50)
            if (activity.supportFragmentManager.fragments.isEmpty()) break
            Thread.sleep(20)
        }
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        val step = viewModel.editorState.value!!.peekContent()
        assertEquals(100, step.width)
        assertEquals(Color.BLUE, step.getPixel(50, 50))
    }

    @Test
    fun rotateWheelTurnsThePictureAndItStillCoversTheFrame() {
        openCrop()
        val image = host.cropImageView!!
        val wheel = activity.findViewById<HorizontalProgressWheelView>(R.id.rotateScrollWheel)
        // 84 pixels to the left turn the picture by 2 degrees; when the finger lifts it grows back over the frame.
        drag(wheel, 200f, 116f, 10f)
        idle(500)
        val values = FloatArray(9).also { image.currentImageMatrix.getValues(it) }
        assertEquals(2.0, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())), 0.01)
        assertTrue(coversCropRect(image))
        assertTrue(image.currentScale > image.minScale)
    }

    @Test
    fun turnBy90GrowsThePictureOverTheWideFrame() {
        openCrop()
        val image = host.cropImageView!!
        activity.findViewById<View>(R.id.wrapper_rotate_by_angle).performClick()
        // Turned upright, the 200x100 picture must be twice as large to cover the 2:1 frame.
        assertTrue(coversCropRect(image))
        assertEquals(2 * image.minScale, image.currentScale, 0.001f)
    }

    @Test
    fun movedPictureSlidesBackOverTheFrame() {
        openCrop()
        val image = host.cropImageView!!
        drag(image, 100f, 220f, 100f, lift = false)
        bareUntilLifted(image, image, 220f, 100f)
        assertEquals(image.minScale, image.currentScale, 0.001f)
    }

    @Test
    fun scaleWheelZoomsAroundTheFrameAndThePictureComesBackOverIt() {
        openCrop()
        val image = host.cropImageView!!
        val wheel = activity.findViewById<HorizontalProgressWheelView>(R.id.scaleScrollWheel)
        // A long drag to the left zooms in: each pixel adds (max - min) / 15000 to the scale.
        val start = image.currentScale
        drag(wheel, 300f, -1400f, 10f)
        idle(500)
        assertEquals(start + 1700 * (image.maxScale - image.minScale) / 15000, image.currentScale, 0.001f)
        // The zoomed picture is moved as far right as it goes, then zoomed out around the frame's
        // centre: its left edge comes inside the frame until the wheel is let go.
        drag(image, 100f, 900f, 100f)
        idle(500)
        drag(wheel, 0f, 1600f, 10f, lift = false)
        bareUntilLifted(image, wheel, 1600f, 10f)
    }
}
