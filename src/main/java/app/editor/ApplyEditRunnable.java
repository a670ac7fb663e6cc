package app.editor;

import com.mirator.Interfaces.eventListener;
import com.mirator.models.BitmapsModel;
import com.mirator.ui.blur.BlurActivity;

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
        Intrinsics.f(blurActivity, "this$0");
        Intrinsics.f(eventlistener, "$listener");
        BlurViewModel blurViewModel = blurActivity.viewModel;
        // The activity's viewModel must be set before this runs.
        Intrinsics.checkNotNull(blurViewModel);
        BitmapsModel bitmapsModel = blurViewModel.state.bitmaps;
        bitmapsModel.setEditedBitmap(bitmapsModel.getSemiBitmap());
        eventlistener.onEvent();
    }
}
