// Stand-in for StickerView (com.xiaopo.flying:sticker, in the modified form the app used; no
// registry serves it): a layer of stickers over a picture. A sticker added is fitted into the view
// at the given position and becomes the current one; one finger drags it, two fingers (or the
// handle at its lower right corner) scale and rotate it, the handle at its upper left corner
// deletes it, a tap clicks it and a second tap double-taps it. The current sticker gets a border
// and handles while showIcons is on and showBorderForSave is off.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StickerView extends FrameLayout {

    private static final String TAG = "StickerView";

    private enum Mode { NONE, DRAG, PINCH, ZOOM_ICON, DELETE_ICON }

    /** Whether the current sticker shows its border and handles; a touch on a sticker turns it on. */
    public boolean showIcons = true;
    /** While on (when the view is captured for saving), no border or handles are drawn. */
    public boolean showBorderForSave;

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size, with their positions: placed once it has one. */
    private final Map<Sticker, Integer> unplaced = new LinkedHashMap<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;

    private Sticker currentSticker;
    private OnStickerOperationListener onStickerOperationListener;

    private Mode mode = Mode.NONE;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;
    private float startDistance, startAngle, pivotX, pivotY;
    private boolean moved;
    private long lastClickTime;
    private Sticker lastClickedSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.DKGRAY);
        iconMarkPaint.setColor(Color.WHITE);
        iconMarkPaint.setStrokeWidth(2 * density);
        iconMarkPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        /**
         * Never called by this stub, which has no flip handle or flip method, unlike the library's
         * StickerView, whose flip action reports here.
         */
        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker on top, fitted into the view at a Sticker.Position, as the current sticker. */
    public StickerView addSticker(Sticker sticker, int position) {
        stickers.add(sticker);
        currentSticker = sticker;
        showIcons = true;
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker, position);
        } else {
            unplaced.put(sticker, position);
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    /** Scales the sticker to fit the view (keeping its proportions) and moves it to the position. */
    private void place(Sticker sticker, int position) {
        float width = Math.max(1, sticker.getWidth());
        float height = Math.max(1, sticker.getHeight());
        float scale = Math.min(getWidth() / width, getHeight() / height);
        float scaledWidth = width * scale;
        float scaledHeight = height * scale;
        float left = (getWidth() - scaledWidth) / 2f;
        float top = (getHeight() - scaledHeight) / 2f;
        if ((position & Sticker.Position.LEFT) != 0) {
            left = 0f;
        } else if ((position & Sticker.Position.RIGHT) != 0) {
            left = getWidth() - scaledWidth;
        }
        if ((position & Sticker.Position.TOP) != 0) {
            top = 0f;
        } else if ((position & Sticker.Position.BOTTOM) != 0) {
            top = getHeight() - scaledHeight;
        }
        Matrix matrix = sticker.getMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.contains(sticker)) {
            Log.d(TAG, "remove: the sticker is not in this StickerView");
            return false;
        }
        stickers.remove(sticker);
        unplaced.remove(sticker);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        stickers.clear();
        unplaced.clear();
        currentSticker = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw > 0 && oldh > 0 && w > 0 && h > 0) {
            // Placed stickers keep their place in the picture when the view is resized.
            Matrix resize = new Matrix();
            resize.setRectToRect(new RectF(0, 0, oldw, oldh), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            for (Sticker sticker : stickers) {
                if (!unplaced.containsKey(sticker)) {
                    sticker.getMatrix().postConcat(resize);
                }
            }
        }
        if (w > 0 && h > 0) {
            for (Map.Entry<Sticker, Integer> entry : unplaced.entrySet()) {
                place(entry.getKey(), entry.getValue());
            }
            unplaced.clear();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && showIcons && !showBorderForSave) {
            float[] c = currentSticker.getMappedCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            // The handles are fixed circles drawn here, with no way to change them, unlike the
            // library, whose handles are BitmapStickerIcon objects set with setIcons.
            float r = iconRadius * 0.4f;
            canvas.drawCircle(c[0], c[1], iconRadius, iconPaint);
            canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, iconMarkPaint);
            canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, iconMarkPaint);
            canvas.drawCircle(c[4], c[5], iconRadius, iconPaint);
            canvas.drawLine(c[4] - r, c[5] - r, c[4] + r, c[5] + r, iconMarkPaint);
        }
    }

    private boolean handlesShown() {
        return currentSticker != null && showIcons && !showBorderForSave;
    }

    private boolean onHandle(float x, float y, float handleX, float handleY) {
        return Math.hypot(x - handleX, y - handleY) <= iconRadius * 1.5f;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    /** Starts scaling and rotating about (px, py); distance and angle are the fingers' at the start. */
    private void beginTransform(Mode newMode, float px, float py, float distance, float angle) {
        mode = newMode;
        pivotX = px;
        pivotY = py;
        startDistance = distance;
        startAngle = angle;
        downMatrix.set(currentSticker.getMatrix());
    }

    /**
     * Sets the current sticker's matrix to the one at the start, scaled by distance / startDistance
     * and turned by angle - startAngle about the pivot, then moved by (dx, dy).
     */
    private void transformTo(float distance, float angle, float dx, float dy) {
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        if (startDistance > 1f) {
            float scale = distance / startDistance;
            matrix.postScale(scale, scale, pivotX, pivotY);
        }
        matrix.postRotate(angle - startAngle, pivotX, pivotY);
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                moved = false;
                if (handlesShown()) {
                    float[] c = currentSticker.getMappedCorners();
                    if (onHandle(x, y, c[0], c[1])) {
                        mode = Mode.DELETE_ICON;
                        return true;
                    }
                    if (onHandle(x, y, c[4], c[5])) {
                        float[] center = {currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f};
                        currentSticker.getMatrix().mapPoints(center);
                        beginTransform(Mode.ZOOM_ICON, center[0], center[1],
                                distance(center[0], center[1], x, y), angle(center[0], center[1], x, y));
                        return true;
                    }
                }
                Sticker touched = stickerAt(x, y);
                if (touched == null) {
                    // A touch beside every sticker hides the handles and goes on to the views below.
                    mode = Mode.NONE;
                    showIcons = false;
                    invalidate();
                    return false;
                }
                currentSticker = touched;
                showIcons = true;
                mode = Mode.DRAG;
                downMatrix.set(touched.getMatrix());
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(touched);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == Mode.DRAG && event.getPointerCount() == 2) {
                    float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
                    beginTransform(Mode.PINCH, (x0 + x1) / 2f, (y0 + y1) / 2f,
                            distance(x0, y0, x1, y1), angle(x0, y0, x1, y1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (distance(downX, downY, x, y) > touchSlop) {
                    moved = true;
                }
                if (mode == Mode.DRAG && moved) {
                    Matrix matrix = currentSticker.getMatrix();
                    matrix.set(downMatrix);
                    matrix.postTranslate(x - downX, y - downY);
                } else if (mode == Mode.ZOOM_ICON) {
                    transformTo(distance(pivotX, pivotY, x, y), angle(pivotX, pivotY, x, y), 0f, 0f);
                } else if (mode == Mode.PINCH && event.getPointerCount() >= 2) {
                    float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
                    transformTo(distance(x0, y0, x1, y1), angle(x0, y0, x1, y1),
                            (x0 + x1) / 2f - pivotX, (y0 + y1) / 2f - pivotY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == Mode.PINCH) {
                    mode = Mode.NONE;
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerZoomFinished(currentSticker);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(x, y, event.getEventTime());
                mode = Mode.NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = Mode.NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onTouchUp(float x, float y, long eventTime) {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        if (mode == Mode.DELETE_ICON) {
            float[] c = sticker.getMappedCorners();
            if (onHandle(x, y, c[0], c[1])) {
                remove(sticker);
            }
        } else if (mode == Mode.ZOOM_ICON) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerZoomFinished(sticker);
            }
        } else if (mode == Mode.DRAG && moved) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDragFinished(sticker);
            }
        } else if (mode == Mode.DRAG) {
            boolean secondTap = sticker == lastClickedSticker
                    && eventTime - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
            lastClickedSticker = secondTap ? null : sticker;
            lastClickTime = eventTime;
            if (onStickerOperationListener != null) {
                if (secondTap) {
                    onStickerOperationListener.onStickerDoubleTapped(sticker);
                } else {
                    onStickerOperationListener.onStickerClicked(sticker);
                }
            }
        }
    }
}
