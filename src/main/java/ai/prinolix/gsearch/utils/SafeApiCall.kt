package ai.prinolix.gsearch.utils

import ai.prinolix.gallery.utils.Resource
import retrofit2.Response
import java.io.IOException

/**
 * Runs the request: a 2xx answer with a body is Valid; another answer, or a failed connection, is
 * Invalid with its reason.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> = try {
    val response = call()
    val body = response.body()
    if (response.isSuccessful && body != null) Resource.Valid(body)
    else Resource.Invalid("HTTP ${response.code()} ${response.message()}".trim())
} catch (e: IOException) {
    Resource.Invalid(e.message ?: e.toString())
}
