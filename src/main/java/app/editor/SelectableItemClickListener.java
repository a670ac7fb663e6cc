/*
 * Handles a click on a row of a selectable list: it records the row as selected and reports it to
 * the adapter's listener.
 */
package app.editor;

import android.view.View;

public final class SelectableItemClickListener implements View.OnClickListener {
    public final SelectableAdapter.ViewHolder holder;

    public SelectableItemClickListener(SelectableAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SelectableAdapter.ViewHolder viewHolder = this.holder;
        // -1 means the holder has no adapter position at that moment, so the click is ignored.
        if (viewHolder.getAdapterPosition() != -1) {
            // Clicking the row that is already selected does nothing more: no callback and no
            // refresh.
            if (viewHolder.adapter.selectedPosition == viewHolder.getAdapterPosition()) {
                viewHolder.adapter.selectedPosition = viewHolder.getAdapterPosition();
                return;
            }
            viewHolder.adapter.selectedPosition = viewHolder.getAdapterPosition();
            SelectableAdapter selectableAdapter = viewHolder.adapter;
            // Passes the new position and the values at indexes 3 and 4 of that row's item array.
            selectableAdapter.listener.onItemSelected(selectableAdapter.selectedPosition, selectableAdapter.items.get(viewHolder.getAdapterPosition())[3], viewHolder.adapter.items.get(viewHolder.getAdapterPosition())[4]);
            // Rebinds the whole list so that both the old and the new selected rows redraw.
            viewHolder.adapter.notifyDataSetChanged();
        }
    }
}
