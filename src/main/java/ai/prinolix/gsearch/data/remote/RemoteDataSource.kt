/*
 * Streams image search results as Resource states, optionally limited to pictures of faces.
 */
package ai.prinolix.gsearch.data.remote

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gallery.utils.Resource
import kotlinx.coroutines.flow.Flow

interface RemoteDataSource {

    fun searchPhotos(region: String, filterFaces: Boolean): Flow<Resource<List<GoogleImage>>>

}
