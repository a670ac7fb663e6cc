/*
 * Watches a grid's scrolling and, whenever the last item is in view, posts a
 * CloseBottomSheetEvent(false) and then Unit on the default EventBus. It checks on every scroll
 * callback, so subscribers can get repeated posts while the end stays visible.
 */
package app.editor

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent
import org.greenrobot.eventbus.EventBus

class LoadMoreScrollListener(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

        // findFirstVisibleItemPosition returns -1 when nothing is laid out, which the second test
        // rules out. For example, 6 visible items starting at position 14 out of 20 gives 20 >=
        // 20, which counts as the end.
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
            firstVisibleItemPosition >= 0
        ) {
                // Reached the end of the list
                EventBus.getDefault().post(CloseBottomSheetEvent(false))
                EventBus.getDefault().post(Unit)
        }
    }
}
