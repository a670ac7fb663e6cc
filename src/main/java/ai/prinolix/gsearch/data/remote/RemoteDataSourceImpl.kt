/*
 * Runs an image search through GsearchApiClient inside a cold Flow. Each collection emits Loading,
 * then one Resource from safeApiCall, whose body transform parses into GoogleImage objects.
 */
package ai.prinolix.gsearch.data.remote

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.data.models.GsearchResponse
import ai.prinolix.gallery.utils.Resource
import ai.prinolix.gsearch.utils.safeApiCall
import ai.prinolix.gallery.utils.transform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class RemoteDataSourceImpl(
    private val apiClient: GsearchApiClient
) : RemoteDataSource {

    override fun searchPhotos(searchQuery: String, filterFaces: Boolean):
            Flow<Resource<List<GoogleImage>>> = flow {
        // Loading is emitted before the suspending network call starts.
        emit(Resource.Loading())
        val result = safeApiCall {
            when {
                filterFaces -> {
                    apiClient.searchPhotosWithFaces(searchQuery)
                }
                else -> {
                    apiClient.searchPhotos(searchQuery)
                }
            }
        }.transform { response ->
            extractImages(response.string())
        }
        emit(result)
    }

    /**
     * Extracts images from the JSON metadata embedded in the search result HTML
     */
    private fun extractImages(response: String): List<GoogleImage> {
        val images: MutableList<GoogleImage> = mutableListOf()
        val document: Document = Jsoup.parse(response)
        val body: Elements = document.getElementsByTag("body")

        // Only elements with class rg_meta are read; a page without any yields an empty list, not
        // an error.
        val parent: Elements = body.select(".rg_meta")

        parent.forEach {
            val r = it.text()

            // Unknown keys and lenient syntax are tolerated, but text that is not valid JSON for
            // GsearchResponse makes decodeFromString throw out of this method.
            val m =
                (Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString<GsearchResponse>(r))
                    .toGoogleImage()
            // toGoogleImage may return null, and such entries are skipped.
            m?.also { image ->
                images.add(image)
            }
        }

        return images
    }
}
