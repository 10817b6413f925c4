/*
 * Persists the last search as JSON in SharedPreferences and keeps a short list of recent routes
 * under a second key. Saving a search rewrites both keys in one edit block, reading the stored
 * route list first so the new route is merged into it. Readers return null or an empty list when a
 * key is missing or its JSON fails to decode, so bad stored data does not surface as an exception.
 * Unknown JSON keys are ignored, so stored data with extra fields still decodes.
 */
package valnevik.com.airflow.search.domain.repository

import android.content.SharedPreferences

import androidx.core.content.edit

import valnevik.com.airflow.search.domain.model.LocationResult
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.model.searchDataToLocationResultMapper

import kotlinx.serialization.json.Json

class LocalSearchStateRepository(
    private val preferences: SharedPreferences
) {

    private val json = Json { ignoreUnknownKeys = true }

    fun saveSearchData(searchData: SearchData) {
        preferences.edit {
            putString("saved_search_state", json.encodeToString(SearchData.serializer(), searchData))
            // Keep at most three recent routes, newest first
            val savedCities = getLocationResult().savedCities.takeLast(3).toMutableList()
            val route = searchDataToLocationResultMapper(searchData)
            // The oldest entry is dropped only to make room for a route that the list lacks.
            if (savedCities.size == 3 && !savedCities.contains(route)) {
                savedCities.removeLast()
            }
            if (!savedCities.contains(route)) {
                // Contains relies on the route type's equality. Example: [A, B, C] plus new D
                // drops C and gives [D, A, B]; saving A again leaves the list as it is.
                savedCities.add(0, route)
            }
            putString("saved_location_result", json.encodeToString(LocationResult.serializer(), LocationResult(savedCities)))
        }
    }

    fun getSearchData(): SearchData? {
        val savedSearchState = preferences.getString("saved_search_state", null) ?: return null
        return try {
            json.decodeFromString(SearchData.serializer(), savedSearchState)
        } catch (e: Exception) {
            null
        }
    }

    fun getLocationResult(): LocationResult {
        val savedLocationResult = preferences.getString("saved_location_result", null)
        return try {
            if (savedLocationResult != null) {
                json.decodeFromString(LocationResult.serializer(), savedLocationResult)
            } else {
                LocationResult(emptyList())
            }
        } catch (e: Exception) {
            LocationResult(emptyList())
        }
    }

    fun removeRoute(index: Int) {
        preferences.edit {
            val savedCities = getLocationResult().savedCities.toMutableList()
            // An out-of-range index leaves the list unchanged, yet it is still written back.
            if (savedCities.getOrNull(index) != null) {
                savedCities.removeAt(index)
            }
            putString("saved_location_result", json.encodeToString(LocationResult.serializer(), LocationResult(savedCities)))
        }
    }
}
