/*
 * Hosts a crop image view and an overlay view, both inflated from a layout into this frame, and
 * sets them up from XML attributes in the constructor. The overlay's dimming, frame and grid
 * paints and flags, and the image view's target aspect ratio, are written straight into their
 * fields. Each attribute falls back to a resource or literal default when it is absent. Once
 * configured, each child gets a change listener built with this view, so events from one child
 * reach the other through this container. Both children are exposed through getters.
 */
package com.mirator.photoeditorone.editor.ui.mucrop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mirator.AiBlurEditor.R;

import editor.CropBoundsChangeHandler;
import editor.OverlayChangeHandler;

public class UCropView extends FrameLayout {

    public final OverlayView overlayView;
    public GestureCropImageView cropImageView;

    public UCropView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so the layout's children join this FrameLayout; that is why the
        // findViewById calls on this view find them.
        LayoutInflater.from(context).inflate(2131558683, this, true);
        cropImageView = findViewById(R.id.image_view_crop);
        overlayView = findViewById(R.id.view_overlay);

        // Attributes below are read by index into the UCropView styleable, so each index must
        // match that styleable's declared order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UCropView);

        // Overlay: dimmed layer
        overlayView.circleDimmedLayer = a.getBoolean(2, false);
        int dimmedColor = a.getColor(3, overlayView.getResources().getColor(2131100598));
        overlayView.dimmedColor = dimmedColor;
        // The dim stroke uses the same color as the dim fill and is drawn 1 px wide.
        overlayView.dimmedStrokePaint.setColor(dimmedColor);
        overlayView.dimmedStrokePaint.setStyle(Paint.Style.STROKE);
        overlayView.dimmedStrokePaint.setStrokeWidth(1.0F);

        // Overlay: crop frame
        int frameStrokeSize = a.getDimensionPixelSize(5, overlayView.getResources().getDimensionPixelSize(2131166617));
        int frameColor = a.getColor(4, overlayView.getResources().getColor(2131100596));
        overlayView.cropFramePaint.setStrokeWidth(frameStrokeSize);
        overlayView.cropFramePaint.setColor(frameColor);
        overlayView.cropFramePaint.setStyle(Paint.Style.STROKE);
        // Corner strokes are three times the frame width, so a 2 px frame gives 6 px corners.
        overlayView.cropFrameCornersPaint.setStrokeWidth(frameStrokeSize * 3);
        overlayView.cropFrameCornersPaint.setColor(frameColor);
        overlayView.cropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        overlayView.showCropFrame = a.getBoolean(10, true);

        // Overlay: crop grid
        int gridStrokeSize = a.getDimensionPixelSize(9, overlayView.getResources().getDimensionPixelSize(2131166618));
        int gridColor = a.getColor(6, overlayView.getResources().getColor(2131100597));
        overlayView.cropGridPaint.setStrokeWidth(gridStrokeSize);
        overlayView.cropGridPaint.setColor(gridColor);
        // Without these attributes the grid defaults to 2 rows and 2 columns.
        overlayView.cropGridRowCount = a.getInt(8, 2);
        overlayView.cropGridColumnCount = a.getInt(7, 2);
        overlayView.showCropGrid = a.getBoolean(11, true);

        // Crop image: target aspect ratio, 0 when either side is missing
        float aspectRatioX = Math.abs(a.getFloat(0, 0.0F));
        float aspectRatioY = Math.abs(a.getFloat(1, 0.0F));
        if (aspectRatioX != 0.0F && aspectRatioY != 0.0F) {
            cropImageView.targetAspectRatio = aspectRatioX / aspectRatioY;
        } else {
            cropImageView.targetAspectRatio = 0.0F;
        }
        // The TypedArray is recycled only after the last read and must not be used afterwards.
        a.recycle();

        // Listeners are attached only after every attribute has been applied, and both handlers
        // are given this view.
        cropImageView.setCropBoundsChangeListener(new CropBoundsChangeHandler(this));
        overlayView.setOverlayViewChangeListener(new OverlayChangeHandler(this));
    }

    @NonNull
    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    @NonNull
    public OverlayView getOverlayView() {
        return overlayView;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false makes children show their pressed state at once, instead of after the
        // delay used for containers that return true.
        return false;
    }
}
