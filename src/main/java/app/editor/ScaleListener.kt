package app.editor

import android.util.Log
import android.view.ScaleGestureDetector

/**
 * Handles scaling events (e.g., pinch-to-zoom) for the drawable element on the screen.
 *
 * This class extends [ScaleGestureDetector.SimpleOnScaleGestureListener] and is used
 * to detect and respond to scaling gestures such as pinch-to-zoom. It allows the
 * scaling of a drawable element.
 *
 * @property host The [RendererHost] instance containing the drawable element to be scaled.
 */
class ScaleListener(private val host: RendererHost) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    /**
     * Called when a scaling event occurs (e.g., pinch-to-zoom gesture).
     *
     * This method calculates the new scale factor of the drawable element based on the
     * scaling event, clamps it to the range 0.1 to 4.0, applies it, and triggers the
     * re-drawing of the view.
     *
     * @param detector The detector that notified of the scaling gesture.
     * @return always `true`.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        host.drawable?.let { drawable ->
            Log.d(TAG, "onScale : mScaleDetector")
            var scale = drawable.scale
            // scaleFactor is relative to the previous event, so the factors compound. For example,
            // 1.5 × 1.1 = 1.65.
            scale *= detector.scaleFactor
            drawable.scale = scale
            // update runs once with the unclamped scale and again after clamping.
            drawable.update()
            var mScale: Float = drawable.scale
            // The scale is clamped to 0.1..4.0. For example, 3.8 × 1.2 = 4.56 becomes 4.0.
            mScale = 0.1f.coerceAtLeast(mScale.coerceAtMost(4.0f))
            drawable.scale = mScale
            drawable.update()
            // Throws if a drawable is set while renderer is null.
            host.renderer!!.textureView.requestRender()
        }
        // Returning true makes the detector treat the event as handled and measure the next factor
        // from here.
        return true
    }

    companion object {
        private const val TAG = "TAG"
    }
}
