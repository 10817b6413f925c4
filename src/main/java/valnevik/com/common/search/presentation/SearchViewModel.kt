/*
 * Turns typed text into station locations for observers. findStations filters and debounces the
 * input, then a coroutine queries the repository and publishes mapped Location items or an
 * exception, with loading flags around the request. searchJob and prevSearchStr carry state
 * between calls, so a newer query cancels or outdates an older pending one.
 */
package valnevik.com.common.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import valnevik.com.common.search.data.ISearchRepository
import valnevik.com.common.search.data.model.StationsResponseDto

import com.valnevik.database.models.Location
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewModel(private val repository: ISearchRepository) : SuspendableViewModel() {

    /**
     * Builds SearchViewModel with the given repository; any class not assignable from it throws
     * IllegalArgumentException.
     */
    class Factory(private val repository: ISearchRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                return SearchViewModel(repository) as T
            }
            throw IllegalArgumentException("Class ${modelClass.name} is not supported in this factory")
        }
    }

    private val _stationsLD: MutableLiveData<List<Location>> = MutableLiveData()
    val stationsLD = _stationsLD as LiveData<List<Location>>

    private val _loadingStatusLD: MutableLiveData<Boolean> = MutableLiveData()
    val loadingStatusLD = _loadingStatusLD as LiveData<Boolean>

    private val _errorLD: MutableLiveData<Exception> = MutableLiveData()
    val errorLD = _errorLD as LiveData<Exception>

    /**
     * The pending search coroutine, kept so the next accepted query can cancel it.
     */
    private var searchJob: Job? = null
    private var prevSearchStr = ""

    fun findStations(searchStr: String) {
        // Skips text under two characters and text equal to the last accepted query, so typing
        // "Ab" twice starts one search.
        if (prevSearchStr != searchStr && searchStr.length >= 2) {
            // Set before the delay so the check after the delay can tell whether a newer query
            // came in.
            prevSearchStr = searchStr
            searchJob?.cancel()
            _loadingStatusLD.value = false
            searchJob = launch {
                // Debounce: only search if the query did not change meanwhile
                delay(1000)
                // If a later call changed prevSearchStr during the one-second wait, this search is
                // stale and returns without querying.
                if (prevSearchStr != searchStr) return@launch

                _loadingStatusLD.value = true
                when (val searchResult: Result<StationsResponseDto> = repository.searchStations(searchStr)) {
                    is Result.Success -> {
                        // Each Station becomes a Location, with isParent mapped to isCity and the
                        // country reduced to its name.
                        _stationsLD.value = searchResult.data.results.map { station ->
                            Location(
                                name = station.stationName,
                                country = station.country.name,
                                code = station.stationCode,
                                isCity = station.isParent,
                            )
                        }
                    }
                    is Result.Error -> {
                        _errorLD.value = searchResult.exception
                    }
                }
                // Runs after both success and error, so the loading flag is cleared either way.
                _loadingStatusLD.value = false
            }
        }
    }
}
