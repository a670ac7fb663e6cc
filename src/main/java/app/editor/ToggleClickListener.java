/*
 * A click listener that flips the toggle flag on the adapter's controller, then reapplies the
 * currently selected item with the seek bar's current progress.
 */
package app.editor;

import android.content.Context;
import android.view.View;

import com.mirator.ui.blur.BlurActivity;

public class ToggleClickListener implements View.OnClickListener {

    public final TextFragment fragment;

    public ToggleClickListener(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BlurAdapter adapter = fragment.adapter;
        // A click before the fragment has an adapter does nothing.
        if (adapter != null) {
            adapter.controller.toggled = !adapter.controller.toggled;

            Context context = adapter.context;
            BlurController controller = adapter.controller;
            // The adapter's context must be a BlurActivity, because the seek bar is read through
            // that activity's binding.
            controller.apply(context, controller.selected, ((BlurActivity) context).binding.seekBar.getProgress());
        }
    }
}
