package com.mirator.photoeditorone.editor.ui.mucrop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import editor.OverlayChangeHandler;

/**
 * Drawn over the crop image: the area outside the crop frame is dimmed (or everything outside a
 * circle), with the frame and its grid on top. In free-style mode a corner can be dragged to
 * resize the frame and its inside to move it; the new frame is reported when the finger lifts.
 */
public class OverlayView extends View {

    public final RectF cropViewRect = new RectF();
    public final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean circleDimmedLayer;
    public int dimmedColor;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public int cropGridRowCount = 2;
    public int cropGridColumnCount = 2;
    public boolean freestyleCropEnabled;
    public float targetAspectRatio;
    public OverlayChangeHandler overlayViewChangeListener;
    /** Corner being dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), 4 the whole frame, -1 none. */
    public int currentTouchCornerIndex = -1;
    public float previousTouchX;
    public float previousTouchY;
    public final float touchThreshold;
    public final float cropRectMinSize;
    public final float cornerLength;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchThreshold = 30 * density;
        cropRectMinSize = 100 * density;
        cornerLength = 10 * density;
    }

    public void setOverlayViewChangeListener(OverlayChangeHandler overlayViewChangeListener) {
        this.overlayViewChangeListener = overlayViewChangeListener;
    }

    /**
     * Fits the largest frame of this width-to-height ratio in the middle of the view and reports it.
     * Before the view has a size, the frame is fitted when it is laid out.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (getWidth() > 0) {
            setupCropBounds();
            postInvalidate();
        }
    }

    public void setupCropBounds() {
        fitCenteredRect(this, targetAspectRatio, cropViewRect);
        if (overlayViewChangeListener != null) {
            overlayViewChangeListener.onCropRectUpdated(cropViewRect);
        }
    }

    /**
     * Sets rect to the largest rectangle of this width-to-height ratio that fits in the middle of
     * the view, inside its padding. The crop image fits its crop rectangle the same way.
     */
    public static void fitCenteredRect(View view, float aspectRatio, RectF rect) {
        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float frameHeight = width / aspectRatio;
        float frameWidth = width;
        if (frameHeight > height) {
            frameWidth = height * aspectRatio;
            frameHeight = height;
        }
        float left = view.getPaddingLeft() + (width - frameWidth) / 2;
        float top = view.getPaddingTop() + (height - frameHeight) / 2;
        rect.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && targetAspectRatio > 0) {
            setupCropBounds();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        // Even-odd filling leaves the frame (or circle) undimmed inside the view's rectangle.
        Path dimmedPath = new Path();
        dimmedPath.setFillType(Path.FillType.EVEN_ODD);
        dimmedPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        float radius = Math.min(cropViewRect.width(), cropViewRect.height()) / 2;
        if (circleDimmedLayer) {
            dimmedPath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(), radius, Path.Direction.CW);
        } else {
            dimmedPath.addRect(cropViewRect, Path.Direction.CW);
        }
        dimmedPaint.setColor(dimmedColor);
        canvas.drawPath(dimmedPath, dimmedPaint);
        if (circleDimmedLayer) {
            canvas.drawCircle(cropViewRect.centerX(), cropViewRect.centerY(), radius, dimmedStrokePaint);
        }

        if (showCropGrid) {
            for (int row = 1; row <= cropGridRowCount; row++) {
                float y = cropViewRect.top + cropViewRect.height() * row / (cropGridRowCount + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, cropGridPaint);
            }
            for (int column = 1; column <= cropGridColumnCount; column++) {
                float x = cropViewRect.left + cropViewRect.width() * column / (cropGridColumnCount + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, cropGridPaint);
            }
        }

        if (showCropFrame) {
            canvas.drawRect(cropViewRect, cropFramePaint);
        }
        // The thick corners show where the frame can be taken in free-style mode.
        if (freestyleCropEnabled) {
            float[] xs = {cropViewRect.left, cropViewRect.right, cropViewRect.right, cropViewRect.left};
            float[] ys = {cropViewRect.top, cropViewRect.top, cropViewRect.bottom, cropViewRect.bottom};
            for (int i = 0; i < 4; i++) {
                float dx = i == 0 || i == 3 ? cornerLength : -cornerLength;
                float dy = i < 2 ? cornerLength : -cornerLength;
                canvas.drawLine(xs[i], ys[i], xs[i] + dx, ys[i], cropFrameCornersPaint);
                canvas.drawLine(xs[i], ys[i], xs[i], ys[i] + dy, cropFrameCornersPaint);
            }
        }
    }

    /**
     * Only in free-style mode, and only for a touch on a corner or inside the frame; any other
     * touch goes on to the crop image below, which moves the picture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!freestyleCropEnabled || cropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentTouchCornerIndex = getCornerIndex(x, y);
                previousTouchX = x;
                previousTouchY = y;
                return currentTouchCornerIndex != -1;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && currentTouchCornerIndex != -1) {
                    updateCropViewRect(x, y);
                    previousTouchX = x;
                    previousTouchY = y;
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentTouchCornerIndex != -1) {
                    currentTouchCornerIndex = -1;
                    if (overlayViewChangeListener != null) {
                        overlayViewChangeListener.onCropRectUpdated(cropViewRect);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    public int getCornerIndex(float x, float y) {
        float[] xs = {cropViewRect.left, cropViewRect.right, cropViewRect.right, cropViewRect.left};
        float[] ys = {cropViewRect.top, cropViewRect.top, cropViewRect.bottom, cropViewRect.bottom};
        int closest = -1;
        double closestDistance = touchThreshold;
        for (int i = 0; i < 4; i++) {
            double distance = Math.hypot(x - xs[i], y - ys[i]);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = i;
            }
        }
        if (closest == -1 && cropViewRect.contains(x, y)) {
            return 4;
        }
        return closest;
    }

    /**
     * A corner follows the finger but the frame never gets narrower or lower than cropRectMinSize
     * nor leaves the view; a moved frame keeps its size.
     */
    public void updateCropViewRect(float x, float y) {
        float minX = getPaddingLeft();
        float minY = getPaddingTop();
        float maxX = getWidth() - getPaddingRight();
        float maxY = getHeight() - getPaddingBottom();
        RectF rect = cropViewRect;
        switch (currentTouchCornerIndex) {
            case 0:
                rect.left = Math.max(minX, Math.min(x, rect.right - cropRectMinSize));
                rect.top = Math.max(minY, Math.min(y, rect.bottom - cropRectMinSize));
                break;
            case 1:
                rect.right = Math.min(maxX, Math.max(x, rect.left + cropRectMinSize));
                rect.top = Math.max(minY, Math.min(y, rect.bottom - cropRectMinSize));
                break;
            case 2:
                rect.right = Math.min(maxX, Math.max(x, rect.left + cropRectMinSize));
                rect.bottom = Math.min(maxY, Math.max(y, rect.top + cropRectMinSize));
                break;
            case 3:
                rect.left = Math.max(minX, Math.min(x, rect.right - cropRectMinSize));
                rect.bottom = Math.min(maxY, Math.max(y, rect.top + cropRectMinSize));
                break;
            case 4:
                float dx = Math.max(minX - rect.left, Math.min(x - previousTouchX, maxX - rect.right));
                float dy = Math.max(minY - rect.top, Math.min(y - previousTouchY, maxY - rect.bottom));
                rect.offset(dx, dy);
                break;
        }
    }
}
