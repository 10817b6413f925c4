/*
 * A bottom sheet where the user picks passenger counts and a cabin class, then applies them. The
 * starting PassengerPickerResult arrives in the fragment arguments. onViewCreated wires the views
 * and the observer, then dispatches InitializeState. Every tap becomes a PassengerPickerAction
 * sent to the view model, and the views change only when its passengerPickerState emits a state
 * back. Most states re-render from state.result, a message state shows a snackbar, and
 * PassengersApplied hands the result to onPassengersSelected and closes the sheet.
 */
package valnevik.com.airflow.search.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.presentation.model.PassengerType
import valnevik.com.airflow.search.presentation.model.CabinClass
import valnevik.com.airflow.search.presentation.model.PassengerPickerResult
import valnevik.com.airflow.search.presentation.viewmodel.PassengerPickerAction
import valnevik.com.airflow.search.presentation.viewmodel.PassengerPickerState
import valnevik.com.airflow.search.presentation.viewmodel.PassengerPickerViewModel
import valnevik.com.databinding.FragmentPassengerPickerBinding
import valnevik.com.util.RoundedBottomSheetDialogFragment
import valnevik.com.util.showSnackbar
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassengerPickerBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Assigned only inside the show listener in onCreateView, so reading it before the dialog has
     * been shown throws UninitializedPropertyAccessException.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    val viewModel: PassengerPickerViewModel by viewModel()

    /**
     * Read lazily on first access in onViewCreated. It expects the bundle written by newInstance,
     * and the !! throws if the argument is missing.
     */
    val passengerPickerResult by lazy { requireArguments().getParcelable<PassengerPickerResult>(PASSENGER_PICKER_RESULT)!! }

    private var _binding: FragmentPassengerPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Set by the caller and called once the view model reports PassengersApplied. If it is null,
     * the result is dropped but the sheet still dismisses.
     */
    var onPassengersSelected: ((PassengerPickerResult) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Auto full height bottom sheet
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // The listener runs when the dialog is shown, after this method returns. Forcing
            // STATE_EXPANDED makes the sheet open at full height instead of its peek height.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Inflated without a parent; the dialog attaches the returned root itself.
        _binding = FragmentPassengerPickerBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding views after they are destroyed;
        // binding reads after this point fail fast.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the observer are registered before InitializeState is dispatched, so the
        // first emitted state reaches render.
        setupViews()
        configureObservers()
        configureBehaviours()

        viewModel.dispatch(PassengerPickerAction.InitializeState(passengerPickerResult))
    }

    /**
     * Updates the views from one result. The visible layout depends on segmentPosition: 0 shows
     * the adult, child and infant pickers with a choice of cabin class, and 1 shows only the youth
     * picker with economy fixed.
     */
    fun render(result: PassengerPickerResult) {
        // An error skips the whole update, so the views keep showing the previous render while the
        // view model is asked to surface the message.
        if (result.errorMessage != null) {
            viewModel.dispatch(
                PassengerPickerAction.ShowMessage(result.errorMessage)
            )
            return
        }

        // Any segmentPosition other than 0 or 1 leaves every view unchanged.
        when (result.segmentPosition) {
            /**
             * Simple Passenger
             */
            0 -> {
                binding.tabs.setSelectedSegmentPosition(result.segmentPosition)
                binding.youthPassengerContainer.visibility = View.GONE
                binding.simplePassengerContainer.visibility = View.VISIBLE

                with(binding.adultPickerView) {
                    configure(
                        PassengerType.ADULT,
                        result.adultCount,
                        result.isAdultIncrementEnabled,
                        result.isAdultDecrementEnabled
                    )
                }

                with(binding.childPickerView) {
                    configure(
                        PassengerType.CHILD,
                        result.childCount,
                        result.isChildIncrementEnabled,
                        result.isChildDecrementEnabled
                    )
                }

                with(binding.infantPickerView) {
                    configure(
                        PassengerType.INFANT,
                        result.infantCount,
                        result.isInfantIncrementEnabled,
                        result.isInfantDecrementEnabled
                    )
                }

                // Cabin class selection from the result is applied only in the simple passenger
                // segment.
                configureSimpleClass(result.cabinClass)
            }
            /**
             * Youth
             */
            1 -> {
                binding.tabs.setSelectedSegmentPosition(result.segmentPosition)
                binding.youthPassengerContainer.visibility = View.VISIBLE
                binding.simplePassengerContainer.visibility = View.GONE

                with(binding.youthPickerView) {
                    configure(
                        PassengerType.YOUTH,
                        result.youthCount,
                        result.isYouthIncrementEnabled,
                        result.isYouthDecrementEnabled
                    )
                }

                // result.cabinClass is ignored here; the youth segment always displays economy.
                configureYouthClass()
            }
        }
    }

    fun setupViews() {
        val tabNames = listOf(
            getString(R.string.passengers_type),
            getString(R.string.passengers_type_youth),
        )

        with(binding) {
            tabs.apply {
                setSegmentTextList(tabNames)
                // Selecting a tab only dispatches an action; the tab and containers switch when
                // the resulting state is rendered.
                setOnTabSelected { segmentPosition ->
                    viewModel.dispatch(PassengerPickerAction.SelectSegmentPosition(segmentPosition))
                }
            }

            applyButton.setOnClickListener {
                viewModel.dispatch(PassengerPickerAction.ApplyPassengers)
            }

            economyClassLayout.setOnClickListener {
                viewModel.dispatch(PassengerPickerAction.SelectCabinClass(CabinClass.ECONOMY))
            }
            businessClassLayout.setOnClickListener {
                viewModel.dispatch(PassengerPickerAction.SelectCabinClass(CabinClass.BUSINESS))
            }
        }
    }

    fun configureObservers() {
        // Tied to viewLifecycleOwner, so no state is delivered after onDestroyView, when binding
        // would be null.
        viewModel.passengerPickerState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is PassengerPickerState.StateInitialized -> {
                    render(state.result)
                }
                is PassengerPickerState.SegmentPositionChanged -> {
                    render(state.result)
                }
                is PassengerPickerState.CabinClassChanged -> {
                    render(state.result)
                }

                is PassengerPickerState.Incremented -> {
                    render(state.result)
                }
                is PassengerPickerState.Decremented -> {
                    render(state.result)
                }
                is PassengerPickerState.OnMessageShown -> {
                    showMessage(state.message)
                }
                is PassengerPickerState.PassengersApplied -> {
                    // The callback runs before dismiss, while the fragment is still attached.
                    onPassengersSelected?.invoke(state.result)
                    dismiss()
                }
            }
        })
    }

    /**
     * Maps each picker view's increment and decrement callbacks to the matching action. Whether
     * those buttons are enabled is set separately by render through configure.
     */
    fun configureBehaviours() {
        with(binding) {
            adultPickerView.onPacsViewIncrement = {
                viewModel.dispatch(PassengerPickerAction.Increment.Adult)
            }
            childPickerView.onPacsViewIncrement = {
                viewModel.dispatch(PassengerPickerAction.Increment.Child)
            }
            infantPickerView.onPacsViewIncrement = {
                viewModel.dispatch(PassengerPickerAction.Increment.Infant)
            }
            adultPickerView.onPacsViewDecrement = {
                viewModel.dispatch(PassengerPickerAction.Decrement.Adult)
            }
            childPickerView.onPacsViewDecrement = {
                viewModel.dispatch(PassengerPickerAction.Decrement.Child)
            }
            infantPickerView.onPacsViewDecrement = {
                viewModel.dispatch(PassengerPickerAction.Decrement.Infant)
            }
            youthPickerView.onPacsViewIncrement = {
                viewModel.dispatch(PassengerPickerAction.Increment.Youth)
            }
            youthPickerView.onPacsViewDecrement = {
                viewModel.dispatch(PassengerPickerAction.Decrement.Youth)
            }
        }
    }

    /**
     * message is a string resource id, shown as a snackbar on the sheet's root view.
     */
    fun showMessage(message: Int) {
        binding.root.showSnackbar(message)
    }

    /**
     * Marks the selected class with selected_item_bg and a visible check image, and gives the
     * other row a white background with no check. Both rows are made visible again each time,
     * which restores the business row after the youth segment has hidden it.
     */
    fun configureSimpleClass(cabinClass: CabinClass) {
        with(binding) {
            when (cabinClass) {
                CabinClass.ECONOMY -> {
                    with(economyClassLayout) {
                        visibility = View.VISIBLE
                        setBackgroundColor(
                            requireContext().getCompatColor(R.color.selected_item_bg)
                        )
                    }
                    with(economyCheckImage) {
                        visibility = View.VISIBLE
                    }
                    with(businessClassLayout) {
                        visibility = View.VISIBLE
                        setBackgroundColor(
                            requireContext().getCompatColor(R.color.white)
                        )
                    }
                    with(businessCheckImage) {
                        visibility = View.GONE
                    }
                }
                CabinClass.BUSINESS -> {
                    with(economyClassLayout) {
                        visibility = View.VISIBLE
                        setBackgroundColor(
                            requireContext().getCompatColor(R.color.white)
                        )

                    }
                    with(economyCheckImage) {
                        visibility = View.GONE
                    }
                    with(businessClassLayout) {
                        visibility = View.VISIBLE
                        setBackgroundColor(
                            requireContext().getCompatColor(R.color.selected_item_bg)
                        )

                    }
                    with(businessCheckImage) {
                        visibility = View.VISIBLE
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Shows economy as selected and hides the business row entirely, so no other class can be
     * tapped in the youth segment. configureSimpleClass undoes the hiding when the simple segment
     * is rendered.
     */
    fun configureYouthClass() {
        with(binding) {
            with(economyClassLayout) {
                setBackgroundColor(
                    requireContext().getCompatColor(R.color.selected_item_bg)
                )
            }
            with(economyCheckImage) {
                visibility = View.VISIBLE
            }
            with(businessClassLayout) {
                visibility = View.GONE
            }
            with(businessCheckImage) {
                visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Bundle key shared by newInstance, which writes it, and passengerPickerResult, which
         * reads it.
         */
        const val PASSENGER_PICKER_RESULT = "passenger_picker_result"

        /**
         * Passes the result through fragment arguments rather than a constructor, so the system
         * can restore it when it recreates the fragment. onPassengersSelected is a plain property
         * and still has to be set on the returned instance.
         */
        fun newInstance(
            result: PassengerPickerResult
        ) = PassengerPickerBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                PASSENGER_PICKER_RESULT to result
            )
        }
    }
}
