/*
 * A bound service that runs a flight booking through a lazily built view model and passes each
 * resulting status to the caller's callback. Clients get the service object from the binder
 * returned by onBind and then call startBooking. The service is its own LifecycleOwner: it
 * forwards bind, start and destroy events to a ServiceLifecycleDispatcher, and the LiveData
 * observer added in startBooking is tied to that lifecycle. bookingState and bookingResponse are
 * shared between startBooking and that observer.
 */
package valnevik.com.avia.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ServiceLifecycleDispatcher
import valnevik.com.avia.data.BookingStatus
import valnevik.com.avia.data.BookingViewModel
import valnevik.com.avia.data.repository.BookingRepository
import valnevik.com.networking.api.AviaApi
import com.galnemex.networkkit.NetworkKit

class BookingService : Service(), LifecycleOwner {

    /**
     * Built on first access: an API service from the NetworkKit configuration, then a repository
     * around it, then the view model.
     */
    val bookingViewModel: BookingViewModel by lazy {
        val apiService = NetworkKit.apiClient.createApiService(
            NetworkKit.configuration,
            AviaApi::class.java,
            null,
            null,
            emptyList()
        )
        val bookingRepository = BookingRepository(apiService)
        BookingViewModel(bookingRepository)
    }

    /**
     * Forwards service events so the service can act as a LifecycleOwner.
     */
    val dispatcher: ServiceLifecycleDispatcher by lazy {
        ServiceLifecycleDispatcher(this)
    }

    /**
     * Moves from New to Processing on the first startBooking call and to Booked when a Success
     * status arrives. Nothing in this class sets it back to New, so at most one observer is added
     * per service instance.
     */
    private var bookingState: BookingState = BookingState.New

    /**
     * Read by the observer at delivery time, so swapping it redirects later statuses without
     * adding a second observer.
     */
    private var bookingResponse: ((BookingStatus) -> Unit)? = null

    private sealed class BookingState {
        object New : BookingState()
        object Processing : BookingState()
        object Booked : BookingState()
    }

    private val binder = BookingServiceBinder()

    inner class BookingServiceBinder : Binder() {
        // Bound clients use this to reach the service itself and call startBooking on it.
        val service: BookingService get() = this@BookingService
    }

    override fun onBind(intent: Intent): IBinder? {
        dispatcher.onServicePreSuperOnBind()
        return binder
    }

    override fun onDestroy() {
        // Moving the lifecycle to destroyed here removes observers bound to this owner, including
        // the booking status observer.
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        dispatcher.onServicePreSuperOnStart()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun getLifecycle(): Lifecycle = dispatcher.lifecycle

    fun startBooking(
        requestParams: Map<String, Any>,
        ancillaries: List<String>,
        customProducts: List<String>,
        onResponse: (BookingStatus) -> Unit
    ) {

        // The observer is registered only on the first call. Each call replaces the callback it
        // forwards results to, so results go to the latest call's onResponse.
        bookingResponse = onResponse
        if (bookingState is BookingState.New) {
            bookingState = BookingState.Processing
            // Passing the service as owner ties delivery to the lifecycle driven by the dispatcher
            // calls above.
            bookingViewModel.getBookingStatusLD().observe(this, Observer {
                // Null statuses are skipped and reach no callback.
                it?.let { bookingStatus ->
                    if (bookingStatus is BookingStatus.Success) {
                        bookingState = BookingState.Booked
                    }
                    bookingResponse?.invoke(bookingStatus)
                }
            })
        }

        // Runs on every call, even while Processing or Booked. Its results arrive only through the
        // observer above.
        bookingViewModel.bookFlight(requestParams, ancillaries, customProducts)
    }
}
