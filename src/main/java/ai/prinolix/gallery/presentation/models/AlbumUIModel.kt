package ai.prinolix.gallery.presentation.models

import ai.prinolix.gallery.data.models.Album

/**
 * A UI Model class for [Album]
 *
 * @property album An [Album] object.
 * @property isSelected Boolean flag that indicates if the album is selected.
 * @property isLightTheme Boolean flag that indicates if device is on light theme.
 */
data class AlbumUIModel(
    val album: Album,
    var isSelected: Boolean,
    var isLightTheme: Boolean
) {
    companion object {
        /**
         * A helpful function to convert the data source model to presentation layer UI model
         * for an [Album].
         *
         * @param album An [Album] Object.
         * @param selected Boolean flag that indicates if the album is selected.
         * @param isLightTheme Boolean flag that indicates if device is on light theme.
         */
        fun fromDataModel(
            album: Album,
            selected: Boolean,
            isLightTheme: Boolean
        ): AlbumUIModel {
            // selected becomes isSelected. Because both flags are vars in a data class, changing
            // either one changes equals and hashCode.
            return AlbumUIModel(album, selected, isLightTheme)
        }
    }
}
