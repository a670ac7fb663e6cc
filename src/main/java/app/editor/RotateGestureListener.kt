/*
 * Applies each rotate gesture step to the host's transform and requests a redraw.
 */
package app.editor

import android.util.Log

class RotateGestureListener(private val host: RendererHost) :
    RotateDetector.SimpleListener() {

    override fun onRotate(detector: RotateDetector): Boolean {
        Log.d("TAG", "onRotate : mRotateDetector")
        val transform = host.transform
        if (transform != null) {
            transform.rotation -= detector.deltaDegrees()
            transform.update()
        }
        // The renderer must be set, because a null renderer throws here even when transform is
        // null.
        host.renderer!!.textureView.requestRender()
        return true
    }

}
