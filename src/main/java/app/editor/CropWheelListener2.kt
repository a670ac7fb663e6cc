/*
 * Turns horizontal wheel scrolling into zoom on the host's crop image view. A scroll start cancels
 * running animations, each scroll step rescales around the crop rectangle's centre, and the scroll
 * end refits the image to the crop bounds.
 */
package app.editor

import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView

class CropWheelListener2(val host: EditorCropHost) : HorizontalProgressWheelView.ScrollingListener {

    override fun onScrollStart() {
        host.cropImageView!!.cancelAllAnimations()
    }

    override fun onScroll(
        delta: Float,
        totalDistance: Float,
    ) {

        // The step is delta times one 15000th of the scale range; with max 10, min 1 and delta 100
        // that is 100 * 9 / 15000 = 0.06 added to the current scale.
        if (delta > 0) {
                host.cropImageView!!.postScale(
                    host.cropImageView!!.currentScale +
                            delta * (( host.cropImageView!!.maxScale - host.cropImageView!!.minScale) / 15000),
                    host.cropImageView!!.cropRect.centerX(),
                    host.cropImageView!!.cropRect.centerY()
                )
        } else {
                val newScale = host.cropImageView!!.currentScale + delta *
                        ((host.cropImageView!!.maxScale - host.cropImageView!!.minScale) / 15000)
                // Zooming out stops at minScale, and the target goes in as a ratio, so going from
                // 1.0 to 0.94 passes 0.94.
                if (newScale >= host.cropImageView!!.minScale) {
                    host.cropImageView!!.zoomInImage(
                        newScale / host.cropImageView!!.currentScale,
                        host.cropImageView!!.cropRect.centerX(),
                        host.cropImageView!!.cropRect.centerY()
                    )
        }}
    }

    override fun onScrollEnd() {
         host.cropImageView!!.setImageToWrapCropBounds(true)
    }

    override fun onScrollUpdate(delta: Float, totalDistance: Float, lastTouchedValue: Float) {
        // Ticks are not handled.
    }
}
