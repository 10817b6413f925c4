/*
 * Models the three outcomes of a nearby-dates lookup that the search screen observes.
 */
package valnevik.com.railways.ui.activity.search.presentation

import valnevik.com.railways.ui.activity.search.data.NearbyDateResponse

sealed class NearbyDatesState {
    data class Success(val data: NearbyDateResponse) : NearbyDatesState()
    object Empty : NearbyDatesState()
    class Error(error: Exception) : NearbyDatesState()
}
