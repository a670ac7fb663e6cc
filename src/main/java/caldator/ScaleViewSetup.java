package caldator;

import android.content.Context;
import android.graphics.Paint;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Applies the view's matrix to its image view and installs a fresh scale detector.
 */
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
        NullChecks.checkParameterNotNull(view, "this$0");
        NullChecks.checkParameterNotNull(context, "$context");
        ImageView imageView = view.imageView;
        // This throws if the view's image view has not been set yet.
        NullChecks.checkNotNull(imageView);
        imageView.setImageMatrix(view.matrix);
        // Each run replaces any detector created earlier.
        view.scaleDetector = new ScaleGestureDetector(context, view.new ScaleListener());
    }
}
