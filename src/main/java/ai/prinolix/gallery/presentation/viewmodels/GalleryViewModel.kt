package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.data.models.Album
import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.data.repository.AlbumRepository
import ai.prinolix.gallery.presentation.models.AlbumUIModel
import ai.prinolix.gallery.utils.Event
import ai.prinolix.gallery.utils.Resource
import ai.prinolix.gallery.utils.getDataOrNull
import ai.prinolix.gallery.utils.transform
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GalleryViewModel : ViewModel(), SelectedAlbumInterface, MediaItemSelectedListener {

    private val mutableAlbums = MutableLiveData<Resource<List<AlbumUIModel>>>()
    val albums: LiveData<Resource<List<AlbumUIModel>>> = mutableAlbums

    /**
     * Recomputed on every albums emission; null when no model is marked selected or the resource
     * holds no list.
     */
    val selectedAlbum: LiveData<Album?> = albums.map { res ->
        res.getDataOrNull()?.firstOrNull { it.isSelected }?.album
    }

    /**
     * Falls back to an empty list, so observers never receive null media.
     */
    val selectedAlbumMedia: LiveData<List<Media>> = selectedAlbum.map {
        it?.mediaList ?: emptyList()
    }

    private val mutableShowAlbums = MutableLiveData<Event<Boolean>>()
    internal val showAlbums: LiveData<Event<Boolean>> = mutableShowAlbums

    private val mutableAlbumsDismissed = MutableLiveData<Event<Boolean>>()
    /**
     * Emits [Event] instance in order to dismiss album list view until the user
     * takes any interaction in the UI. It's just like a one-shot event, so observeEvent
     * only.
     */
    val albumsDismissedByUserEvent: LiveData<Event<Boolean>> = mutableAlbumsDismissed

    private val mutableScrollToTop = MutableLiveData<Event<Boolean>>()
    /**
     * Emits [Event] instance to scroll recent list till the position zero.
     * Position zero can be the first index of any row/column in grid/list layout.
     */
    val scrollToTopOfMedia: LiveData<Event<Boolean>> = mutableScrollToTop

    private val mutableShowScrollToTop = MutableLiveData<Boolean>()

    /**
     * Determine whether the scroll to top button should visible or not.
     */
    val showScrollToTopOfMedia: LiveData<Boolean> = mutableShowScrollToTop

    private val mutableMediaSelected = MutableLiveData<Event<Media>>()

    /**
     * Emits [Event] data whenever the media is clicked by the user via. UI.
     */
    val mediaSelectedEvent: LiveData<Event<Media>> = mutableMediaSelected

    private var albumRepository: AlbumRepository? = null

    private var albumsJob: Job? = null

    /**
     * All-in-one setup for the view-model.
     */
    fun initialize(repository: AlbumRepository) {
        albumRepository = repository

        val allAlbumsByName = repository.getAllAlbumsByName()
        // The current selection wins over the recents album name, so calling initialize again
        // keeps the user's choice. This name is captured once, and every later emission marks
        // selection by it.
        val selectedAlbumName = selectedAlbum.value?.name
            ?: albumRepository?.getSettings()?.recentsAlbumName
        // Requires the repository settings to be present; otherwise this throws.
        val isLightTheme = albumRepository?.getSettings()?.isLightTheme!!
        Log.d("jejeje ", "initializeAlbums: GalleryViewModule isLightTheme...... $isLightTheme")
        // Maps each emitted album collection to UI models and publishes them
        albumsJob?.cancel()
        albumsJob = viewModelScope.launch {
            // Collection runs until initialize is called again or the view model is cleared.
            allAlbumsByName.collect { resource ->
                mutableAlbums.postValue(resource.transform { albumsByName ->
                    albumsByName.orEmpty().values.map { album ->
                        AlbumUIModel(album, album.name == selectedAlbumName, isLightTheme)
                    }
                })
            }
        }
    }

    fun showAlbums() = mutableShowAlbums.postValue(Event(true))

    fun hideAlbums() = mutableShowAlbums.postValue(Event(false))

    fun onMediaListScrolled(firstCompletelyVisibleItemPosition: Int) {
        // Any position of 0 or below, meaning the top item is visible or nothing is fully visible,
        // hides the button.
        val showScrollButton = firstCompletelyVisibleItemPosition > 0
        // Posts only when visibility flips, so scroll callbacks don't flood observers with
        // repeated values.
        if (mutableShowScrollToTop.value != showScrollButton) {
            mutableShowScrollToTop.postValue(showScrollButton)
        }
    }

    /**
     * Notify the view-model that list has been dismissed by the user
     * from the UI interaction.
     */
    fun onAlbumsDismissedByUser() = mutableAlbumsDismissed.postValue(Event(true))

    override fun updateSelectedAlbum(selected: Album) {
        // Does nothing when no album list is loaded or the album is not among the listed models.
        val oldValue = albums.value?.getDataOrNull() ?: return
        oldValue.firstOrNull { it.album == selected } ?: return
        // Rebuilds the list so only models whose album equals the selected one are marked.
        val newValue = oldValue.map { it.copy(isSelected = it.album == selected) }
        // Republishes through transform on the current resource with the new selection flags.
        mutableAlbums.postValue(albums.value!!.transform { newValue })
        // Choosing an album also closes the album list.
        hideAlbums()
    }

    override fun onMediaSelected(selected: Media) = mutableMediaSelected.postValue(Event(selected))

    fun scrollToTop() = mutableScrollToTop.postValue(Event(true))
}
