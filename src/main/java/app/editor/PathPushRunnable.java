/*
 * Runs after a stroke on the eraser view to record it for undo. It copies the path of the current
 * drawing mode together with the current width of the matching shared paint. It then clears the
 * view's new-path flag, redraws the view and resets its paths. Mode 0 uses the main path and the
 * stroke paint; mode 1 uses the overlay path and the eraser paint.
 */
package app.editor;

import android.graphics.Paint;
import android.graphics.Path;

import com.mirator.models.UndoRedoObject;

import kotlin.jvm.internal.Intrinsics;

public final class PathPushRunnable implements Runnable {
    public final EraserView view;

    public PathPushRunnable(EraserView eraserView) {
        this.view = eraserView;
    }

    @Override
    public final void run() {
        EraserView eraserView = this.view;
        Intrinsics.checkNotNullParameter(eraserView, "this$0");
        // Any mode other than 0 or 1 records nothing but still reaches the reset below.
        int i = eraserView.drawingMode;
        Integer num = null;
        if (i == 0) {
            Path path = eraserView.pathMain;
            Intrinsics.checkNotNull(path);
            // An empty path, or no newly drawn path, leaves the undo stack unchanged.
            if (!path.isEmpty() && eraserView.newPathDrawn) {
                Paint paint = EraserView.strokePaint;
                // If the shared paint is null there is no width, so no undo entry is pushed, but
                // refresh still runs.
                if (paint != null) {
                    num = Integer.valueOf((int) paint.getStrokeWidth());
                }
                // Keep a copy of the finished stroke so it can be undone
                Path path2 = new Path();
                Path path3 = eraserView.pathMain;
                Intrinsics.checkNotNull(path3);
                // The copy is needed because resetPaths at the end clears the live path the undo
                // entry would otherwise share.
                path2.set(path3);
                if (num != null) {
                    eraserView.undoStack.push(new UndoRedoObject(path2, 0, num.intValue()));
                }
                eraserView.refresh();
            }
        } else if (i == 1 && eraserView.newPathDrawn) {
            Path path4 = eraserView.pathOverlay;
            Intrinsics.checkNotNull(path4);
            if (!path4.isEmpty() && eraserView.newPathDrawn) {
                Paint paint2 = EraserView.eraserPaint;
                if (paint2 != null) {
                    num = Integer.valueOf((int) paint2.getStrokeWidth());
                }
                Path path5 = new Path();
                Path path6 = eraserView.pathOverlay;
                Intrinsics.checkNotNull(path6);
                path5.set(path6);
                if (num != null) {
                    eraserView.undoStack.push(new UndoRedoObject(path5, 1, num.intValue()));
                }
                eraserView.refresh();
            }
        }
        // Clears the flag and resets the paths on every run, whichever branch was taken, so a
        // later run does not record the same stroke again.
        eraserView.newPathDrawn = false;
        eraserView.invalidate();
        eraserView.resetPaths();
    }
}
