/*
 * A runnable that turns off the save border on the drip activity's front sticker view and
 * invalidates the view so it redraws without the border.
 */
package app.editor;

import com.mirator.AiBlurEditor.databinding.ActivityDripBinding;
import com.mirator.ui.drip.DripActivity;
import com.xiaopo.flying.sticker.StickerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickerResetRunnable implements Runnable {
    public final DripActivity activity;

    public StickerResetRunnable(DripActivity dripActivity) {
        this.activity = dripActivity;
    }

    @Override
    public final void run() {
        DripActivity dripActivity = this.activity;
        int i = DripActivity.defaultValue;
        Intrinsics.checkNotNullParameter(dripActivity, "this$0");
        ActivityDripBinding dripBinding = dripActivity.binding;
        // The activity's binding must be set by the time this runs, or this check throws.
        Intrinsics.checkNotNull(dripBinding);
        StickerView stickerView = dripBinding.stickerViewFront;
        stickerView.showBorderForSave = false;
        // invalidate schedules the redraw, so this runnable has to run on the UI thread.
        stickerView.invalidate();
    }
}
