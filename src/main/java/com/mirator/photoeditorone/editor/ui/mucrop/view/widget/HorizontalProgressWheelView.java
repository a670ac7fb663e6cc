package com.mirator.photoeditorone.editor.ui.mucrop.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of vertical ticks that a horizontal drag turns. Each move reports how far the finger went
 * since the last one and since the wheel was first touched; the ticks move with the finger.
 */
public class HorizontalProgressWheelView extends View {

    /**
     * What a drag on the wheel reports: its start, every move (the distance since the last move and
     * the total so far), the finger's position after each move, and its end.
     */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();

        void onScrollUpdate(float delta, float totalDistance, float lastTouchedPosition);
    }

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint middleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ScrollingListener scrollingListener;
    public float lastTouchedPosition;
    public boolean scrollStarted;
    public float totalScrollDistance;
    public final int lineWidth;
    public final int lineMargin;

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineWidth = Math.max(1, Math.round(2 * density));
        lineMargin = Math.max(1, Math.round(10 * density));
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(Color.LTGRAY);
        middleLinePaint.setStrokeWidth(lineWidth * 2);
        middleLinePaint.setColor(Color.WHITE);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    /**
     * The first move of a drag starts the scroll; lifting the finger ends it. A touch that does not
     * move reports nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedPosition = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollStarted) {
                    scrollStarted = false;
                    if (scrollingListener != null) {
                        scrollingListener.onScrollEnd();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastTouchedPosition;
                if (delta != 0) {
                    if (!scrollStarted) {
                        scrollStarted = true;
                        if (scrollingListener != null) {
                            scrollingListener.onScrollStart();
                        }
                    }
                    // Dragging to the left turns the wheel forward, so the distance grows as x
                    // falls.
                    totalScrollDistance -= delta;
                    lastTouchedPosition = event.getX();
                    postInvalidate();
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(-delta, totalScrollDistance);
                        scrollingListener.onScrollUpdate(-delta, totalScrollDistance, lastTouchedPosition);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Ticks are spaced lineMargin apart and shifted by the distance turned, so they follow the
     * finger; ticks near the ends are drawn fainter. The middle line marks the wheel's centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int step = lineWidth + lineMargin;
        float offset = -(totalScrollDistance % step);
        if (offset < 0) {
            offset += step;
        }
        int top = height / 4;
        int bottom = height - height / 4;
        for (float x = offset; x < width; x += step) {
            float edge = Math.min(x, width - x) / (width / 2f);
            linePaint.setAlpha((int) (255 * Math.max(0.2f, Math.min(1f, edge))));
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
        canvas.drawLine(width / 2f, 0, width / 2f, height, middleLinePaint);
    }
}
