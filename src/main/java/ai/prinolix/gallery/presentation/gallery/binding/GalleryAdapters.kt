package ai.prinolix.gallery.presentation.gallery.binding

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.factories.GalleryUISettings
import ai.prinolix.gallery.presentation.gallery.adapter.GalleryAdapter
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import ai.prinolix.gallery.presentation.viewmodels.MediaItemSelectedListener
import ai.prinolix.gallery.utils.Event
import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Data Binding Adapters & helpful extension functions to handle the communication
 * between views & viewModel for the Gallery Fragment layout file and RecyclerView.
 */

/**
 * Binding Adapter to handle listeners for List Scrolls.
 *
 * @param viewModel A [GalleryViewModel] object.
 */
@BindingAdapter("app:onMediaListScrolled")
fun RecyclerView.onMediaListScrolled(viewModel: GalleryViewModel) {
    // Each call adds another listener. The cast also works with GridLayoutManager, which extends
    // LinearLayoutManager.
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reports -1 when no item is fully visible.
            viewModel.onMediaListScrolled(
                (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            )
        }
    })
}

/**
 * Binding Adapter to scroll the recycler to the top when the event requests it.
 *
 * @param event One-shot event whose content tells whether to scroll to the top.
 */
@BindingAdapter("app:scrollToTopOfMedia")
fun RecyclerView.onScrollToTopOfMedia(event: Event<Boolean>?) {
    // Only true content scrolls. A null event or null content leaves the position alone.
    event?.getContentIfNotHandled()?.let { isRequested ->
        if (isRequested) scrollToPosition(0)
    }
}

@BindingAdapter(
    requireAll = true,
    value = ["app:mediaItems", "app:onMediaItemSelected", "app:uiSettings"]
)
fun RecyclerView.setRecyclerViewMediaItems(
    media: List<Media>?,
    listener: MediaItemSelectedListener,
    uiSettings: GalleryUISettings
) {
    // Reuse the existing gallery adapter, or create and attach a new one.
    val galleryAdapter = (adapter as? GalleryAdapter) ?: GalleryAdapter(uiSettings, listener).also {
        adapter = it
    }

    // Any list, even an empty one, makes the view visible. A null list leaves the visibility
    // unchanged.
    media?.let { visibility = View.VISIBLE }
    // Null is submitted as an empty list, so the rows are cleared. Changes are diffed with
    // MediaComparator.
    galleryAdapter.submitList(media ?: listOf())
}

/**
 * Binding Adapter to set the Recycler View to list the media items in "Linear" Format
 *  when colCount <= 1 and "Grid" Format when colCount > 1.
 *  @param colCount Column size for the media recycler view.
 * */
@BindingAdapter(value = ["app:galleryRecyclerLayoutManager"])
fun RecyclerView.setupGalleryRecyclerLayoutManager(colCount: Int) {
    // A new manager is set on every call. For example, 0 or 1 gives a list and 3 gives a
    // three-column grid.
    layoutManager =
        if (colCount <= 1) LinearLayoutManager(context)
        else GridLayoutManager(context, colCount)
}

/**
 * Binding Adapter to set the Recycler View Padding.
 * @param padding Padding from both sides for the RecyclerView
 * */
@BindingAdapter(value = ["app:gridSidesPadding"])
fun RecyclerView.setupGalleryRecyclerUiSettings(padding: Int) {
    // Only the left and right padding change. Top and bottom are kept.
    setPadding(padding, paddingTop, padding, paddingBottom)
}

/**
 * Binding Adapter to show the Back To Top Button.
 * @param show Button is shown only when this is true.
 * */
@BindingAdapter("app:showBackToTop")
fun Button.showBackToTop(show: Boolean?) {
    // Null is treated as false, so the button is removed from layout.
    visibility = if (show == true) View.VISIBLE else View.GONE
}

/**
 * A null list means the media is not loaded yet. An empty list counts as loaded and hides the
 * indicator.
 */
@BindingAdapter("app:showMediaLoading")
fun CircularProgressIndicator.showMediaLoading(media: List<Media>?) {
    visibility = when (media) {
        null -> View.VISIBLE
        else -> View.GONE
    }
}
