/*
 * Keeps the font dialog's colour list and preview in step with scrolling. The first visible
 * position is selected in the colour adapter, and its colour becomes the final background or text
 * colour in textProperties, depending on editingBackground, and is shown on previewText.
 * onScrolled does this on every scroll callback, and onScrollStateChanged repeats it once the list
 * comes to rest.
 */
package app.editor;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollColorListener extends RecyclerView.OnScrollListener
{
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public final FontEditDialog owner;

    public ScrollColorListener(final FontEditDialog owner, final LinearLayoutManager layoutManager, final RecyclerView recyclerView) {
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int n) {
        super.onScrollStateChanged(recyclerView, n);
        // Only state 0 (SCROLL_STATE_IDLE) passes; 1 (dragging) and 2 (settling) are skipped.
        if (n != 1 && n == 0) {
            final int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
            // -1 is NO_POSITION, returned when no item is visible, such as for an empty list;
            // nothing is selected then.
            if (firstVisibleItemPosition == -1) {
                return;
            }
            // Selection uses the RecyclerView passed to the constructor, not the callback
            // argument.
            this.owner.colorAdapter.selectItem(firstVisibleItemPosition, this.recyclerView);
            final FontEditDialog owner = this.owner;
            if (owner.editingBackground) {
                Log.d(FontEditDialog.TAG, "onScrollStateChanged : true");
                // previewText's background must be a GradientDrawable, or the cast below throws
                // ClassCastException.
                this.owner.textProperties.setMBgColorFinal(this.owner.colors.get(firstVisibleItemPosition).getMColor());
                ((GradientDrawable)this.owner.previewText.getBackground()).setColor(this.owner.textProperties.getMBgColorFinal());
            }
            else {
                owner.textProperties.setMTextColorFinal(owner.colors.get(firstVisibleItemPosition).getMColor());
                this.owner.previewText.setTextColor(this.owner.textProperties.getMTextColorFinal());
            }
            LogHelper.logValue("review_position: ", firstVisibleItemPosition, FontEditDialog.TAG);
        }
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int n, final int n2) {
        super.onScrolled(recyclerView, n, n2);
        // Runs for each scroll step, so the preview colour follows the list while it moves; the
        // position is logged before the -1 check.
        final int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        final String tag = FontEditDialog.TAG;
        LogHelper.logValue("firstVisibleItem: ", firstVisibleItemPosition, tag);
        if (firstVisibleItemPosition == -1) {
            return;
        }
        this.owner.colorAdapter.selectItem(firstVisibleItemPosition, this.recyclerView);
        final FontEditDialog owner = this.owner;
        if (owner.editingBackground) {
            Log.d(tag, "onScrollStateChanged : true");
            this.owner.textProperties.setMBgColorFinal(this.owner.colors.get(firstVisibleItemPosition).getMColor());
            ((GradientDrawable)this.owner.previewText.getBackground()).setColor(this.owner.textProperties.getMBgColorFinal());
        }
        else {
            owner.textProperties.setMTextColorFinal(owner.colors.get(firstVisibleItemPosition).getMColor());
            this.owner.previewText.setTextColor(this.owner.textProperties.getMTextColorFinal());
        }
    }
}
