package ai.prinolix.gallery.data.models

/***
 * Simple model class for media item
 * can be photo or video
 * */
data class Media(
    val path: String,
    var name: String,
    var album: String,
    var size: Long,
    var datetime: Long,
    var duration: Long,
    var width: Int,
    var height: Int
)
