/*
 * Handles a click on a text-item row: it reads the holder's current adapter position, takes the
 * item at that position from the adapter's list and passes it to the adapter's listener. The
 * adapter and the holder are both captured when the listener is created.
 */
package app.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.editor.models.TextElements;

public final class TextElementClickListener implements View.OnClickListener {

    public final TextItemsAdapter adapter;
    public final TextItemsAdapter.ItemHolder viewHolder;

    public TextElementClickListener(TextItemsAdapter adapter, TextItemsAdapter.ItemHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        TextItemsAdapter owner = this.adapter;
        RecyclerView.ViewHolder holder = this.viewHolder;
        RuntimeChecks.checkParameter(owner, "this$0");
        RuntimeChecks.checkParameter(holder, "this$1");
        TextItemsAdapter.ItemListener listener = owner.listener;
        // The position is read at click time, so a moved row still resolves correctly. A holder
        // with no current position returns -1, which makes get throw IndexOutOfBoundsException.
        Object item = owner.items.get(holder.getAdapterPosition());
        RuntimeChecks.checkExpression(item, "list[adapterPosition]");
        // Items in the list must be CItem instances, or this cast throws.
        listener.onItemClick((TextElements.TextElement.CItem) item);
    }
}
