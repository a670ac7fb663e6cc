/*
 * Groups media items under one display name, folder path and cover image.
 */
package ai.prinolix.gallery.data.models

data class Album(
    val name: String,
    val folder: String,
    val coverImagePath: String,
    val mediaList: MutableList<Media> = mutableListOf<Media>(),
)
