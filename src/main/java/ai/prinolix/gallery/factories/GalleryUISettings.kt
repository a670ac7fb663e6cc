package ai.prinolix.gallery.factories

import kotlinx.serialization.Serializable

/**
 * Gallery UI settings, controls the behaviour of [GalleryFragment] with provided parameters.
 *
 * @property mediaGridColumnCount number of image per columns to show
 * @property mediaItemCornerRadiusPx corner to display for items
 * @property mediaGridSidesPaddingPx padding to apply for items
 * @property mediaItemMarginPx margin to apply for items
 * @constructor Create empty Gallery UI settings
 */
@Serializable
class GalleryUISettings(
    val mediaGridColumnCount: Int = 3,
    val mediaItemCornerRadiusPx: Int = 0,
    val mediaGridSidesPaddingPx: Int = 2,
    val mediaItemMarginPx: Int = 2,
)
