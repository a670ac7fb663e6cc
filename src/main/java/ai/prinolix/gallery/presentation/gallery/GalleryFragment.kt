/*
 * Hosts the gallery screen. It reads GalleryFragmentProperties from its arguments, inflates a
 * data-bound layout with the activity-scoped GalleryViewModel, and opens or dismisses the album
 * bottom sheet from the view model's showAlbums events. LiveData delivers those events only once
 * the view lifecycle is started, which is after onViewCreated has created the sheet. Albums load
 * on each resume, but only if the media-read permission for the running API level is granted.
 * onPause asks the view model to hide the albums.
 */
package ai.prinolix.gallery.presentation.gallery

import ai.prinolix.gallery.data.repository.AlbumRepositoryImpl
import ai.prinolix.gallery.data.repository.MediaRepositoryImpl
import ai.prinolix.gallery.databinding.FragmentGalleryBinding
import ai.prinolix.gallery.factories.GalleryFragmentProperties
import ai.prinolix.gallery.presentation.albums.AlbumListBottomSheet
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import ai.prinolix.gallery.utils.EventObserver
import ai.prinolix.gallery.utils.PermissionManager
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its album
     * state.
     */
    private val viewModel by activityViewModels<GalleryViewModel>()

    private lateinit var properties: GalleryFragmentProperties
    private lateinit var binding: FragmentGalleryBinding
    lateinit var albumListBottomSheet: AlbumListBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateView and loadAlbums both read properties, so this fragment expects arguments
        // that carry them.
        arguments?.let { properties = GalleryFragmentProperties.fromBundle(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            viewModel = this@GalleryFragment.viewModel
            lifecycleOwner = this@GalleryFragment
            uiSettings = properties.uiSettings
        }

        // Observing with viewLifecycleOwner removes the subscription when the view is destroyed,
        // while the fragment itself may live on.
        viewModel.showAlbums.observe(viewLifecycleOwner, EventObserver<Boolean> { showAlbums(it) })
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.hideAlbums()
    }

    override fun onResume() {
        super.onResume()
        // From API 33 (TIRAMISU) image access uses READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE. Because this runs on every resume, albums also load after the
        // user returns with the permission newly granted.
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> { if (PermissionManager.hasPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) loadAlbums() }
            false -> { if (PermissionManager.hasPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) loadAlbums() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet uses the activity as its dialog context and the view lifecycle for its
        // bindings, so each new view gets a new sheet.
        albumListBottomSheet = AlbumListBottomSheet(requireActivity(), viewLifecycleOwner, viewModel)
    }

    /**
     * Shows the album list, or dismisses it on the main thread.
     * */
    private fun showAlbums(show: Boolean) {
        if (show) {
            albumListBottomSheet.show()
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                albumListBottomSheet.dismiss()
            }
        }
    }

    /**
     * Loads the available albums.
     * */
    private fun loadAlbums() {
        // Each call hands the view model a newly built repository chain. It uses the application
        // context rather than the activity, together with the settings from properties.
        viewModel.initialize(
            AlbumRepositoryImpl(
                MediaRepositoryImpl(
                    requireActivity().applicationContext,
                    properties.settings
                )
            )
        )
    }
}
