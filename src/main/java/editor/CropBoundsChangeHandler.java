package editor;

import com.mirator.photoeditorone.editor.ui.mucrop.view.UCropView;

/**
 * Passes the crop image's aspect ratio to the overlay, so the frame drawn over the picture has the
 * shape of the rectangle that is cropped.
 */
public class CropBoundsChangeHandler {
    public final UCropView view;

    public CropBoundsChangeHandler(UCropView view) {
        this.view = view;
    }

    public void onCropAspectRatioChanged(float cropRatio) {
        view.overlayView.setTargetAspectRatio(cropRatio);
    }
}
