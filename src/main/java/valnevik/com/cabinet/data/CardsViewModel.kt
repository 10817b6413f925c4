/*
 * Loads a customer's cards or an add-card link from the repository and publishes each stage
 * through one LiveData. Each call first posts Loading, then a coroutine awaits the repository
 * Result and replaces it with a success or Error state.
 */
package valnevik.com.cabinet.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import valnevik.com.cabinet.data.repository.ICardsRepository
import valnevik.com.cabinet.model.CustomerCardsResponse
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class CardsViewModel(val repository: ICardsRepository) : SuspendableViewModel() {
    private val cardsStateMutable = MutableLiveData<CardsState>()

    /**
     * Any requested class that is not assignable from CardsViewModel throws
     * IllegalAccessException.
     */
    class Factory(val repository: ICardsRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CardsViewModel::class.java)) {
                // The cast is sound because the check proves T is a supertype of CardsViewModel.
                return CardsViewModel(repository) as T
            }
            throw IllegalAccessException("Cannot instantiate viewmodel ${modelClass.simpleName}")
        }
    }

    /**
     * A read-only view of the same LiveData, so only this class changes the state.
     */
    val cardsState: LiveData<CardsState> = cardsStateMutable

    fun loadAddCardLink(customerId: String) {
        // This is set before the coroutine starts, so observers see Loading until the Result
        // arrives.
        cardsStateMutable.value = CardsState.Loading
        launch {
            // The repository's link is wrapped into a new PaymentLinkResponse through its
            // paymentLink property.
            cardsStateMutable.value = when (val result = repository.getAddCardLink(customerId)) {
                is Result.Success -> CardsState.AddLinkLoaded(PaymentLinkResponse().apply { paymentLink = result.data })
                is Result.Error -> CardsState.Error(result.exception)
            }
        }
    }

    fun loadCustomerCards(customerId: String) {
        cardsStateMutable.value = CardsState.Loading
        launch {
            cardsStateMutable.value = when (val result = repository.getCustomerCards(customerId)) {
                is Result.Success -> {
                    // An empty response becomes EmptyResult, not a Loaded state with no cards.
                    if(result.data.isEmpty()) {
                        CardsState.EmptyResult
                    } else {
                        CardsState.Loaded(result.data.sortedCards)
                    }
                }
                is Result.Error -> CardsState.Error(result.exception)
            }
        }
    }
}
