package ja.burhanrashid52.photoeditor;

/** The parts of a text's style a style map can name. */
public enum TextStyle {
    SIZE,
    COLOR,
    SPAN_BG,
    FONT_FAMILY
}
