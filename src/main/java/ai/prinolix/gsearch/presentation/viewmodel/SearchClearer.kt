package ai.prinolix.gsearch.presentation.viewmodel

/**
 * Clears the search query, which brings back the default search.
 */
interface SearchClearer {
    fun clearSearch()
}
