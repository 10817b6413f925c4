/*
 * Books a flight through the repository on the main dispatcher and turns the outcome into a
 * BookingStatus held in LiveData. A successful call is split by its response code, and a failed
 * call becomes UnknownError carrying the exception. Observers read the latest status through
 * getBookingStatusLD.
 */
package valnevik.com.avia.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.avia.data.repository.IBookingRepository

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookingViewModel(private val repository: IBookingRepository): SuspendableViewModel() {

    /**
     * Only bookFlight writes to this. It is exposed read-only so that observers cannot change the
     * status.
     */
    private val bookingStateMutableLD = MutableLiveData<BookingStatus>()

    fun getBookingStatusLD(): LiveData<BookingStatus> = bookingStateMutableLD

    /**
     * The returned Job lets the caller cancel a booking. Each call writes its status when it
     * finishes, so when calls overlap, the one that finishes last sets the status.
     */
    fun bookFlight(requestParams: Map<String, Any>, ancillaries: List<String>, customProducts: List<String>): Job = launch(
        Dispatchers.Main) {
        val response = repository.bookFlight(requestParams, ancillaries, customProducts)
        when (response) {
            is Result.Success -> {
                val bookingResponse = response.data
                // Response codes: 0 success, 2 error, 5 warning, 2030 unable to book; others are ignored
                when (bookingResponse.code) {
                    0 -> {
                        bookingStateMutableLD.value = BookingStatus.Success(bookingResponse.data)
                    }
                    2 ->  {
                        bookingStateMutableLD.value = BookingStatus.Error(bookingResponse.error)
                    }
                    5 -> {
                        bookingStateMutableLD.value = BookingStatus.Warning(bookingResponse.warnings)
                    }
                    2030 -> {
                        bookingStateMutableLD.value = BookingStatus.UnableToBook(bookingResponse)
                    }
                }
            }
            is Result.Error -> {
                bookingStateMutableLD.postValue(BookingStatus.UnknownError(response.exception))
            }
        }
    }
}
