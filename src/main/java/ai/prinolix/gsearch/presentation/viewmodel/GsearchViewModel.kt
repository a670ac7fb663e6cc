/*
 * Holds the image-search screen's state as LiveData. Each new value of the search query drives
 * imagesList through switchMap, starting a repository search that is collected as LiveData in
 * viewModelScope. The other streams carry Event-wrapped signals for scroll-to-top requests, image
 * previews and selected bitmaps, plus a plain flag for showing the scroll-to-top control. Every
 * setter here uses postValue, so it can be called from any thread.
 */
package ai.prinolix.gsearch.presentation.viewmodel

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.data.repository.GsearchRepository
import ai.prinolix.gallery.utils.Event
import ai.prinolix.gallery.utils.Resource

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

class GsearchViewModel(private val repository: GsearchRepository) : ViewModel(),
    SearchClearer,
    MediaListScrollManager,
    OnImagePreviewListener {

    private val _searchQuery = MutableLiveData("")
    val searchQuery: LiveData<String> = _searchQuery

    /**
     * switchMap drops the previous search's source whenever the query changes.
     */
    val imagesList: LiveData<Resource<List<GoogleImage>>> = searchQuery.switchMap(::searchGoogle)

    /**
     * An empty query, such as the initial "", falls back to Config.settings.defaultSearchQuery;
     * the face-filter setting is passed through unchanged.
     */
    private fun searchGoogle(query: String) = repository.searchPhotos(query.ifEmpty {
        Config.settings.defaultSearchQuery
    }, Config.settings.filterFaces).asLiveData(viewModelScope.coroutineContext)

    // Clears the search query.
    override fun clearSearch() = _searchQuery.postValue("")


    private val _scrollToTopOfMedia = MutableLiveData<Event<Boolean>>()
    val scrollToTopOfMedia: LiveData<Event<Boolean>> = _scrollToTopOfMedia
    private val _showScrollToTopOfMedia = MutableLiveData<Boolean>()
    val showScrollToTopOfMedia: LiveData<Boolean> = _showScrollToTopOfMedia

    fun scrollToTop() = _scrollToTopOfMedia.postValue(Event(true))

    override fun onMediaListScrolled(firstCompletelyVisibleItemIndex: Int) {
        // With noOfColumns 3, index 3 (the start of the second row) gives true, and index 2 gives
        // false.
        val shouldShow = (firstCompletelyVisibleItemIndex >= Config.settings.noOfColumns)
        // The value is posted only when the flag actually changes.
        if (_showScrollToTopOfMedia.value != shouldShow)
            _showScrollToTopOfMedia.postValue(shouldShow)
    }

    fun onSearchQueryUpdated(query: String) = _searchQuery.postValue(query)

    private val _previewImage = MutableLiveData<Event<GoogleImage>>()
    val previewImage: LiveData<Event<GoogleImage>> = _previewImage
    override fun previewImage(photo: GoogleImage) = _previewImage.postValue(Event(photo))

    private val _imageSelected = MutableLiveData<Event<Bitmap>>()
    val imageSelected: LiveData<Event<Bitmap>> = _imageSelected
    fun selectImage(bitmap: Bitmap) = _imageSelected.postValue(Event(bitmap))

    /**
     * This stream is left mutable so PreviewBottomSheet can post messages to it directly.
     */
    internal val shortErrorMessage = MutableLiveData<Event<String>>()

    /**
     * Reposting the current query makes switchMap call searchGoogle again and start a fresh
     * search.
     */
    fun retrySearch() = _searchQuery.postValue(_searchQuery.value)
}
