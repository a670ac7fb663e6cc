/*
 * Keeps a view at a wanted offset from the position it had at layout, so the offset survives the
 * position being changed again.
 */
package app.editor;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetApplier {
    public int layoutLeft;
    public int layoutTop;
    public int offsetLeft;
    public int offsetTop;
    public final View view;

    public ViewOffsetApplier(View view2) {
        this.view = view2;
    }

    public void applyOffsets() {
        View view2 = this.view;
        // Shifts by the gap between the wanted offset and the current one. Example: layoutTop 100,
        // offsetTop 20 and current top 110 gives a shift of 20 - 10 = 10, so top becomes 120, and
        // calling again shifts by 0.
        ViewCompat.offsetTopAndBottom(view2, this.offsetTop - (view2.getTop() - this.layoutTop));
        View view3 = this.view;
        ViewCompat.offsetLeftAndRight(view3, this.offsetLeft - (view3.getLeft() - this.layoutLeft));
    }
}
