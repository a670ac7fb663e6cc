package ai.prinolix.gsearch.factories

import ai.prinolix.gallery.utils.getStringOrThrow
import android.os.Bundle
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Fields keep defaults so fromBundle can decode JSON that leaves out any of them.
 */
@Serializable
class GsearchSettings constructor(
    val isDebugApp: Boolean = false,
    val defaultSearchQuery: String = "Celebrities",
    val filterFaces: Boolean = false,
    val noOfColumns: Int = 2,
) {

    /**
     * Converts the settings into a [Bundle] holding them as a JSON string.
     *
     * @return [Bundle] instance.
     */
    fun toBundle(): Bundle = Bundle().apply {
        // Stored as one JSON string under a single key; fromBundle must decode it with the same
        // Json setup.
        putString(ARGS_GSEARCH_SETTINGS_KEY, Json.encodeToString(this@GsearchSettings))
    }

    companion object {

        /**
         * Generate and return [GsearchSettings] settings extracted from [bundle].
         *
         * @param bundle instance to be decoded.
         * @return gsearch settings.
         */
        fun fromBundle(bundle: Bundle): GsearchSettings =
            Json.decodeFromString<GsearchSettings>(bundle.getStringOrThrow(ARGS_GSEARCH_SETTINGS_KEY))

        /**
         * Shared by toBundle and fromBundle; renaming it stops saved bundles from being read.
         */
        private const val ARGS_GSEARCH_SETTINGS_KEY = "ARGS_GSEARCH_SETTINGS_KEY"
    }
}
