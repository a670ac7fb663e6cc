package app.editor

/** One page of the image selector: its tab title and the fragment shown on its page. */
interface ImageSelectorTab {
    val title: String

    /** Gives the page's fragment, created on first use. */
    val fragmentLazy: Lazy<*>
}
