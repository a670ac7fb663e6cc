/*
 * Handles a tap on a list row by moving the adapter's selection to that row and reporting the
 * tapped element to the adapter's listener.
 */
package app.editor

import android.view.View
import com.mirator.photoeditorone.editor.models.BaseFragmentElements

class ElementClickListener(
    private val adapter: FragmentElementAdapter,
    private val holder: FragmentElementAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = view.tag as BaseFragmentElements.FragmentElement
        // The old selected row is notified before the position changes and the new row after it,
        // so both rows get rebound.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedPosition = holder.layoutPosition
        adapter.notifyItemChanged(adapter.selectedPosition)

        adapter.listener.onItemSelected(item)
    }
}
