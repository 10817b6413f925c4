/*
 * Shows a bottom sheet for adding or editing one passenger in a booking, backed by the activity's
 * shared AirflowViewModel. onViewCreated reads the index and action from the arguments and
 * dispatches an init action. The observer receives PassengerDetailsLoaded and fills the
 * BookingMonolithPassengerView. The add button validates the form, passes the passenger to
 * onAddPassenger or onEditPassenger and closes the sheet. Document scanning (request code 0) and
 * login (request code 2) run through startActivityForResult, and their results are dispatched back
 * to the view model, which reloads the form.
 */
package valnevik.com.airflow.presentation.ui.fragment

import org.koin.androidx.viewmodel.ViewModelOwner
import airflow.details.main.domain.model.field.passenger.Passenger

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.presentation.action.AirflowAction.PassengersInfoAction
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.result.AirflowResult.BookingPassengerDetailsStatus.PassengerDetailsLoaded
import valnevik.com.airflow.presentation.ui.model.PassengerClickAction
import valnevik.com.airflow.presentation.ui.view.BookingMonolithPassengerView
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentPassengerDetailsBinding
import valnevik.com.scanner.model.Block
import valnevik.com.scanner.ui.activity.DocumentScannerActivity
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.DialogFactory
import valnevik.com.util.DocumentHelper
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PassengerDetailsBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity, so this fragment and the activity share one AirflowViewModel
     * instance. The cast throws if the fragment is not attached to an activity.
     */
    val airflowViewModel by sharedViewModel<AirflowViewModel>(owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) })

    private lateinit var bookingPassengerView: BookingMonolithPassengerView

    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * getInt returns 0 when the key is absent; both newInstance variants set it.
     */
    val index by lazy { requireArguments().getInt("passenger_index") }

    /**
     * Throws on first access if no action was passed; both newInstance variants put one in the
     * arguments.
     */
    val action by lazy { requireArguments().getParcelable<PassengerClickAction>("passenger_click_action")!! }

    /**
     * Only the three-argument newInstance sets this, so it is null for sheets built with the
     * two-argument variant. The edit branch of onViewCreated dereferences it with !!.
     */
    val monolithPassenger by lazy { requireArguments().getParcelable<MonolithPassenger>("cabinet_passenger") }

    /**
     * The scroll-to-input behaviour is on only when the remote value is exactly 1; any other value
     * leaves it off.
     */
    val passengersScrollEnabled by lazy {
        RemoteConfigManager().getInt("avia_android_passengers_scroll_on") == 1
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: FragmentPassengerDetailsBinding? = null

    val binding: FragmentPassengerDetailsBinding
        get() = _binding!!

    /**
     * Called with the index, the passenger built from the form, and whether the save checkbox is
     * ticked. Callers assign it after newInstance; it is not stored in the arguments.
     */
    var onAddPassenger: ((Int, MonolithPassenger, Boolean) -> Unit)? = null
    /**
     * Called with the index, the original action and the edited passenger.
     */
    var onEditPassenger: ((Int, PassengerClickAction, MonolithPassenger) -> Unit)? = null


    override fun getTheme(): Int = R.style.ConfiguredBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is set before the dialog is shown. Once it is shown, the sheet container is
        // located and forced to the expanded state instead of the collapsed peek height. behavior
        // is assigned only here.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentPassengerDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the form on every dismissal, including the dismiss() that follows a successful
        // submit.
        bookingPassengerView.clearData()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookingPassengerView = binding.bookingPassengerView
        // Any action that is not Add goes to the edit branch, which requires monolithPassenger.
        if (action is PassengerClickAction.Add) {
            binding.apply {
                titleText.text = getString(R.string.add_passenger_title)
                addButton.text = getString(R.string.add_btn)
            }

            // Asks for an empty form for this index; the form is filled later, when the observer
            // receives PassengerDetailsLoaded.
            airflowViewModel.dispatch(PassengersInfoAction.InitEmptyPassengerDetails(index))
        } else {
            binding.apply {
                titleText.text = getString(R.string.edit_passenger_title)
                addButton.text = getString(R.string.save_btn)
            }

            airflowViewModel.dispatch(
                PassengersInfoAction.InitPassengerDetails(
                    index,
                    monolithPassenger!!
                )
            )
        }
        binding.apply {
            addButton.setOnClickListener { handleAddButton() }
            scanDocument.setOnClickListener { scanDocument() }
            dismissImage.setOnClickListener { this@PassengerDetailsBottomSheetDialogFragment.dismiss() }
        }

        bookingPassengerView.apply {

            onChooseCitizenship = { chooseCitizenship() }
            if (passengersScrollEnabled) {
                // Waits 200 ms and then scrolls by the view position plus 200 px. For example, a
                // position of 350 scrolls down by 550 px.
                onInputViewClicked = { viewPosition ->
                    binding.scrollView.apply {
                        postDelayed({
                            smoothScrollBy(0, viewPosition + 200)
                        }, 200)
                    }
                }
            }
        }
        // Registered after the dispatches above. A LiveData delivers its latest value to a new
        // active observer, so a result posted by those dispatches still reaches initView.
        configureObservers()
    }

    fun chooseCitizenship() {
        // Shown as a child dialog. The callback is assigned right after show(), before the user
        // can make a choice. The second callback argument is ignored.
        CitizenshipFragment.newInstance(1).apply {
            show(this@PassengerDetailsBottomSheetDialogFragment.childFragmentManager, identifier)
            onCitizenshipChosen = { citizenship, _ ->
                AnalyticsHelper.reportAnalyticsEvent(
                    this@PassengerDetailsBottomSheetDialogFragment.requireContext(),
                    "avia_booking_citizenship_chosen"
                )
                bookingPassengerView.setCitizenship(citizenship.name, citizenship.code)
            }
        }
    }

    fun handleAddButton() {
        // If validation fails, nothing is sent and the sheet stays open.
        if (binding.bookingPassengerView.validateFields()) {
            if (action is PassengerClickAction.Add) {
                onAddPassenger?.invoke(
                    index,
                    bookingPassengerView.getMonolithPassenger(),
                    binding.savePassengerCheckbox.isChecked
                )
            } else {
                onEditPassenger?.invoke(index, action, bookingPassengerView.getMonolithPassenger())
            }
            // Dismisses only after the callback has run, so the caller receives the passenger
            // before onDismiss clears the form.
            dismiss()
        }
    }


    fun configureObservers() {
        airflowViewModel.airflowResult.observe(viewLifecycleOwner,
            object : Observer<AirflowResult> {
                override fun onChanged(airflowResult: AirflowResult) {
                    // Every other result type is ignored, because the view model is shared with
                    // other screens.
                    when (airflowResult) {
                        is PassengerDetailsLoaded -> initView(airflowResult.passenger, airflowResult.isScanned)
                        else -> {}
                    }
                }
            })
    }

    fun initView(passenger: Passenger, isScanned: Boolean) {
        bookingPassengerView.configure(passenger)
        binding.savePassengerCheckbox.apply {
            // Hidden only for Edit; it stays visible for Add and for any other action.
            isVisible = action !is PassengerClickAction.Edit
            // Signed-in users start with the box ticked. Signed-out users see it greyed out, and
            // each click unticks it again and offers a login.
            isChecked = PreferencesUtil.isUserAuthorized(requireContext())
            if (!PreferencesUtil.isUserAuthorized(requireContext())) {
                setTextColor(requireContext().getCompatColor(R.color.color_gray_light))
                setOnClickListener {
                    isChecked = false
                    handleAuthorizedCheckBoxSelection()
                }

            }
        }
        // Scanned data is validated at once so that problem fields are marked without a button
        // press.
        if (isScanned) {
            bookingPassengerView.validateFields()
        }
    }

    fun handleAuthorizedCheckBoxSelection() {
        // Confirming starts the login screen with request code 2, which onActivityResult handles.
        AlertManager.showOkCancelAlertWithButtonTitles(
            context = requireContext(),
            message = getString(R.string.authorization_alert_message),
            okAction = { startActivityForResult(ChocoAuthorization.getIntent(requireContext()), 2) },
            okButtonTitle = R.string.login_btn_label,
            cancelButtonTitle = R.string.previous
        )
    }

    fun scanDocument() {
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_scan_document")
        startActivityForResult(DocumentScannerActivity.getIntent(requireContext()), 0)
    }

    fun processScanDocumentResult(data: Intent?) {
        // If no intent comes back, the error dialog is shown. A parse failure inside the try shows
        // the same dialog instead of loading the form.
        data?.run {
            val block = getParcelableExtra<Block>("block")!!
            try {
                val documentInfo = DocumentHelper.parseBlock(block)
                // Reloads the same passenger index from the parsed document, with the third
                // argument set to true.
                airflowViewModel.dispatch(
                    PassengersInfoAction.InitPassengerDetails(index, MonolithPassenger.createFromDocument(documentInfo), true)
                )
                showScanSuccessDialog()
            } catch (e: Exception) {
                showScanErrorDialog()
            }
        } ?: showScanErrorDialog()
    }

    fun showScanErrorDialog() {
        DialogFactory.buildDialogWithMessage(
            requireContext(),
            R.string.scan_unsuccess_title, R.string.scan_unsuccess_message,
            R.string.close_btn, R.string.repeat_btn,
            { dialog, _ -> dialog.dismiss() },
            { dialog, _ ->
                dialog.dismiss()
                // The retry reuses request code 0, so its result comes back to the scanner branch
                // of onActivityResult.
                startActivityForResult(
                    DocumentScannerActivity.getIntent(requireContext()),
                    0
                )
            }
        ).show()
    }

    fun showScanSuccessDialog() {
        DialogFactory.createDialogWithTitle(
            requireContext(),
            getString(R.string.scan_success_title),
            getString(R.string.scan_success_message)
        ).show()
        // This event is reported in addition to the one in onActivityResult, which fires before
        // parsing succeeds.
        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "via_booking_scan_document_success", Bundle())
    }

    // Request code 0: document scanner, 2: authorization
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored for both request codes.
        when (requestCode) {
            0 -> if (resultCode == Activity.RESULT_OK) {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_booking_scan_document_success")
                processScanDocumentResult(data)
            }
            2 -> if (resultCode == Activity.RESULT_OK) {
                // Runs only if a signed-in user was stored. The checkbox gets its normal colour
                // and loses the login prompt handler, so it toggles normally, but it is not ticked
                // here. The screen is then reinitialised for that user id.
                PreferencesUtil.getAuthorizedUser(requireContext())?.let { user ->
                    binding.savePassengerCheckbox.apply {
                        setTextColor(requireContext().getCompatColor(R.color.black_38))
                        setOnClickListener(null)
                    }
                    airflowViewModel.dispatch(PassengersInfoAction.InitScreenAfterAuth(user.id))
                }
            }
        }
    }

    companion object {
        /**
         * Add variant: no passenger in the arguments, so only the Add path should use it.
         */
        fun newInstance(index: Int, action: PassengerClickAction): PassengerDetailsBottomSheetDialogFragment =
            PassengerDetailsBottomSheetDialogFragment().apply {
                arguments = bundleOf("passenger_index" to index, "passenger_click_action" to action)
            }

        /**
         * Edit variant: stores the passenger to prefill under the key that monolithPassenger
         * reads.
         */
        fun newInstance(index: Int, passenger: MonolithPassenger, action: PassengerClickAction): PassengerDetailsBottomSheetDialogFragment =
            PassengerDetailsBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    "passenger_index" to index, "cabinet_passenger" to passenger,
                    "passenger_click_action" to action
                )
            }
    }

}
