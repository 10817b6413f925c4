/*
 * Shows a bottom sheet listing saved passengers for one booking slot, identified by modelIndex,
 * where the user can pick a passenger, add a new one or edit one. When the view is created it asks
 * the activity-scoped AirflowViewModel to load saved passengers, and it rebuilds the rows each
 * time a SavedPassengersLoaded result arrives. Picking a row enables the choose button, which
 * hands the passenger to onAddPassenger and dismisses the sheet. Add and edit open a child
 * PassengerDetailsBottomSheetDialogFragment, whose callbacks dispatch actions to the same view
 * model.
 */
package valnevik.com.airflow.presentation.ui.fragment

import org.koin.androidx.viewmodel.ViewModelOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.model.PassengerClickAction
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentSavedPassengerListBinding
import valnevik.com.databinding.LayoutBookingPassengerBinding
import valnevik.com.util.PreferencesUtil
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PassengerListBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity so this sheet shares one view model with the activity's other
     * screens; the cast throws if the activity is not a ViewModelStoreOwner.
     */
    private val airflowViewModel by sharedViewModel<AirflowViewModel>(owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) })
    /**
     * Read on first use from the bundle built by newInstance; requireArguments throws if the
     * fragment was created without arguments.
     */
    private val modelIndex by lazy { requireArguments().getInt("model_index") }
    private var _binding: FragmentSavedPassengerListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentSavedPassengerListBinding get() = _binding!!
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Set by the caller and invoked with modelIndex, an Edit action and the chosen passenger; if
     * it is null, pressing choose still dismisses the sheet.
     */
    var onAddPassenger: ((Int, PassengerClickAction, MonolithPassenger?) -> Unit)? = null
    /**
     * Reset by showPassengers on every reload, so a choice never survives a refresh of the rows.
     */
    private var selectedPassenger: MonolithPassenger? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Forces the sheet fully expanded once shown, so a long list does not open half-collapsed.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // The cast throws if the dialog has no design_bottom_sheet view.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        _binding = FragmentSavedPassengerListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        airflowViewModel.dispatch(AirflowAction.PassengersInfoAction.LoadSavedPassengers(modelIndex))

        configureObservers()

        binding.chooseButton.run {
            // Stays disabled until a row is picked; showPassengers disables it again on each
            // reload.
            isEnabled = false
            setOnClickListener {
                if (selectedPassenger == null) return@setOnClickListener
                // Passes an Edit action with index 0 together with the picked passenger.
                onAddPassenger?.invoke(modelIndex, PassengerClickAction.Edit(0), selectedPassenger)
                dismiss()
            }
        }
        binding.addUser.setOnClickListener { openPassengerAdditionPage(modelIndex, PassengerClickAction.Add) }
    }

    private fun configureObservers() {
        // Only SavedPassengersLoaded rebuilds the list; every other result is ignored here.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is AirflowResult.BookingPassengerDetailsStatus.SavedPassengersLoaded -> {
                    showPassengers(it.passengers, it.selectedPassengers)
                }

                else -> return@Observer
            }
        })
    }

    private fun createPassengersLayout(
        passengers: List<MonolithPassenger>,
        root: ViewGroup,
        selectedPassengers: List<MonolithPassenger>
    ): List<View> {
        // Builds one row per passenger in list order, so index matches the row's child position in
        // passengersLayout, which unselectRadioButtons relies on.
        return passengers.mapIndexed { index, passenger ->
            val layout = LayoutBookingPassengerBinding.inflate(LayoutInflater.from(root.context))
            layout.fullName.text = passenger.fullName
            // Kazakh citizens are identified by their IIN when it is known
            val documentNumber = if (passenger.citizenship == "KZ" && passenger.iin != null) {
                passenger.iin
            } else {
                passenger.documentNumber
            }
            layout.documentNumber.text = documentNumber

            // Passengers already chosen for the booking, matched by equality, are greyed out and
            // cannot be picked or edited; a disabled container and radio button do not fire their
            // click listeners.
            if (passenger in selectedPassengers) {
                layout.fullName.setTextColor(requireContext().getCompatColor(R.color.color_gray_light))
                layout.editPassenger.isVisible = false
                layout.passengerContainer.isEnabled = false
                layout.radioButton.isEnabled = false
            }

            // The radio button and the whole row do the same thing: record the passenger, enable
            // choose and keep only this row checked.
            layout.radioButton.setOnClickListener {
                binding.chooseButton.isEnabled = true
                selectedPassenger = passenger
                unselectRadioButtons(index)
            }
            layout.passengerContainer.setOnClickListener {
                binding.chooseButton.isEnabled = true
                selectedPassenger = passenger
                unselectRadioButtons(index)
            }
            layout.editPassenger.setOnClickListener {
                openPassengerEditPage(modelIndex, passenger, PassengerClickAction.Edit(index, passenger.monolithId))
            }
            layout.root
        }
    }

    /**
     * Makes the rows act as one radio group; for example, with four rows and position 2, only row
     * 2 ends up checked.
     */
    private fun unselectRadioButtons(position: Int) {
        for (i in 0 until binding.passengersLayout.childCount) {
            val layout = binding.passengersLayout.getChildAt(i)
            val radioButton = layout.findViewById<RadioButton>(R.id.radio_button)
            radioButton.isChecked = i == position
        }
    }

    private fun openPassengerAdditionPage(modelIndex: Int, clickAction: PassengerClickAction) {
        val bottomSheet = PassengerDetailsBottomSheetDialogFragment.newInstance(modelIndex, clickAction)
        // Forwards the new passenger to the view model with the logged-in user's id, or null if no
        // user is stored.
        bottomSheet.onAddPassenger = { modelIndex, passenger, isSaved ->
            val authorizedUser = PreferencesUtil.getAuthorizedUser(bottomSheet.requireContext())
            airflowViewModel.dispatch(
                AirflowAction.PassengersInfoAction.AddPassengerFromBottomSheet(
                    modelIndex,
                    passenger,
                    isSaved,
                    authorizedUser?.id
                )
            )
        }
        bottomSheet.show(childFragmentManager, bottomSheet.identifier)
    }

    /**
     * The edit callback casts the action to Edit, so it throws if the details sheet returns any
     * other action; both the original and the edited passenger are sent.
     */
    private fun openPassengerEditPage(modelIndex: Int, passenger: MonolithPassenger, clickAction: PassengerClickAction) {
        val bottomSheet = PassengerDetailsBottomSheetDialogFragment.newInstance(modelIndex, passenger, clickAction)
        bottomSheet.onEditPassenger = { modelIndex, action, editedPassenger ->
            airflowViewModel.dispatch(
                AirflowAction.PassengersInfoAction.EditPassengerFromBottomSheet(
                    modelIndex,
                    (action as PassengerClickAction.Edit).index,
                    editedPassenger,
                    passenger,
                    PreferencesUtil.getAuthorizedUser(bottomSheet.requireContext())?.id,
                    action.passengerId
                )
            )
        }
        bottomSheet.show(childFragmentManager, bottomSheet.identifier)
    }

    /**
     * Clears the selection and the old rows before adding the new ones, so repeated results
     * replace the list instead of appending duplicates.
     */
    private fun showPassengers(passengers: List<MonolithPassenger>, selectedPassengers: List<MonolithPassenger>) {
        selectedPassenger = null
        binding.chooseButton.isEnabled = false
        if (binding.passengersLayout.childCount != 0) {
            binding.passengersLayout.removeAllViews()
        }
        val passengersLayouts = createPassengersLayout(passengers, binding.root, selectedPassengers)
        passengersLayouts.forEach { layout ->
            binding.passengersLayout.addView(layout)
        }
    }

    companion object {
        /**
         * Stores modelIndex under the same key that the lazy modelIndex property reads back.
         */
        fun newInstance(modelIndex: Int): PassengerListBottomSheetDialogFragment {
            val fragment = PassengerListBottomSheetDialogFragment()
            fragment.arguments = bundleOf(
                "model_index" to modelIndex
            )
            return fragment
        }
    }
}
