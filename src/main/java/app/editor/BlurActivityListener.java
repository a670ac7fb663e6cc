/*
 * Hands an event to BlurActivity's main thread. onEvent wraps the activity given at construction
 * in a BlurUiRunnable and passes it to runOnUiThread, so the runnable's work runs on the UI thread
 * whichever thread fires the event.
 */
package app.editor;

import com.mirator.Interfaces.eventListener;
import com.mirator.ui.blur.BlurActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BlurActivityListener implements eventListener {
    public final /* synthetic */ BlurActivity activity;

    public /* synthetic */ BlurActivityListener(BlurActivity blurActivity) {
        this.activity = blurActivity;
    }

    @Override
    public final void onEvent() {
        BlurActivity blurActivity = this.activity;
        int i = BlurActivity.DEFAULT_TAB_INDEX;

            Intrinsics.checkNotNullParameter(blurActivity, "this$0");
            blurActivity.runOnUiThread(new BlurUiRunnable(blurActivity));

    }
}
