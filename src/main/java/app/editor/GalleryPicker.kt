/*
 * Connects the gallery library's fragment and view model to the picker base. It supplies a
 * three-column gallery fragment and forwards album and media selection events from the view model
 * to the given callbacks. It also hands the caller a function that opens the album list.
 */
package app.editor

import ai.prinolix.gallery.factories.GalleryFragmentFactory
import ai.prinolix.gallery.factories.GalleryFragmentProperties
import ai.prinolix.gallery.factories.GalleryUISettings
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel

import android.content.Context

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class GalleryPicker(
    activity: AppCompatActivity,
    onImageSelected: (String) -> Unit,
    onAlbumSelected: (String) -> Unit,
    onShowAlbumsRequest: ((() -> Unit) -> Unit)
) : BasePicker(activity, onImageSelected) {

    override var title: String = "Recents"
    /**
     * Builds a new gallery fragment on each call, and the Context argument is not used.
     */
    override val fragmentFactory: (Context) -> Fragment = {
        GalleryFragmentFactory.newInstance(
            GalleryFragmentProperties(
                uiSettings = GalleryUISettings(
                    mediaGridColumnCount = 3
                )
            )
        )
    }

    /**
     * Scoped to the activity, so any other request for GalleryViewModel from the same activity
     * gets this same instance.
     */
    val viewModel: GalleryViewModel by activity.viewModels()

    /**
     * The lazy view model is first created here, because the constructor registers the observers
     * straight away.
     */
    init {
        viewModel.selectedAlbum.observe(activity, SelectedAlbumObserver(this, onAlbumSelected))
        viewModel.mediaSelectedEvent.observe(activity, MediaSelectedObserver(onImageSelected))
        // Passes a bound reference to showAlbums so the caller can open the album list later
        // without touching the view model.
        onShowAlbumsRequest(viewModel::showAlbums)
    }
}
