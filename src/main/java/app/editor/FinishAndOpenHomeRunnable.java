/*
 * Leaves the image selector for the home screen: run() builds an Intent for HomeActivity from the
 * held activity, finishes that activity and then starts HomeActivity. If the runnable was built
 * with null, run() fails at the null check.
 */
package app.editor;

import android.content.Intent;

import com.mirator.ui.home.HomeActivity;
import com.mirator.ui.selector.ImageSelectorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishAndOpenHomeRunnable implements Runnable {
    public final ImageSelectorActivity activity;

    public FinishAndOpenHomeRunnable(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override
    public final void run() {
        ImageSelectorActivity imageSelectorActivity = this.activity;
        Intrinsics.checkNotNullParameter(imageSelectorActivity, "this$0");
        Intent intent = new Intent(imageSelectorActivity, HomeActivity.class);
        imageSelectorActivity.finish();
        imageSelectorActivity.startActivity(intent);
    }
}
