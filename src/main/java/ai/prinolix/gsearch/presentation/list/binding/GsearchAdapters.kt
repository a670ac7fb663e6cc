/*
 * Connects the image list's RecyclerView and state containers to view-model data through binding
 * attributes. The image Resource fills the adapter and picks the shown container, while scrolling
 * reports the first fully visible position and a one-shot event jumps back to the top.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.presentation.list.adapter.ImagesAdapter
import ai.prinolix.gsearch.presentation.viewmodel.MediaListScrollManager
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener
import ai.prinolix.gallery.utils.Event
import ai.prinolix.gallery.utils.Resource
import ai.prinolix.gsearch.utils.gone
import ai.prinolix.gsearch.utils.visible
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("app:onMediaListScrolled")
fun onMediaListScrolled(recyclerView: RecyclerView, viewModel: MediaListScrollManager) {
    // The cast holds for both layouts set by setupImageRecyclerLayoutManager, since
    // GridLayoutManager extends LinearLayoutManager; with no fully visible item the position is
    // -1.
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            viewModel.onMediaListScrolled(
                (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        }
    })
}

@BindingAdapter("app:scrollToTopOfMedia")
fun onScrollToTopOfMedia(recyclerView: RecyclerView, event: Event<Boolean>?) {
    // A null event, or content other than true, leaves the scroll position alone.
    val content = event?.getContentIfNotHandled()
    if (content == true) {
        recyclerView.scrollToPosition(0)
    }
}

@BindingAdapter(value = ["app:imageItems", "app:onImagePreview"], requireAll = true)
fun setRecyclerViewMediaItems(recyclerView: RecyclerView,
                              media: Resource<List<GoogleImage>>?,
                              previewListener: OnImagePreviewListener) {
    // An existing adapter is reused, so the listener from the first binding stays in use; any
    // state but Valid submits an empty list, clearing rows while loading or on error.
    var adapter = recyclerView.adapter as? ImagesAdapter
    if (adapter == null) {
        adapter = ImagesAdapter(previewListener)
        recyclerView.adapter = adapter
    }
    adapter.submitList(if (media is Resource.Valid) media.data else emptyList())
}

@BindingAdapter("app:imagesRecyclerLayoutManager")
fun setupImageRecyclerLayoutManager(recyclerView: RecyclerView, colCount: Int) {
    // Zero, negative or one column gives a single-column list; 3, for example, gives a
    // three-column grid.
    recyclerView.layoutManager = if (colCount <= 1) {
        LinearLayoutManager(recyclerView.context)
    } else {
        GridLayoutManager(recyclerView.context, colCount)
    }
}

@BindingAdapter("app:showMediaContainer")
fun showMediaContainer(container: View, media: Resource<List<GoogleImage>>?) {
    // The list shows only for Valid data with at least one item; an empty result is left to the
    // error container.
    if (media is Resource.Valid && media.data.isNotEmpty()) {
        container.visible()
    } else {
        container.gone()
    }
}

@BindingAdapter("app:showMediaLoading")
fun showMediaLoading(container: ConstraintLayout, media: Resource<List<GoogleImage>>?) {
    if (media is Resource.Loading) {
        container.visible()
    } else {
        container.gone()
    }
}
