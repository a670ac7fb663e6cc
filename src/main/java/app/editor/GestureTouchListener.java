/*
 * Touch listener that feeds each motion event to three detectors in turn: the platform
 * ScaleGestureDetector, then the rotation detector, then the ScaleDetector held as moveDetector.
 * It always returns true, so the view consumes every event and all three detectors see the whole
 * gesture.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final ScaleDetector moveDetector;
    public final RotationDetector rotateDetector;
    public final ScaleGestureDetector scaleDetector;

    /**
     * The third argument, a ScaleDetector, becomes moveDetector, while the first, the platform
     * detector, becomes scaleDetector.
     */
    public GestureTouchListener(ScaleGestureDetector scaleGestureDetector, RotationDetector rotationDetector, ScaleDetector scaleDetector) {
        this.scaleDetector = scaleGestureDetector;
        this.rotateDetector = rotationDetector;
        this.moveDetector = scaleDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        TouchGestureDetector rotate = this.rotateDetector;
        TouchGestureDetector move = this.moveDetector;
        int initMarker = FilterOrOverlayFragment.INIT_MARKER;
        NullChecks.checkParameter(scaleGestureDetector, "$mScaleDetector");
        NullChecks.checkParameter(rotate, "$mRotateDetector");
        NullChecks.checkParameter(move, "$mMoveDetector");
        scaleGestureDetector.onTouchEvent(motionEvent);
        rotate.handleTouchEvent(motionEvent);
        move.handleTouchEvent(motionEvent);
        return true;
    }
}
