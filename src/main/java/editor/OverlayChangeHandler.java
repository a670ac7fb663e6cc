package editor;

import android.graphics.RectF;

import com.mirator.photoeditorone.editor.ui.mucrop.view.UCropView;

/**
 * Passes the frame the overlay shows (after it is laid out or dragged) to the crop image, which
 * crops that rectangle and keeps the picture covering it.
 */
public class OverlayChangeHandler {
    public final UCropView view;

    public OverlayChangeHandler(UCropView view) {
        this.view = view;
    }

    public void onCropRectUpdated(RectF cropRect) {
        view.cropImageView.setCropRect(cropRect);
    }
}
