/*
 * Declares the Retrofit GET endpoints for an image search against BASE_URL. Both append the
 * caller's q value to a fixed path, and the two paths differ only in their tbs filter.
 */
package ai.prinolix.gsearch.data.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GsearchApiClient {

    companion object {
        /**
         * Retrofit resolves the relative paths below against this base, which needs its trailing
         * slash.
         */
        const val BASE_URL = "https://www.google.com/"

        const val normalSearchURL =
                "search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=isz:lt,islt:7mp"

        const val facesSearchURL =
            "search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=itp:face,islt:7mp"

    }


    @GET(normalSearchURL)
    suspend fun searchPhotos(
        @Query(
            value = "q",
            encoded = true
        )
        query: String
    ): Response<ResponseBody>

    @GET(facesSearchURL)
    suspend fun searchPhotosWithFaces(
        @Query(
            value = "q",
            encoded = true
        )
        query: String
    ): Response<ResponseBody>
}
