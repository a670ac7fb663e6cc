package ai.prinolix.gallery.data.models

/***
 * Supported media types
 * */
enum class MimeType {
    /**
     * ALL applies no type filter. IMAGE and VIDEO are matched case-insensitively against MIME
     * strings such as "image/jpeg", so renaming them changes the filtering.
     */
    ALL,
    IMAGE,
    VIDEO
}
