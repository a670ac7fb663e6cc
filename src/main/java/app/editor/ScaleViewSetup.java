/*
 * Runnable that finishes wiring an EraserView: it gives the view's first ImageView the view's
 * matrix, then installs a ScaleGestureDetector built on the view's inner ScaleListener, so scale
 * gestures are handled only after run has executed.
 */
package app.editor;

import android.content.Context;
import android.graphics.Paint;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.Objects;

public final class ScaleViewSetup implements Runnable {
    public final EraserView view;
    public final Context context;

    public ScaleViewSetup(EraserView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void run() {
        EraserView view = this.view;
        Context context = this.context;
        Paint paint = EraserView.eraserPaint;
        Objects.requireNonNull(view, "this$0");
        Objects.requireNonNull(context, "$context");
        ImageView imageView = view.view1;
        Objects.requireNonNull(imageView);
        imageView.setImageMatrix(view.matrix);
        // view.new binds the listener to this EraserView instance, so its callbacks act on this
        // view's state.
        view.scaleDetector = new ScaleGestureDetector(context, view.new ScaleListener());
    }
}
