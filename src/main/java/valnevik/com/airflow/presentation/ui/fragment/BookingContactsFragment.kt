/*
 * Runs the contact-details step of a booking flow: the user enters a phone number and email, and
 * they are sent as actions to an AirflowViewModel shared with the host activity. setupViews wires
 * the clicks, asks the view model for initial contacts and then observes airflowResult, which
 * fills the fields, toggles a loading dialog, shows validation alerts or routes order outcomes
 * through handleStatus. A successful order opens PaymentActivity and finishes the host activity. A
 * phone code picked in ChooseCitizenshipActivity goes back to the view model, and the phone
 * field's input mask is rebuilt for whatever code the view model returns.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.BookingContactsState
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.avia.ui.activity.booking.ShowRulesActivity
import valnevik.com.common.ui.activity.ChooseCitizenshipActivity
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentBookingContactsBinding
import valnevik.com.databinding.LayoutDoubleBookingErrorBinding
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity
import valnevik.com.platform.viewmodel.PushSenderViewModel
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.click
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.util.input.PrefixTextWatcher
import com.valnevik.R
import com.valnevik.database.entities.Citizenship
import com.google.firebase.iid.FirebaseInstanceId
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingContactsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept only between here and onDestroyView; every use of `binding` outside
        // that window throws through its non-null getter.
        _binding = FragmentBookingContactsBinding.inflate(inflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_contacts_window")
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so the view model is notified each time
        // the screen comes back to the foreground.
        airflowViewModel.dispatch(AirflowAction.MoveToOrderDetails)
    }

    fun configureObservers() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
        // together with the binding it writes to.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) {
            when (it) {
                is AirflowResult.CreateOrderStatus.LoadingState -> {
                    changeLoadingState(it.loading)
                }
                is AirflowResult.CreateOrderStatus.ContactsLoaded -> {
                    initFields(it.bookingContactsState)
                }
                is AirflowResult.CreateOrderStatus.InvalidPhoneNumber -> {
                    showPhoneNumberAlert()
                }
                is AirflowResult.CreateOrderStatus.InvalidEmail -> {
                    showEmailAlert()
                }
                is AirflowResult.CreateOrderStatus -> {
                    handleStatus(it)
                }
                else -> {}
            }
        }
    }

    fun changeLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // The dialog is made non-cancelable, so it stays until a later loading=false result
            // dismisses it.
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait).apply {
                show(this@BookingContactsFragment.childFragmentManager, this::class.java.simpleName)
                isCancelable = false
            }
        } else {
            loadingFragment?.dismiss()
        }
    }

    fun setupViews() {
        binding.codeInputView.setOnClickListener { choosePhoneCode() }
        binding.bookButton.setOnClickListener { validateAndStartBooking() }
        // Initial contacts are requested before the observer is attached in configureObservers.
        airflowViewModel.dispatch(AirflowAction.SetupInitialContacts)
        setupAgreements()
        configureObservers()
    }

    fun setupAgreements() {
        val rulesLabel = getString(R.string.tariff_rules_label)
        val offerLabel = getString(R.string.oferta_label)

        // Both spans call requireContext and childFragmentManager when clicked, so they rely on
        // the fragment still being attached.
        val linkRules = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_rules_pressed")
                val sheet = FareRulesBottomSheet.newInstance()
                sheet.show(childFragmentManager, sheet.tag)
            }
        }

        val linkOffer = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_offer_pressed")
                ShowRulesActivity.start(context = requireContext())
            }
        }

        binding.agreementLabel.apply {
            // Click and color spans are placed on the rules and offer label texts wherever they
            // occur inside the agreement sentence.
            text = getString(R.string.agreement_info_label).spannable {
                +click(linkRules, rulesLabel)
                +click(linkOffer, offerLabel)
                +color(ContextCompat.getColor(requireContext(), R.color.colorPrimary), rulesLabel)
                +color(ContextCompat.getColor(requireContext(), R.color.colorPrimary), offerLabel)
            }
            // Without LinkMovementMethod the TextView would not pass touches to the
            // ClickableSpans, and the links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun validateAndStartBooking() {
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_book_pressed")

        // The phone text is read as shown in the field, mask formatting included; checking both
        // values is left to the view model, which answers with InvalidPhoneNumber or InvalidEmail.
        val phone = binding.phoneInputView.text.toString()
        val email = binding.emailInputView.text.toString()

        airflowViewModel.dispatch(
            AirflowAction.ValidateFields(
                phone,
                email,
                PreferencesUtil.isUserAuthorized(requireContext())
            )
        )
    }


    /**
     * Maps each order outcome to a dialog or to navigation; any other status is ignored.
     */
    fun handleStatus(status: AirflowResult.CreateOrderStatus) {
        when (status) {
            is AirflowResult.CreateOrderStatus.DoubleBookingError ->
                showDoubleBookingError(status.message, status.orderId)
            is AirflowResult.CreateOrderStatus.GeneralError -> showError()
            is AirflowResult.CreateOrderStatus.OrderWarnings -> showWarnings(status.message)
            is AirflowResult.CreateOrderStatus.OfferExpiredError -> showError(status.message)
            is AirflowResult.CreateOrderStatus.ApiError -> showApiError(status.message)
            is AirflowResult.CreateOrderStatus.OrderSuccess -> startOrderDetails(status.order.id)
            else -> {}
        }
    }

    fun startOrderDetails(orderId: String) {
        // The push token is sent with the phone number only when FirebaseInstanceId has a token at
        // this point; otherwise the step is skipped and the order still goes on.
        FirebaseInstanceId.getInstance().token?.let {
            val phoneNumber = binding.phoneInputView.text.toString()
            pushSenderViewModel.sendToken(phoneNumber, it)
        }

        AnalyticsHelper.reportAnalyticsEvent(
            requireContext(),
            "avia_book_success",
            bundleOf("avia_book_success" to orderId)
        )

        AnalyticsHelper.reportAnalyticsEvent(
            requireContext(),
            "success_booking",
            bundleOf("success_booking" to orderId)
        )
        startActivity(PaymentActivity.getIntent(requireContext(), orderId))
        // Finishing the host activity removes the booking screens, so going back from payment does
        // not return here.
        requireActivity().finish()
    }

    fun showWarnings(message: String?) {
        AlertManager.showOKAlert(
            requireContext(),
            message ?: getString(R.string.error_general),
            false
        ) {
            // Confirming the warnings sends the same order request again with confirmWarnings set.
            airflowViewModel.dispatch(AirflowAction.CreateOrderWithParameters(confirmWarnings = true))
        }
    }

    fun showError(message: String? = null) {
        AlertManager.showOKAlert(
            requireContext(),
            message ?: getString(R.string.error_general),
            false
        ) {
            // Unlike showApiError, this alert closes the whole host activity once its callback
            // runs, ending the booking.
            requireActivity().finish()
        }
    }

    fun showApiError(message: String?) {
        AlertManager.showOKAlert(
            requireContext(),
            message ?: getString(R.string.error_general),
            false
        )
    }

    /**
     * If the message or the existing order id is missing, the user gets the general error and the
     * activity is closed; otherwise a custom dialog offers to cancel the earlier booking or go to
     * it.
     */
    fun showDoubleBookingError(message: String?, orderId: String?) {
        if (message == null || orderId == null) {
            AlertManager.showOKAlert(
                requireContext(),
                getString(R.string.error_general),
                false
            ) { requireActivity().finish() }
        } else {
            val doubleBookingErrorBinding = LayoutDoubleBookingErrorBinding
                .inflate(LayoutInflater.from(requireContext()))

            val alert = AlertManager.getCustomAlert(requireContext(), doubleBookingErrorBinding.root)

            doubleBookingErrorBinding.cancelOrderButton.setOnClickListener {
                // This requests the order again with cancelPreviousBooking set, and the result
                // comes back through the same observer.
                airflowViewModel.dispatch(AirflowAction.CreateOrderWithParameters(cancelPreviousBooking = true))
                alert.dismiss()
            }

            doubleBookingErrorBinding.moveToOrderButton.setOnClickListener {
                requireActivity().finish()
                // Payment is opened for the existing orderId from the error, not for a new order.
                startActivity(PaymentActivity.getIntent(requireContext(), orderId))
                requireActivity().finish()
                alert.dismiss()
            }

            alert.show()
        }
    }

    fun choosePhoneCode() {
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_phone_code_chosen")
        val intent = Intent(
            requireContext(),
            ChooseCitizenshipActivity::class.java
        ).apply {
            putExtra("nationalityItemToShow", 2)
        }
        // Request code 0 is what onActivityResult checks for to recognize this pick.
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a non-null result intent for request 0 with result code 4 is handled; any other
        // result leaves the phone code unchanged.
        if (requestCode == 0 && data != null && resultCode == 4) {
            // The chosen item is stored, and its name and phone code are sent to the view model
            // instead of being written into the views here.
            citizenship = data.getParcelableExtra("chosenNationality")
            citizenship?.run {
                airflowViewModel.dispatch(
                    AirflowAction.UpdatePhoneCode(name, phoneCode)
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun initFields(state: BookingContactsState) {
        binding.codeInputView.setText(state.country)
        binding.emailInputView.setText(state.email)
        updatePhoneNumber(state.phoneCode, state.fullNumber)
    }

    fun updatePhoneNumber(phoneCode: Int, number: String?) {
        binding.phoneInputView.apply {
            // The old mask listener is removed before a new one is added, so two masks never
            // format the same field; setText runs last so the number passes through the new mask.
            clearFocus()
            removeTextChangedListener(phoneInputChangedListener)
            phoneInputChangedListener = getMaskedTextListener(phoneCode)
            addTextChangedListener(phoneInputChangedListener)
            setText(number)
        }
    }

    fun getMaskedTextListener(phoneCode: Int): MaskedTextChangedListener {
        // For phoneCode 7 the mask is "+7 ([000]) [000] [00] [00]", so the digits 9123456789
        // display as "+7 (912) 345 67 89".
        val phoneMask = ("+$phoneCode" + " ([000]) [000] [00] [00]")

        // The watcher keeps the "+code" prefix: when the prefix is deleted, the callback writes
        // back the text it receives and moves the cursor to the end.
        val prefixTextWatcher = PrefixTextWatcher(
            prefix = "+$phoneCode",
            onPrefixDelete = {
                binding.phoneInputView.apply {
                    setText(it)
                    setSelection(text!!.length)
                }
            }
        )

        // The prefix watcher is passed into the mask listener, so it gets the field's text events
        // together with the mask.
        return MaskedTextChangedListener(
            phoneMask,
            true,
            binding.phoneInputView,
            prefixTextWatcher,
            null
        )
    }

    fun showEmailAlert() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(getString(R.string.error_invalid_email))
            setNeutralButton(R.string.dialog_close) { _, _ -> }
        }.create().show()
    }

    fun showPhoneNumberAlert() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(getString(R.string.error_phone))
            setNeutralButton(R.string.dialog_close) { _, _ -> }
        }.create().show()
    }

    /**
     * sharedViewModel scopes this view model to the host activity, so its state outlives this
     * fragment; pushSenderViewModel below belongs to this fragment alone.
     */
    val airflowViewModel by sharedViewModel<AirflowViewModel>()
    val pushSenderViewModel by viewModel<PushSenderViewModel>()

    private var phoneInputChangedListener: MaskedTextChangedListener? = null
    /**
     * Holds the last nationality returned by ChooseCitizenshipActivity, or null until one is
     * picked.
     */
    private var citizenship: Citizenship? = null

    private var loadingFragment: LoadingDialogFragment? = null

    private var _binding: FragmentBookingContactsBinding? = null
    val binding
        get() = _binding!!
}
