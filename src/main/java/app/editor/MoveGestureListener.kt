/*
 * Pans the rendered image by turning a drag's pixel delta into the transform's translation and
 * then requesting a redraw.
 */
package app.editor

import android.graphics.PointF
import android.util.Log

class MoveGestureListener(private val owner: RendererHost) : ScaleDetector.OnMoveListener() {

    override fun onMove(detector: ScaleDetector): Boolean {
        Log.d("TAG", "onMove : mMoveDetector")
        val moveVector: PointF = detector.focusDelta
        owner.transform?.apply {
            // Maps the full view width to 2 units and divides by scale. For example, a 540px drag
            // on a 1080px view at scale 1 moves 1.0. Y is subtracted, so dragging down lowers
            // translateY.
            translateX += moveVector.x / owner.binding.renderView.width * 2 / scale
            update()
            translateY -= moveVector.y / owner.binding.renderView.height * 2 / scale
            update()
        }
        // The !! throws if no renderer is set, even when transform is null.
        owner.renderer!!.textureView.requestRender()
        return true
    }
}
