/*
 * Checks the contact fields, writes them onto the booking request read from the intent, and then
 * either reserves seats through the presenter or calls book() directly. book() is entered again
 * from several places: the service connection once binding finishes, the seat reservation
 * callback, and each accepted dialog after handleBookingStatus has set a flag on the request. The
 * request is one lazily read instance, so every flag a dialog sets (new price, accepted warnings,
 * cancel previous booking) stays on it for each later attempt. The progress bar and the disabled
 * book button last from the tap until a status or error callback arrives.
 */
package valnevik.com.avia.ui.activity.booking

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.valnevik.R
import valnevik.com.avia.data.BookingStatus
import valnevik.com.avia.model.booking.BookingParams
import valnevik.com.avia.model.booking.request.AviaBookingRequest
import valnevik.com.avia.model.booking.request.SeatMapRequest
import valnevik.com.avia.model.booking.response.BookingResponse
import valnevik.com.avia.model.booking.response.SeatReservationResponse
import valnevik.com.avia.presenter.booking.SeatReservationPresenter
import valnevik.com.avia.presenter.booking.SeatReservationView
import valnevik.com.avia.service.BookingService
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityAviaBookingContactsBinding

/**
 * The last step of the booking: the buyer's e-mail and phone, then the booking itself. Seats chosen
 * on the seat map are reserved first; the booking runs in BookingService. A booked order opens its
 * details, where it is paid.
 */
class AviaBookingContactsActivity : BaseUpActivity(), SeatReservationView {

    private lateinit var binding: ActivityAviaBookingContactsBinding

    /**
     * Precondition: the extra must hold an AviaBookingRequest, as start() puts it, or the cast
     * throws on first access. That first access is the first Book tap that passes validation.
     */
    private val bookingRequest: AviaBookingRequest by lazy {
        intent.getParcelableExtra<Parcelable>(BOOKING_REQUEST) as AviaBookingRequest
    }
    /**
     * Null when start() was called without seats, which makes onBookClicked skip the reservation
     * step and book at once.
     */
    private val seatMapRequest: SeatMapRequest? by lazy { intent.getParcelableExtra(SEAT_MAP_REQUEST) }
    /**
     * The presenter gets this activity as its view, so its results come back through
     * onSeatReservationComplete and onSeatReservationError.
     */
    private val seatReservationPresenter by lazy { SeatReservationPresenter(this) }
    /**
     * Set by onServiceConnected and cleared on disconnect; book() reads null as "not bound yet"
     * and binds first.
     */
    private var bookingService: BookingService? = null
    /**
     * Set when binding is requested, not when it completes, so onDestroy unbinds whenever
     * bindService was called.
     */
    private var bookingServiceBound = false
    private val bookingConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Assumes BookingService hands back its own BookingServiceBinder; any other binder
            // fails this cast.
            bookingService = (binder as BookingService.BookingServiceBinder).service
            // Resumes the booking that was waiting for the bind: this time book() finds the
            // service and starts it.
            book()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // After a disconnect the next book() call binds again.
            bookingService = null
        }
    }

    companion object {
        private const val BOOKING_REQUEST = "booking_request"
        private const val BOOKING_PARAMS = "booking_params"
        private const val SEAT_MAP_REQUEST = "seat_map_request"

        /**
         * seatMapRequest defaults to null, so callers without chosen seats go straight to booking.
         */
        fun start(
            context: Context,
            bookingParams: BookingParams,
            bookingRequest: AviaBookingRequest,
            seatMapRequest: SeatMapRequest? = null
        ) {
            context.startActivity(Intent(context, AviaBookingContactsActivity::class.java).apply {
                putExtra(BOOKING_PARAMS, bookingParams)
                putExtra(BOOKING_REQUEST, bookingRequest)
                putExtra(SEAT_MAP_REQUEST, seatMapRequest)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avia_booking_contacts)
        setupActionBar()
        setupViews(savedInstanceState)
        title = getString(R.string.booking_contacts_title)
        binding.bookButton.setOnClickListener { onBookClicked() }
    }

    override fun onDestroy() {
        // Clears the presenter's disposables so a reservation still in flight does not call back
        // into this destroyed screen.
        seatReservationPresenter.mCompositeDisposable.clear()
        // Guarded because unbinding a connection that was never bound throws
        // IllegalArgumentException.
        if (bookingServiceBound) unbindService(bookingConnection)
        super.onDestroy()
    }

    private fun onBookClicked() {
        val email = binding.emailInput.text.toString().trim()
        val phoneCode = binding.phoneCodeInput.text.toString().trim()
        // The phone keeps digits only, so "(912) 345-67-89" becomes "9123456789", ten digits,
        // which passes the check below.
        val phone = binding.phoneInput.text.toString().filter { it.isDigit() }
        when {
            // Checked in order, so one tap shows at most one error, and the email is checked
            // first.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                binding.emailInput.error = getString(R.string.email_validation_error)
            // An empty code also puts the error on the phone field; "912 345 67 8" has nine digits
            // and fails.
            phoneCode.isEmpty() || phone.length < 10 ->
                binding.phoneInput.error = getString(R.string.phone_validation_error)
            else -> {
                // The contact data goes onto the shared request before any network call, so every
                // retry below reuses it.
                bookingRequest.setEmail(email)
                bookingRequest.setPhoneCode(phoneCode)
                bookingRequest.setPhoneNumber(phone)
                showProgress(true)
                // With seats, book() waits for onSeatReservationComplete; without them it runs at
                // once.
                seatMapRequest?.let { seatReservationPresenter.reserveSeats(it) } ?: book()
            }
        }
    }

    override fun onSeatReservationComplete(response: SeatReservationResponse) {
        book()
    }

    override fun onSeatReservationError(throwable: Throwable) {
        // Hiding progress enables the button again, so the user can tap to retry the whole chain.
        showProgress(false)
        showHttpError()
    }

    /** Books through BookingService, binding it first (the booking goes on once it is bound). */
    private fun book() {
        // Set again here because book() is also reached from dialogs, after handleBookingStatus
        // has hidden the progress.
        showProgress(true)
        val service = bookingService
        if (service == null) {
            bindService(Intent(this, BookingService::class.java), bookingConnection, Context.BIND_AUTO_CREATE)
            // The first call only binds and returns; onServiceConnected calls book() again, which
            // then reaches startBooking.
            bookingServiceBound = true
            return
        }
        // Luggage and meal selections go together as one argument, products by id only; the
        // callback hands each resulting status to handleBookingStatus.
        service.startBooking(
            bookingRequest.requestParams,
            bookingRequest.selectedLuggages + bookingRequest.selectedMeals,
            bookingRequest.additionalProducts.selectedProducts.map { it.id }
        ) { handleBookingStatus(it) }
    }

    /**
     * A booked order opens its details; a changed price (unable to book) asks to book at the new
     * price; warnings are walked through; a double booking asks to cancel the earlier booking; any
     * other error shows its description.
     */
    private fun handleBookingStatus(status: BookingStatus) {
        // Every status ends the running attempt; a dialog that books again shows the progress anew
        // through book().
        showProgress(false)
        when (status) {
            is BookingStatus.Success -> OrderDetailActivity.startActivityWithClearStack(this, status.data.orderId, true)
            is BookingStatus.UnableToBook -> {
                val response = status.response
                // These fields are copied onto the request before the user answers, so they stay
                // set even if the dialog is dismissed.
                bookingRequest.setUnableToBook(true)
                bookingRequest.setHasFailback(response.hasFailback)
                bookingRequest.setReferenceNumber(response.referenceNumber)
                bookingRequest.setNewPrice(response.newPrice)
                // Accepting books again with the same request; the negative button only closes the
                // dialog.
                confirm(getString(R.string.booking_new_price_message, response.newPrice)) { book() }
            }
            is BookingStatus.Warning -> handleWarnings(status.warnings, 0)
            is BookingStatus.Error -> if (status.error.params?.code == BookingResponse.ErrorParams.DOUBLE_BOOKING_ERROR_CODE) {
                confirm(status.error.description) {
                    // Only this error code offers a retry; the flag stays on the request for any
                    // later attempt too.
                    bookingRequest.setCancelPreviousBooking(1)
                    book()
                }
            } else {
                // Any other error gets a plain OK dialog with no retry.
                AlertDialog.Builder(this).setMessage(status.error.description)
                    .setPositiveButton(android.R.string.ok, null).show()
            }
            is BookingStatus.UnknownError -> showHttpError()
        }
    }

    private fun handleWarnings(warnings: List<String>, position: Int) {
        // Precondition: warnings must not be empty, since position 0 is read first. With three
        // warnings, accepting at positions 0 and 1 opens the next one, and accepting at 2 (size −
        // 1) sets the agreement and books; declining any of them stops the chain.
        confirm(warnings[position]) {
            if (position < warnings.size - 1) {
                handleWarnings(warnings, position + 1)
            } else {
                bookingRequest.setAgreeWithWarnings(true)
                book()
            }
        }
    }

    private fun confirm(message: String, onAccept: () -> Unit) {
        // The negative button has no listener, so it just closes the dialog and nothing is
        // retried.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.start_booking) { _, _ -> onAccept() }
            .setNegativeButton(R.string.state_in_page, null)
            .show()
    }

    private fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
        // Disabling the button while progress shows keeps a second tap from starting a parallel
        // booking.
        binding.bookButton.isEnabled = !show
    }
}
