/*
 * Contract for emitting every album keyed by its name as a Resource flow, and for exposing the
 * gallery settings.
 */
package ai.prinolix.gallery.data.repository

import ai.prinolix.gallery.data.models.Album
import ai.prinolix.gallery.factories.GallerySettings
import ai.prinolix.gallery.utils.Resource
import kotlinx.coroutines.flow.Flow

interface AlbumRepository{

    fun getAllAlbumsByName(): Flow<Resource<MutableMap<String,Album>?>>

    fun getSettings(): GallerySettings
}
