package ai.prinolix.gsearch.presentation.viewmodel

/**
 * Told the first fully visible position of the image list on each scroll.
 */
interface MediaListScrollManager {
    fun onMediaListScrolled(firstCompletelyVisibleItemIndex: Int)
}
