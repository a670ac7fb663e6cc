package app.editor

/** Image formats a bitmap is saved in, with their MIME types. */
enum class FileType(val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png")
}
