/*
 * Rotates the crop image from a horizontal wheel: a scroll start cancels running animations, each
 * step rotates by delta divided by 42, and the end fits the image back into the crop bounds.
 */
package app.editor

import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView

class CropWheelListener(val owner: EditorCropHost) : HorizontalProgressWheelView.ScrollingListener {
    override fun onScrollUpdate(delta: Float, totalDistance: Float, speed: Float) = Unit

    override fun onScrollStart() {
        // Each callback throws if the host has no crop image view.
        val imageView = owner.cropImageView!!;
        imageView.cancelAllAnimations()
    }

    override fun onScroll(delta: Float, totalDistance: Float) {
        val imageView = owner.cropImageView!!;
        // A delta of 84 rotates by 2.
        imageView.postRotate(delta / 42)
    }

    override fun onScrollEnd() {
        val imageView = owner.cropImageView!!;
        imageView.setImageToWrapCropBounds(true)
    }
}
