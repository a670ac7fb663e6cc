package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the fingers' focus (their average position) moved since the last event, for
 * dragging a layer with one or more fingers.
 */
public class MoveGestureDetector {

    /** Told each move; begin and end are optional. */
    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        default boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        default void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener listener;
    /** The focus's movement since the previous event, in pixels. */
    public final PointF focusDelta = new PointF();
    private final PointF lastFocus = new PointF();
    private boolean inProgress;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (inProgress) {
                listener.onMoveEnd(this);
            }
            inProgress = false;
            return true;
        }
        PointF focus = focus(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // The finger count changed: the focus jumps, so only the new position is kept.
            lastFocus.set(focus);
            if (!inProgress) {
                inProgress = listener.onMoveBegin(this);
            }
        } else if (action == MotionEvent.ACTION_MOVE && inProgress) {
            focusDelta.set(focus.x - lastFocus.x, focus.y - lastFocus.y);
            lastFocus.set(focus);
            listener.onMove(this);
        }
        return true;
    }

    /** The fingers' average position, leaving out the one at [skip] (a finger going up). */
    private static PointF focus(MotionEvent event, int skip) {
        float x = 0f;
        float y = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) {
                continue;
            }
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        return count == 0 ? new PointF(event.getX(), event.getY()) : new PointF(x / count, y / count);
    }
}
