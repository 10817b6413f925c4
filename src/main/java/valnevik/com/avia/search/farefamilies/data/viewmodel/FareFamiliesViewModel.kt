/*
 * Turns the selected fare id into display state. Every id posted to selectedFareIdMutable rebuilds
 * all FareItem objects from loadedFares and flags only the item whose id matches. If no fare
 * matches, the list is published with nothing selected. loadedFares must be assigned before any id
 * is posted, because reading it earlier throws.
 */
package valnevik.com.avia.search.farefamilies.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.avia.search.farefamilies.data.model.FareData
import valnevik.com.avia.search.farefamilies.data.usecase.LoadFareFamilies
import valnevik.com.avia.search.farefamilies.ui.adapter.model.FareItem

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

class FareFamiliesViewModel(loadFareFamilies: LoadFareFamilies) : SuspendableViewModel() {

    private val fareLoadingStateMutable = MediatorLiveData<FareLoadingState>()
    val fareLoadingState: LiveData<FareLoadingState> = fareLoadingStateMutable
    val selectedFareIdMutable = MutableLiveData<String>()
    lateinit var loadedFares: List<FareData>

    init {
        // MediatorLiveData only forwards source changes while fareLoadingState has an active
        // observer.
        fareLoadingStateMutable.addSource(selectedFareIdMutable, ::selectFare)
    }

    private fun selectFare(id: String) {
        fareLoadingStateMutable.value =
            FareLoadingState.Success(transformIntoAdapterItems(loadedFares).apply {
                find { it.fareData.id == id }?.isSelected = true
            })
    }

    private fun transformIntoAdapterItems(fareFamilies: List<FareData>) =
        fareFamilies.map { FareItem(it) }
}
