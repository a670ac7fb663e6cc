/*
 * A runnable that makes the blur activity's view model apply the current edit and then notifies
 * the given listener with no arguments.
 */
package app.editor;

import com.mirator.Interfaces.eventListener;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.blur.viewmodel.EditActivityViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyEditRunnable implements Runnable {
    public final BlurActivity activity;
    public final eventListener listener;

    public ApplyEditRunnable(BlurActivity blurActivity, eventListener eventlistener) {
        this.activity = blurActivity;
        this.listener = eventlistener;
    }

    @Override
    public final void run() {
        BlurActivity blurActivity = this.activity;
        eventListener eventlistener = this.listener;
        int i = BlurActivity.DEFAULT_TAB_INDEX;
        // Both captured references are checked first, so a null activity or listener throws before
        // anything is applied.
        Intrinsics.checkNotNullParameter(blurActivity, "this$0");
        Intrinsics.checkNotNullParameter(eventlistener, "$listener");
        EditActivityViewModel blurViewModel = blurActivity.viewModel;
        // The activity's view model must already be set by the time this runs, or this check
        // throws.
        Intrinsics.checkNotNull(blurViewModel);
        blurViewModel.applyBtn();
        // The listener is notified only after applyBtn returns without throwing.
        eventlistener.onEvent();
    }
}
