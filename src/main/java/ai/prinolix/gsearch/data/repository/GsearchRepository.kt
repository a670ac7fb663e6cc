/*
 * Declares the source of image search results, delivered as a flow of resource-wrapped image
 * lists.
 */
package ai.prinolix.gsearch.data.repository

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gallery.utils.Resource
import kotlinx.coroutines.flow.Flow

interface GsearchRepository {
    fun searchPhotos(
        searchQuery: String,
        filterFaces: Boolean
    ): Flow<Resource<List<GoogleImage>>>
}
