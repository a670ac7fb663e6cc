/*
 * Implements the repository by handing every search, with its query and face filter, straight to
 * the remote data source.
 */
package ai.prinolix.gsearch.data.repository

import ai.prinolix.gsearch.data.remote.RemoteDataSource

class GsearchRepositoryImpl(
    private val remoteDataSource: RemoteDataSource
) : GsearchRepository {

    override fun searchPhotos(
        searchQuery: String,
        filterFaces: Boolean
    ) = remoteDataSource.searchPhotos(searchQuery, filterFaces)
}
