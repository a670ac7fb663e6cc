package app.editor;

import android.graphics.Bitmap;

import com.mirator.ui.blur.BlurActivity;

/**
 * Shows a finished effect bitmap on the blur editor's photo view (posted to the UI thread).
 */
public final class BlurResultRunnable implements Runnable {
    public final BlurActivity activity;
    public final Bitmap bitmap;

    public BlurResultRunnable(BlurActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.binding.imageView1.setImageBitmap(bitmap);
    }
}
