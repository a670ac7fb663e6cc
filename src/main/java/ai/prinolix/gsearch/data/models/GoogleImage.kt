/*
 * A plain mutable holder for one image's size and two URLs.
 */
package ai.prinolix.gsearch.data.models

class GoogleImage(
    var width: Int = 0,
    var height: Int = 0,
    var imageUrl: String? = null,
    var originalImageUrl: String? = "",
)
