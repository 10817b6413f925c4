/*
 * Drives loading, applying and cancelling of promocodes by turning each repository call into a
 * PromocodeState published through one LiveData. Each public method starts a coroutine with the
 * base class's launch, waits for the repository result, and maps Success or Error to a state.
 * Apply and cancel also treat a successful response whose code is not 0 as an error that carries
 * the response's dsc text. The nested Factory lets a ViewModelProvider build the view model with a
 * given repository.
 */
package valnevik.com.cabinet.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import valnevik.com.cabinet.data.repository.IPromocodeRepository

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class PromocodeViewModel(private val repository: IPromocodeRepository) : SuspendableViewModel() {

    class Factory(private val repository: IPromocodeRepository) : ViewModelProvider.Factory {
        /**
         * Accepts PromocodeViewModel or any supertype of it, because isAssignableFrom is called on
         * the requested class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PromocodeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PromocodeViewModel(repository) as T
            }
            throw IllegalAccessException("Cannot instantiate viewmodel ${modelClass.simpleName}")
        }

    }

    fun applyPromocode(orderId: String, customerId: String, promocode: String) {

        launch {
            promocodesMutable.value = when (val result =
                repository.applyPromocode(
                    orderId,
                    customerId,
                    promocode
                )
            ) {
                is Result.Success -> {
                    // A null code also counts as failure, so only an explicit 0 yields
                    // PromocodeApplied.
                    if (result.data.code == null || result.data.code != 0) {
                        PromocodeState.PromocodeError(PromocodeException(result.data.dsc))
                    } else {
                        PromocodeState.PromocodeApplied
                    }
                }
                is Result.Error -> PromocodeState.PromocodeError(result.exception)
            }
        }
    }

    fun cancelPromocode(orderId: String, customerId: String) {

        launch {
            promocodesMutable.value = when (val result = repository.cancelPromocode(
                orderId,
                customerId
            )
            ) {
                is Result.Success -> {
                    if (result.data.code == null || result.data.code != 0) {
                        PromocodeState.PromocodeError(PromocodeException(result.data.dsc))
                    } else {
                        PromocodeState.PromocodeCanceled
                    }
                }
                is Result.Error -> PromocodeState.PromocodeError(result.exception)
            }
        }
    }


    /**
     * Shared by all three operations, so when calls overlap the observer sees whichever result was
     * assigned last.
     */
    private val promocodesMutable = MutableLiveData<PromocodeState>()

    val promocodes: LiveData<PromocodeState> = promocodesMutable

    fun loadPromocodes(email: String) {
        // Set synchronously before the coroutine starts, while apply and cancel publish no Loading
        // state.
        promocodesMutable.value = PromocodeState.Loading
        launch {
            promocodesMutable.value = when (val result = repository.getPromocodes(email)) {
                is Result.Success -> {
                    // Unwraps the nested bonusHistory data into the loaded state.
                    PromocodeState.PromocodesLoaded(result.data.bonusHistory.data)
                }
                is Result.Error -> {
                    PromocodeState.PromocodeError(result.exception)
                }
            }
        }
    }
}
