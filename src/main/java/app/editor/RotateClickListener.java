/*
 * Click listener that calls rotate(90) on its ToolController each time the view is clicked.
 */
package app.editor;

import android.view.View;

public final class RotateClickListener implements View.OnClickListener {
    public final ToolController controller;

    public RotateClickListener(ToolController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        this.controller.rotate(90);
    }
}
