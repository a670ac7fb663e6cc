package app.editor;

import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity;
import com.mirator.ui.blur.BlurActivity;

/**
 * After the edit is applied: opens the photo editor on the edited bitmap (the blur editor stays
 * below it).
 */
public final class BlurUiRunnable implements Runnable {
    public final BlurActivity activity;

    public BlurUiRunnable(BlurActivity blurActivity) {
        this.activity = blurActivity;
    }

    @Override
    public final void run() {
        // The photo editor starts a new undo history from the session's edited bitmap.
        BlurSessionHolder.needsInitialLoad = true;
        activity.startActivityWithoutFinish(EditorMainActivity.class);
    }
}
