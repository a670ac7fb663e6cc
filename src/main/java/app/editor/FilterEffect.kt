package app.editor

/** The ready-made effects a photo editor view can be asked for. */
enum class FilterEffect {
    NONE,
    GRAY_SCALE,
    SEPIA,
}
