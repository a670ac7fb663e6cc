/*
 * Handles a tap on a backdrop row. A locked position forwards the tap to the activity's unlock
 * button. Any other position becomes the adapter's selection and is reported to its lock policy.
 */
package app.editor;

import android.view.View;

import com.mirator.ui.background.BGActivity;

public class ItemClickListener implements View.OnClickListener {
    public final BackdropAdapter.BackdropViewHolder holder;

    public ItemClickListener(BackdropAdapter.BackdropViewHolder holder, BackdropAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int selectedPosition = holder.getAdapterPosition();
        int layoutType = holder.adapter.layoutType;
        boolean isLockedPosition = PositionUtils.isLockedPosition(selectedPosition);
        if (isLockedPosition) {
            // Throws ClassCastException unless the adapter's context is a BGActivity.
            BGActivity activity = (BGActivity) holder.adapter.context;
            activity.binding.unlockButton.performClick();
        } else {
            // The old row must be notified before selectedPosition is overwritten, or it keeps its
            // selected look; the second notify redraws the new row.
            holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
            holder.adapter.selectedPosition = holder.getAdapterPosition();
            holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
            holder.adapter.lockPolicy.onSelected(holder.adapter.context, holder.adapter.layoutType, holder.getAdapterPosition());
        }
    }
}
