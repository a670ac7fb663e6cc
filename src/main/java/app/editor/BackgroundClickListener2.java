/*
 * Click listener that asks the stored home activity to show an interstitial tagged "bg" each time
 * the attached view is clicked.
 */
package app.editor;

import android.view.View;

import com.mirator.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundClickListener2 implements View.OnClickListener {
    public final HomeActivity activity;

    public BackgroundClickListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View call) {
        HomeActivity homeActivity = this.activity;
        // Throws if the activity was null, so a listener built with null fails on its first click,
        // not at construction.
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        homeActivity.showInterstitial("bg");
    }
}
