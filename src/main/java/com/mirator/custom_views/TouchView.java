/*
 * An image view in MATRIX scale mode. The shown matrix is a base fit followed by the user's touch
 * transform. baseMatrix is recomputed on each new bitmap and each size change. touchMatrix
 * accumulates pinch scales and one-finger pans. zoom mirrors the touch scale so that the 1x to 5x
 * limits can be kept.
 */
package com.mirator.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view the user can zoom with two fingers and pan with one. Each new bitmap is shown fitted
 * and centred, or filling the view when the layout asks centerCrop; the zoom stays between 1x and
 * 5x of that fit.
 */
public class TouchView extends AppCompatImageView {

    private static final float MAX_ZOOM = 5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix touchMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final boolean centerCrop;
    private float zoom = 1f;
    private float lastX;
    private float lastY;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's scale type is read before it is replaced by MATRIX, which setImageMatrix
        // needs in order to take effect.
        centerCrop = getScaleType() == ScaleType.CENTER_CROP;
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps this step so that zoom times factor stays between 1 and 5. Example: at
                // zoom 4, a pinch factor of 1.5 is cut to 1.25, giving zoom 5.
                float factor = Math.max(1f / zoom, Math.min(MAX_ZOOM / zoom, detector.getScaleFactor()));
                // Reaching the lower bound resets the touch matrix, which clears any pan, so the
                // image snaps back to its fit. Example: zoom 1.2 with factor 0.5 is clamped to
                // about 0.833, which hits this branch.
                if (factor <= 1f / zoom) {
                    zoom = 1f;
                    touchMatrix.reset();
                } else {
                    zoom *= factor;
                    touchMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new bitmap drops the previous zoom and pan.
        touchMatrix.reset();
        zoom = 1f;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Fits the drawable inside the view (or over it, for centerCrop), centred, as the unzoomed state. */
    private void fitImage() {
        // Before layout the size is 0. onSizeChanged calls this again once the view is measured.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        if (centerCrop) {
            // Example: a 1000×1000 view and a 500×250 image give scale max(2, 4) = 4. The image
            // becomes 2000×1000, shifted by -500 in x and 0 in y.
            float scale = Math.max(dst.width() / src.width(), dst.height() / src.height());
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((dst.width() - src.width() * scale) / 2, (dst.height() - src.height() * scale) / 2);
        } else {
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // The touch transform is applied after the fit, so pans and pinch foci are in view pixels.
        drawMatrix.postConcat(touchMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning only while zoomed in and with one finger; a pinch moves through onScale.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && zoom > 1f) {
                    // Moves by the distance since the previous event.
                    touchMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down becomes the pan anchor.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
