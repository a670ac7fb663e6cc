/*
 * Builds albums from the media repository's list and emits them once, after a Loading state. A
 * recents album comes first, then one album per bucket name, in the order items appear in the
 * list.
 */
package ai.prinolix.gallery.data.repository

import ai.prinolix.gallery.data.models.Album
import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class AlbumRepositoryImpl(private val mediaRepository: MediaRepository): AlbumRepository {

    private fun createAlbums(list: MutableList<Media>): MutableMap<String, Album> {

        // A linked map keeps insertion order, so the recents album stays first and the other
        // albums follow the list order.
        val albums = linkedMapOf<String,Album>()

        if(list.isEmpty())
            return albums

        // The recents cover is the list's first item.
        albums[getSettings().recentsAlbumName] = Album(
            name = getSettings().recentsAlbumName,
            folder = "",
            coverImagePath = list.first().path
        )
        // take returns at most recentsAlbumMediaCount items; with 3 items and a count of 10,
        // recents holds 3.
        albums[getSettings().recentsAlbumName]?.mediaList?.addAll(list.take(getSettings().recentsAlbumMediaCount))

        list.forEach {
            // The first item seen for a bucket name creates its album and becomes its cover. The
            // folder is that item's parent directory, or empty if it has none. A bucket named like
            // the recents album adds its items to recents.
            if(albums[it.album] == null) {
                albums[it.album] = Album(
                    name = it.album,
                    folder = File(it.path).parentFile?.absolutePath ?: "",
                    coverImagePath = it.path
                )
            }

            albums[it.album]?.mediaList?.add(it)
        }

        return albums
    }

    override fun getAllAlbumsByName(): Flow<Resource<MutableMap<String,Album>?>> = flow{

        emit(Resource.Loading())

        val mediaList = mediaRepository.getAllMediaItems()

        val albums = createAlbums(mediaList)

        emit(Resource.Valid(albums))

    }

    override fun getSettings() = mediaRepository.getSettings()
}
