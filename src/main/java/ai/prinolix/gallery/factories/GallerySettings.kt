package ai.prinolix.gallery.factories

import ai.prinolix.gallery.data.models.MimeType
import kotlinx.serialization.Serializable

/**
 * Gallery settings, controls the behaviour of [GalleryFragment] with provided parameters.
 *
 * @property mimeType type of media to show
 * @property imageMaxSize maximum allowed size for photos
 * @property videoMaxSecond maximum allowed duration for videos
 * @property videoMinSecond minimum required duration for videos
 * @property recentsAlbumName name of recents album
 * @property recentsAlbumMediaCount number of images to show in recents
 * @property isLightTheme light / dark theme
 * @constructor Create empty Gallery settings
 */
@Serializable
class GallerySettings(
    val mimeType: MimeType = MimeType.IMAGE,
    val recentsAlbumName: String = "Recents",
    val recentsAlbumMediaCount: Int = 50,
    val imageMaxSize: Long? = null,
    val videoMaxSecond: Int? = null,
    val videoMinSecond: Int? = null,
    var isLightTheme: Boolean = false,
)
