/*
 * Result of a train search: results with data, an empty result, or the exception it failed with.
 */
package valnevik.com.railways.ui.activity.search.presentation

import valnevik.com.railways.ui.activity.search.data.NewSearchResponse

sealed class TrainSearchState {
    data class Success(val data: NewSearchResponse) : TrainSearchState()
    data class Empty(private val data: NewSearchResponse) : TrainSearchState()
    class Error(val error: Exception) : TrainSearchState()
}
