/*
 * Models the view model's fare states; Success carries the adapter items to display.
 */
package valnevik.com.avia.search.farefamilies.data.viewmodel

import valnevik.com.avia.search.farefamilies.ui.adapter.model.FareItem

sealed class FareLoadingState {
    data class Success(val data: List<FareItem>) : FareLoadingState()
}
