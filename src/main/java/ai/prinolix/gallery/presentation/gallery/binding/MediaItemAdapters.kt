package ai.prinolix.gallery.presentation.gallery.binding

import ai.prinolix.gallery.factories.GalleryUISettings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView

/**
 * A function to handle the binding between views & viewModel for the Media Items
 * in layout file Item Media.xml.
 * To use this, set [app:mediaItemUiSettings] data variable into <MaterialCardView /> in layout file.
 */
@BindingAdapter("app:mediaItemUiSettings")
fun MaterialCardView.setupMediaItemUiSettings(uiSettings: GalleryUISettings) {
    // The cast requires the card's parent to be a ConstraintLayout. The same px margin goes on all
    // four sides, so 8 leaves 16 px between neighbouring cards.
    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
        uiSettings.mediaItemMarginPx.apply {
            setMargins(this, this, this, this)
        }
    }

    radius = uiSettings.mediaItemCornerRadiusPx.toFloat()
}
