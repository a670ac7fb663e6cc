package ai.prinolix.gsearch.utils

import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException

object GlideUtils {

    /**
     * True when the server answered that the image is not there (an HTTP 4xx status); any other
     * failure, such as no connection, can be retried.
     */
    fun isImageNotAvailable(e: GlideException?): Boolean =
        e?.rootCauses?.any { it is HttpException && it.statusCode in 400..499 } == true
}
