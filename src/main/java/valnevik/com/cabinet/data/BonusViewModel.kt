/*
 * Loads, applies and cancels a user's bonus through the injected repository and reports every
 * outcome on a single bonusState LiveData. Each call runs in a coroutine and maps the repository
 * Result to a BonusState. Factory builds the ViewModel with that repository for ViewModelProvider.
 */
package valnevik.com.cabinet.data

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import valnevik.com.cabinet.data.repository.IBonusRepository

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class BonusViewModel(private val repository: IBonusRepository) : SuspendableViewModel() {


    private val bonusStateMutable = MutableLiveData<BonusState>()
    val bonusState: LiveData<BonusState>
        get() = bonusStateMutable


    fun loadBonusInfo(email: String) {
        // Only loadBonusInfo emits Loading; applyBonus and cancelBonus go straight from the
        // previous state to their outcome.
        bonusStateMutable.value = BonusState.Loading
        launch {
            bonusStateMutable.value = when (val result = repository.getUserBonuses(email)) {
                is Result.Success -> BonusState.BonusInfoLoaded(result.data)
                is Result.Error -> BonusState.BonusError(result.exception)
            }
        }
    }

    fun applyBonus(orderId: String, customerId: String) {
        launch {
            bonusStateMutable.value = when (val result = repository.useBonus(orderId, customerId)) {
                is Result.Success -> {
                    Log.d("taaag",result.data.toString())
                    // A successful call with code 0 means the bonus was applied. Any other code
                    // becomes a BonusError whose BonusException carries the response's dsc text,
                    // so observers handle a rejection the same way as a transport error.
                    if (result.data.code == 0) BonusState.BonusApplied
                    else BonusState.BonusError(BonusException(result.data.dsc))
                }
                is Result.Error -> BonusState.BonusError(result.exception)
            }
        }

    }

    fun cancelBonus(orderId: String, customerId: String) {
        launch {
            bonusStateMutable.value = when (val result = repository.cancelBonus(orderId, customerId)) {
                is Result.Success -> {
                    // Follows the same code 0 rule as applyBonus.
                    if (result.data.code == 0) BonusState.BonusCanceled
                    else BonusState.BonusError(BonusException(result.data.dsc))

                }
                is Result.Error -> BonusState.BonusError(result.exception)
            }
        }
    }

    class Factory(private val repository: IBonusRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Any class that BonusViewModel is assignable to gets a new instance sharing the given
            // repository; any other class causes an IllegalAccessException.
            if (modelClass.isAssignableFrom(BonusViewModel::class.java)) return BonusViewModel(repository) as T
            else throw IllegalAccessException("Cannot instantiate viewmodel " + modelClass.simpleName)

        }

    }
}
