/*
 * Measures the angle of the line from the first finger to the second. Each move with two or more
 * fingers stores the wrapped change since the last event and calls onRotate, which reads it
 * through rotationDegreesDelta. Fewer than two fingers, a lifted finger or a cancel ends the
 * gesture, so the next two-finger event starts again from a fresh angle.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.view.MotionEvent;

/** Reports how far two fingers turned since the last event, for rotating a layer. */
public class RotateGestureDetector {

    /** Told each turn; begin and end are optional. */
    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);

        default boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        default void onRotateEnd(RotateGestureDetector detector) {
        }
    }

    private final OnRotateGestureListener listener;
    private float lastAngle;
    private float delta;
    private boolean inProgress;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    /** Degrees turned since the previous event, counter-clockwise on screen positive. */
    public float rotationDegreesDelta() {
        return delta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A lifted finger ends the gesture even when two fingers remain, so the next event
        // measures a new pair without a jump.
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (inProgress) {
                listener.onRotateEnd(this);
            }
            inProgress = false;
            return true;
        }
        float angle = angle(event);
        if (!inProgress) {
            lastAngle = angle;
            // If begin returns false, inProgress stays false and the next event asks again.
            inProgress = listener.onRotateBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Wraps into -180..180, e.g. last 170, now -170: (340 + 540) % 360 - 180 = -20, not
            // 340.
            delta = ((lastAngle - angle) % 360f + 540f) % 360f - 180f;
            lastAngle = angle;
            listener.onRotate(this);
        }
        return true;
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
