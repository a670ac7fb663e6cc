/*
 * Pans the GL view's transform by the scale detector's drag delta and requests a redraw.
 */
package app.editor

class MapPanListener(val fragment: FilterOrOverlayFragment) : ScaleDetector.SimpleOnScaleListener() {

    override fun onScale(detector: ScaleDetector): Boolean {
        fragment._binding?.let { binding ->
            val delta = detector.delta
            fragment.transform?.apply {
                // Pixel delta times 2 over the view size, divided by zoom: 100 px on a 1000-px
                // width at scale 2 moves 0.1.
                translateX += (2f * delta.x) / binding.glTextureView.width / this.scale
                updateMatrix()
                translateY -= (2f * delta.y) / binding.glTextureView.height / this.scale
                updateMatrix()
            }
            fragment.renderer!!.textureView.requestRender()
        }
        return true
    }
}
