/*
 * Moves the crop offset against each gesture delta, then asks the GL view to redraw.
 */
package app.editor

class ZoomGestureListener(val owner: ImageGestureController) : MultiTouchDetector.SimpleListener() {
    override fun onGestureUpdate(detector: MultiTouchDetector): Boolean {
        // Without a crop state the gesture is still consumed.
        val zCropState = owner.cropState ?: return true
        zCropState.offset -= detector.delta()
        zCropState.update()
        owner.glImageView!!.surfaceView.requestRender()
        return true
    }
}
