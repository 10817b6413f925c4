/*
 * Closed set of location search actions; parameterless ones are singletons, the rest carry their
 * argument as data.
 */
package valnevik.com.airflow.locationsearch.presentation.viewmodel

sealed class LocationSearchAction {
    object InitScreen : LocationSearchAction()
    object ClearResults : LocationSearchAction()
    data class RemoveRoute(val index: Int) : LocationSearchAction()
    data class SearchLocation(val query: String) : LocationSearchAction()
    data class InitCurrentLocation(val city: String) : LocationSearchAction()
}
