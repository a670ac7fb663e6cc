package ja.burhanrashid52.photoeditor;

/** The kinds of views added over the photo. */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
