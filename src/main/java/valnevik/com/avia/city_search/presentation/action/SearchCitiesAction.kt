/*
 * These are actions passed to SearchCitiesViewModel.dispatch; PerformSearch carries the raw query
 * text.
 */
package valnevik.com.avia.city_search.presentation.action

sealed class SearchCitiesAction {
    data class PerformSearch(val query: String) : SearchCitiesAction()
}
