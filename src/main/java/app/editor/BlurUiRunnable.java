package app.editor;

import android.view.View;

import com.mirator.ui.blur.BlurActivity;

/**
 * After an apply: shows the edited bitmap and hides the effect's seek bar and compare button.
 */
public final class BlurUiRunnable implements Runnable {
    public final BlurActivity activity;

    public BlurUiRunnable(BlurActivity blurActivity) {
        this.activity = blurActivity;
    }

    @Override
    public final void run() {
        activity.binding.imageView1.setImageBitmap(BlurSessionHolder.obtain().bitmapsModel.getEditedBitmap());
        activity.binding.globalSeekbar.setVisibility(View.GONE);
        activity.binding.ivCompare.setVisibility(View.GONE);
    }
}
