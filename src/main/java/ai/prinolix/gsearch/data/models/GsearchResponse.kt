/*
 * A serializable search result whose five nullable string fields become a GoogleImage only when
 * all of them are present.
 */
package ai.prinolix.gsearch.data.models

import kotlinx.serialization.Serializable

@Serializable
class GsearchResponse(
    val id: String? = null,
    val oh: String? = null,
    val ou: String? = null,
    val ow: String? = null,
    val tu: String? = null
) {
    fun toGoogleImage(): GoogleImage? {
        // Any null field yields null, and an empty ow or oh gives 0, while non-numeric text makes
        // toInt throw NumberFormatException.
        return if (id != null && oh != null && ou != null && ow != null && tu != null) {
            return GoogleImage(
                width = if (ow.isNotEmpty()) ow.toInt() else 0,
                height = if (oh.isNotEmpty()) oh.toInt() else 0,
                imageUrl = tu,
                originalImageUrl = ou
            )
        } else null
    }
}
