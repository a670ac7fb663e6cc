/*
 * Presents the album list in a bottom sheet dialog whose content is data-bound to the shared
 * GalleryViewModel. The binding is inflated on the first show and reused on later shows. Every
 * dismissal, however it happens, calls viewModel.hideAlbums(), so the view model learns when the
 * sheet closes.
 */
package ai.prinolix.gallery.presentation.albums

import ai.prinolix.gallery.databinding.FragmentAlbumListBinding
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import android.content.Context
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Represents the bottom sheet style with all the available albums.
 * */
class AlbumListBottomSheet(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: GalleryViewModel
) : BottomSheetDialog(context) {

    private lateinit var binding: FragmentAlbumListBinding

    /**
     * Stays true only until the first show inflates the binding and sets the content view, so the
     * content view is built once per dialog.
     */
    private var needsBinding: Boolean = true

    init {
        setOnDismissListener { viewModel.hideAlbums() }
    }

    override fun show() {
        if (isShowing) return

        // Initialize binding if needed
        if (needsBinding) {
            binding = FragmentAlbumListBinding.inflate(layoutInflater, null, false).apply {
                this@apply.viewModel = this@AlbumListBottomSheet.viewModel
                this@apply.lifecycleOwner = this@AlbumListBottomSheet.lifecycleOwner
            }
            setContentView(binding.root)
            needsBinding = false
        }

        super.show()

        // Below API 30 (R) the fullscreen window flag hides the status bar; from API 30 on the
        // window's insets controller hides it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Hide status bar
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window?.insetsController?.hide(WindowInsets.Type.statusBars())
        }
    }
}
