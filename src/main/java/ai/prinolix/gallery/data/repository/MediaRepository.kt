/*
 * Contract for loading all media items and for reading or replacing the gallery settings that
 * filter them.
 */
package ai.prinolix.gallery.data.repository

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.factories.GallerySettings

interface MediaRepository {
    fun getAllMediaItems(): MutableList<Media>
    fun getSettings(): GallerySettings
    fun setSettings(value: GallerySettings)
}
