/*
 * Turns bottom-sheet state changes into two callbacks. Hidden and collapsed both call onHidden;
 * every other state, including dragging and settling, calls onVisible. Slide progress is ignored.
 */
package ai.prinolix.gallery.presentation.gallery

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AlbumsVisibilityAdapter(
    private val onVisible: () -> Unit,
    private val onHidden: () -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> onHidden()
            BottomSheetBehavior.STATE_COLLAPSED -> onHidden()
            else -> onVisible()
        }
    }
}
