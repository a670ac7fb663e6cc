/*
 * Turns scrolling on a horizontal progress wheel into rotation of the crop fragment's crop view,
 * in three phases: start, incremental rotate and finish.
 */
package app.editor;

import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView;

public class CropWheelScrollListener implements HorizontalProgressWheelView.ScrollListener {
    public final CropFragment fragment;

    public CropWheelScrollListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override // com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView.ScrollListener
    public void onScrollStart() {
        // Passes true to setImageToWrapCropBounds as the scroll begins.
        this.fragment.cropView.setImageToWrapCropBounds(true);
    }

    @Override // com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView.ScrollListener
    public void onScroll(float f, float f2) {
        // The scroll delta f is divided by 42, so a delta of 84 rotates by 2. The second value,
        // f2, is ignored.
        this.fragment.cropView.rotate(f / 42.0f);
    }

    @Override // com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView.ScrollListener
    public void onScrollEnd() {
        // finishRotation closes the rotation gesture that began at scroll start.
        this.fragment.cropView.finishRotation();
    }

    /**
     * Progress values need no handling here; rotation is driven by onScroll alone.
     */
    @Override // com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView.ScrollListener
    public void onScrollProgress(float f, float f2, float f3) {
    }
}
