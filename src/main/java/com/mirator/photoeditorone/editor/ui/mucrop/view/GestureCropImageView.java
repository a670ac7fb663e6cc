package com.mirator.photoeditorone.editor.ui.mucrop.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.editor.CropResultListener;
import editor.CropBoundsChangeHandler;

/**
 * The picture to crop, drawn through one matrix (scale, rotation, position) under a crop rectangle.
 * One finger moves it, two fingers zoom and turn it; when the fingers lift it slides and grows back
 * until it covers the crop rectangle. Cropping draws what lies under the rectangle into a new
 * bitmap at the picture's own resolution.
 */
public class GestureCropImageView extends AppCompatImageView {

    /** Width over height of the crop rectangle; 0 takes the picture's own ratio once it is shown. */
    public float targetAspectRatio;
    public final RectF cropRect = new RectF();
    public final Matrix currentImageMatrix = new Matrix();
    public float minScale;
    public float maxScale;
    public Bitmap bitmap;
    public Uri outputUri;
    public CropBoundsChangeHandler cropBoundsChangeListener;
    public ValueAnimator wrapCropBoundsAnimator;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /** Angle of the line between the first two fingers at the last move, NaN while fewer touch. */
    public float lastFingersAngle = Float.NaN;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomInImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setCropBoundsChangeListener(CropBoundsChangeHandler cropBoundsChangeListener) {
        this.cropBoundsChangeListener = cropBoundsChangeListener;
    }

    /**
     * Decodes the picture at inputUri (halved until its longer side is at most 2048 pixels) and
     * keeps outputUri for the crop. The picture is fitted to the crop rectangle once the view has a
     * size.
     */
    public void setImageUri(Uri inputUri, Uri outputUri) throws IOException {
        this.outputUri = outputUri;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream stream = getContext().getContentResolver().openInputStream(inputUri)) {
            BitmapFactory.decodeStream(stream, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded;
        try (InputStream stream = getContext().getContentResolver().openInputStream(inputUri)) {
            decoded = BitmapFactory.decodeStream(stream, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + inputUri);
        }
        bitmap = decoded;
        setImageBitmap(decoded);
        if (getWidth() > 0) {
            onImageLaidOut();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmap != null) {
            onImageLaidOut();
        }
    }

    /**
     * Fits the largest crop rectangle of the target ratio in the middle of the view, scales the
     * picture just enough to cover it, centres it there and tells the overlay the ratio.
     */
    public void onImageLaidOut() {
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        if (!(targetAspectRatio > 0)) {
            targetAspectRatio = imageWidth / imageHeight;
        }
        OverlayView.fitCenteredRect(this, targetAspectRatio, cropRect);
        calculateImageScaleBounds();

        currentImageMatrix.reset();
        currentImageMatrix.postScale(minScale, minScale);
        currentImageMatrix.postTranslate(cropRect.centerX() - imageWidth * minScale / 2,
                cropRect.centerY() - imageHeight * minScale / 2);
        setImageMatrix(currentImageMatrix);
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
    }

    /** The smallest scale covers the crop rectangle with the picture unturned; the largest is ten times that. */
    public void calculateImageScaleBounds() {
        minScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        maxScale = minScale * 10;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancelAllAnimations();
        }
        if (event.getPointerCount() > 1) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(lastFingersAngle)) {
                currentImageMatrix.postRotate(angle - lastFingersAngle,
                        (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                setImageMatrix(currentImageMatrix);
            }
            lastFingersAngle = action == MotionEvent.ACTION_POINTER_UP ? Float.NaN : angle;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastFingersAngle = Float.NaN;
            setImageToWrapCropBounds(true);
        }
        return true;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    /** A frame from the overlay: its ratio becomes the target, and the picture is brought to cover it. */
    public void setCropRect(RectF rect) {
        targetAspectRatio = rect.width() / rect.height();
        cropRect.set(rect);
        if (bitmap != null) {
            calculateImageScaleBounds();
            setImageToWrapCropBounds(true);
        }
    }

    /** How many view pixels one picture pixel spans. */
    public float getCurrentScale() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void postTranslate(float deltaX, float deltaY) {
        currentImageMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(currentImageMatrix);
    }

    /** Turns the picture by deltaAngle degrees (clockwise) around the crop rectangle's centre. */
    public void postRotate(float deltaAngle) {
        currentImageMatrix.postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
        setImageMatrix(currentImageMatrix);
    }

    /** Zooms the picture to scale around (px, py); a scale above maxScale is ignored. */
    public void postScale(float scale, float px, float py) {
        if (scale <= maxScale) {
            zoomInImage(scale / getCurrentScale(), px, py);
        }
    }

    /**
     * Multiplies the picture's scale by deltaScale around (px, py), unless that leaves the range
     * minScale to maxScale.
     */
    public void zoomInImage(float deltaScale, float px, float py) {
        float scale = getCurrentScale() * deltaScale;
        if (deltaScale > 1 && scale <= maxScale || deltaScale < 1 && scale >= minScale) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
        }
    }

    /**
     * The box around the crop rectangle's corners in the picture's own
     * pixels when the picture is drawn through matrix. The picture covers the rectangle when the
     * box lies inside it.
     */
    public RectF cropBoundsInImage(Matrix matrix) {
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(corners);
        RectF bounds = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < 8; i += 2) {
            bounds.union(corners[i], corners[i + 1]);
        }
        return bounds;
    }

    /**
     * Where the picture has to be so that it covers the crop rectangle: first grown around the
     * rectangle's centre when the rectangle is too large for it, then moved the least distance
     * that brings every corner of the rectangle inside it. Null when it covers it already.
     */
    public Matrix wrapCropBoundsMatrix() {
        RectF box = cropBoundsInImage(currentImageMatrix);
        Matrix target = new Matrix(currentImageMatrix);
        float grow = Math.max(box.width() / bitmap.getWidth(), box.height() / bitmap.getHeight());
        if (grow > 1) {
            target.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            box = cropBoundsInImage(target);
        }
        // The shift (in picture pixels) that the rectangle's corners need to fall inside the picture.
        float shiftX = Math.max(0, -box.left) - Math.max(0, box.right - bitmap.getWidth());
        float shiftY = Math.max(0, -box.top) - Math.max(0, box.bottom - bitmap.getHeight());
        if (grow <= 1 && Math.abs(shiftX) < 0.01f && Math.abs(shiftY) < 0.01f) {
            return null;
        }
        // Moving the corners by the shift over the picture is moving the picture the other way.
        float[] move = {shiftX, shiftY};
        target.mapVectors(move);
        target.postTranslate(-move[0], -move[1]);
        return target;
    }

    /** Brings the picture to cover the crop rectangle, in a short animation when animate is true. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null) {
            return;
        }
        cancelAllAnimations();
        Matrix target = wrapCropBoundsMatrix();
        if (target == null) {
            return;
        }
        if (!animate) {
            currentImageMatrix.set(target);
            setImageMatrix(currentImageMatrix);
            return;
        }
        float[] from = new float[9];
        float[] to = new float[9];
        currentImageMatrix.getValues(from);
        target.getValues(to);
        float[] values = new float[9];
        wrapCropBoundsAnimator = ValueAnimator.ofFloat(0f, 1f);
        wrapCropBoundsAnimator.setDuration(300);
        wrapCropBoundsAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                values[i] = from[i] + (to[i] - from[i]) * fraction;
            }
            currentImageMatrix.setValues(values);
            setImageMatrix(currentImageMatrix);
        });
        wrapCropBoundsAnimator.start();
    }

    public void cancelAllAnimations() {
        if (wrapCropBoundsAnimator != null) {
            wrapCropBoundsAnimator.cancel();
            wrapCropBoundsAnimator = null;
        }
    }

    /**
     * Draws the part of the picture under the crop rectangle, turned as it is shown, into a bitmap
     * of the picture's resolution, writes it to outputUri and reports the file and its size.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, CropResultListener callback) {
        cancelAllAnimations();
        setImageToWrapCropBounds(false);
        try {
            float scale = getCurrentScale();
            int width = Math.max(1, Math.round(cropRect.width() / scale));
            int height = Math.max(1, Math.round(cropRect.height() / scale));
            Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);
            canvas.scale(1 / scale, 1 / scale);
            canvas.translate(-cropRect.left, -cropRect.top);
            canvas.drawBitmap(bitmap, currentImageMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            try (OutputStream stream = new FileOutputStream(new File(outputUri.getPath()))) {
                cropped.compress(format, quality, stream);
            }
            callback.loadCroppedImage(outputUri, width, height, bitmap.getWidth(), bitmap.getHeight());
        } catch (IOException | RuntimeException e) {
            callback.reportError(e);
        }
    }
}
