/*
 * Runs the passenger step of a flight booking: a list of passenger forms followed by a book
 * button, all driven by an activity-shared AirflowViewModel. After the view is created, the
 * fragment asks the view model for the rows and shows whatever item lists come back through the
 * airflowResult observer. A row click records the row in chosenPassengerPosition and then opens
 * the passenger picker (after login if needed), the document scanner, or a citizenship dialog. The
 * chosen data goes back to the view model as UpdatePassenger or SetCitizenship, and a
 * PassengerUpdated reply redraws that one row. Book validates the fields, saves the passengers,
 * navigates on and loads the products.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.BookingPassengerDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.ButtonDelegateAdapter
import valnevik.com.airflow.presentation.ui.model.BookingPassengerAdapterModel
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.cabinet.ui.activity.PassengersActivity
import valnevik.com.databinding.FragmentBookingPassengerInfoBinding
import valnevik.com.scanner.model.Block
import valnevik.com.scanner.ui.activity.DocumentScannerActivity
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.DialogFactory
import valnevik.com.util.DocumentHelper
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.StringUtil
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import android.content.DialogInterface

import com.valnevik.R

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class BookingPassengerInfoFragment : Fragment() {

    /**
     * View model shared with the host activity.
     * */
    private val airflowViewModel: AirflowViewModel by sharedViewModel()

    /**
     * Adapters.
     * */
    private val passengerDelegateAdapter by lazy {
        // The three callbacks handle choose passenger, scan document and choose citizenship, in
        // that order. Each stores the row first, because onActivityResult gets no row index and
        // reads chosenPassengerPosition instead.
        BookingPassengerDelegateAdapter(
            { position ->
                chosenPassengerPosition = position
                startChoosePassengerActivity()
            },
            { position ->
                chosenPassengerPosition = position
                startScanDocumentActivity()
            },
            { position ->
                chosenPassengerPosition = position
                onChooseCitizenship(position)
            }
        )
    }
    /**
     * Tapping the button row runs handleBookPressed.
     */
    private val bookButtonDelegateAdapter by lazy { ButtonDelegateAdapter { handleBookPressed() } }
    private val bookingAdapter by lazy {
        // Joins both delegates so that one list can hold the passenger rows and the book button.
        CompositeAdapter.Builder()
            .add(passengerDelegateAdapter)
            .add(bookButtonDelegateAdapter)
            .build()
    }

    /**
     * View binding.
     * */
    private var _binding: FragmentBookingPassengerInfoBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding: FragmentBookingPassengerInfoBinding
        get() = _binding!!

    /**
     * Internal state.
     * */
    private var bookingPassengerItems: List<DelegateAdapterItem> = emptyList()
    /**
     * The row whose picker, scanner or dialog was opened last; it starts at 0.
     */
    private var chosenPassengerPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout without a parent container.
        _binding = FragmentBookingPassengerInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Saves passengers whenever the fragment pauses, which also happens when the picker,
        // scanner or login activity opens.
        airflowViewModel.savePassengers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_passengers_window", Bundle())
        setupViews()
        configureObservers()
        // Dispatched last, so the adapter is attached and the observer is registered before the
        // items arrive.
        airflowViewModel.dispatch(AirflowAction.LoadBookingPassengerItems)
    }

    /**
     * Helpers.
     * */
    private fun setupViews() {
        binding.bookingInfoItemsView.adapter = bookingAdapter
    }

    private fun configureObservers() {
        /**
         * Observes results from AirflowViewModel.
         * */
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) {
            when (it) {
                is AirflowResult.BookingPassengersStatus.BookingPassengerItemsLoaded -> {
                    bookingPassengerItems = it.items
                    bookingAdapter.submitList(bookingPassengerItems)
                    // Forces every row to rebind after submitList.
                    bookingAdapter.notifyDataSetChanged()
                }

                is AirflowResult.BookingPassengersStatus.PassengerUpdated -> {
                    bookingPassengerItems = it.items
                    // Updates the local copy that handleBookPressed reads, and redraws only the
                    // changed row.
                    bookingAdapter.notifyItemChanged(it.changedPassengerPosition)
                }

                is AirflowResult.BookingPassengersStatus.Error -> showError(it.errorDetails.exception.message)

                is AirflowResult.BookingPassengersStatus.OfferExpiredError -> showOfferExpiredError()
                else -> {}
            }
        }
    }

    /**
     * Search Passenger.
     * */
    private fun startChoosePassengerActivity() {
        // A signed-out user goes to login first; a successful login comes back through
        // REQUEST_CODE_LOGIN and calls this method again.
        if (!PreferencesUtil.isUserAuthorized(requireContext())) {
            val intent = ChocoAuthorization.getIntent(requireContext())
            startActivityForResult(intent, REQUEST_CODE_LOGIN)
            return
        }

        startActivityForResult(PassengersActivity.getIntent(requireContext(), true), REQUEST_CODE_CHOOSE_PASSENGER)
    }

    private fun processChoosePassengerResult(data: Intent) {
        // If the passenger extra is missing, the result is ignored.
        val passenger = data.getParcelableExtra<CabinetPassenger>("passenger")
        passenger?.let {
            airflowViewModel.dispatch(AirflowAction.UpdatePassenger(it, chosenPassengerPosition, true))
        }
    }

    /**
     * Scan Document.
     * */
    private fun startScanDocumentActivity() {
        val intent = DocumentScannerActivity.getIntent(requireContext())
        startActivityForResult(intent, REQUEST_CODE_SCAN_DOCUMENT)
    }

    private fun processScanDocumentResult(data: Intent?) {
        if (data == null) {
            showScanErrorDialog()
            return
        }
        // The parsing and conversion steps below sit in a try block, so an exception from any of
        // them shows the error dialog instead of updating the row.
        val block = data.getParcelableExtra<Block>("block")!!
        try {
            val parsedBlock = DocumentHelper.parseBlock(block)
            var passenger = CabinetPassenger.createFromDocument(parsedBlock)
            // Birthday and document expiry are both converted with getReverseDate before the
            // passenger is dispatched.
            passenger.birthday = StringUtil.getReverseDate(passenger.birthday)
            passenger.docExpire = StringUtil.getReverseDate(passenger.docExpire)
            airflowViewModel.dispatch(
                AirflowAction.UpdatePassenger(
                    passenger,
                    chosenPassengerPosition
                )
            )
            // Reached only if parsing and dispatch threw nothing.
            showScanSuccessDialog()
        } catch (e: Exception) {
            // The exception message is logged at debug level only.
            Timber.d(e.message)
            showScanErrorDialog()
        }
    }

    /**
     * Document Scan dialogs
     * */
    private fun showScanSuccessDialog() {
        val dialog = DialogFactory.createDialogWithTitle(
            requireContext(),
            getString(R.string.scan_success_title),
            getString(R.string.scan_success_message)
        )
        dialog.show()
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "via_booking_scan_document_success", Bundle())
    }

    private fun showScanErrorDialog() {
        // Close only dismisses the dialog. Repeat dismisses it and reopens the scanner while
        // chosenPassengerPosition is unchanged, so a retry fills the same row.
        DialogFactory.buildDialogWithMessage(requireContext(),
            R.string.scan_unsuccess_title,
            R.string.scan_unsuccess_message,
            R.string.close_btn,
            R.string.repeat_btn,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                startScanDocumentActivity()
            }).show()
    }

    /**
     * Choose citizenship.
     * */
    private fun onChooseCitizenship(position: Int) {
        // Show citizenship fragment.
        val citizenshipFragment = CitizenshipFragment.newInstance(1)
        citizenshipFragment.show(childFragmentManager, citizenshipFragment.identifier)
        // The callback is attached after show, which still works because it only runs when the
        // user picks a citizenship.
        citizenshipFragment.onCitizenshipChosen = { citizenship, _ ->
            run {
                // Uses the row captured by this call, not chosenPassengerPosition, so another
                // click made before the choice cannot redirect it.
                airflowViewModel.dispatch(AirflowAction.SetCitizenship(position, citizenship.code))
            }
        }
    }

    /**
     * Activity results.
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For all three requests, any result code other than RESULT_OK is ignored.
        when (requestCode) {
            REQUEST_CODE_SCAN_DOCUMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    processScanDocumentResult(data)
                    AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_scan_document", Bundle())
                }
            }

            REQUEST_CODE_CHOOSE_PASSENGER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Assumes the picker always returns an intent with RESULT_OK; a null intent
                    // would throw here.
                    processChoosePassengerResult(data!!)
                    AnalyticsHelper.reportAnalyticsEvent(requireContext(), "new_avia_select_tariff", Bundle())
                }
            }

            REQUEST_CODE_LOGIN ->
                if (resultCode == Activity.RESULT_OK) {
                    // Authorization is checked again before reopening the picker, so a login that
                    // ended without a session does not open it.
                    if (PreferencesUtil.isUserAuthorized(requireContext())) {
                        startChoosePassengerActivity()
                    }
                }
        }
    }

    /**
     * On clicked book.
     * */
    private fun handleBookPressed() {
        // Validate input fields.
        if (passengerDelegateAdapter.validateFields()) {
            // Save.
            val passengersToSave =
                bookingPassengerItems.filterIsInstance<BookingPassengerAdapterModel>().map { it.passenger }
            // Saves the passenger of each passenger row in the last received list; the button item
            // is filtered out.
            airflowViewModel.dispatch(AirflowAction.SavePassengers(passengersToSave))
            // Navigate.
            findNavController().navigate(BookingPassengerInfoFragmentDirections.actionBookingFragmentToBookingProductsFragment())
            // Load booking products for the new screen.
            airflowViewModel.dispatch(AirflowAction.LoadBookingProducts)
        }
    }

    /**
     * A null message falls back to the generic error text.
     */
    private fun showError(message: String?) {
        AlertManager.showOKAlert(requireContext(), message ?: getString(R.string.error_general), false) {
            // Confirming the alert closes the whole host activity, which ends the booking flow.
            activity?.finish()
        }
    }

    private fun showOfferExpiredError() {
        // An expired offer also closes the host activity once the alert is confirmed.
        AlertManager.showOKAlert(requireContext(), getString(R.string.offer_expired_error), false) {
            activity?.finish()
        }
    }

    /**
     * Companion object
     * */
    companion object {
        /**
         * The three request codes must stay distinct, because onActivityResult routes results by
         * this value alone.
         */
        private const val REQUEST_CODE_CHOOSE_PASSENGER = 1
        private const val REQUEST_CODE_SCAN_DOCUMENT = 0
        private const val REQUEST_CODE_LOGIN = 2
    }
}
