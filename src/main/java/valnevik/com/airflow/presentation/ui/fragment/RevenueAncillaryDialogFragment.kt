/*
 * Full-screen dialog that lists passengers for either baggage or meals and lets the user pick
 * extras for each segment, with all data going through the shared AirflowViewModel. When the view
 * is created it subscribes to results, wires up the toolbar, button and list, and then dispatches
 * ShowAncillaryPassengers; the list comes back as AncillaryPassengersLoaded. Tapping a row opens a
 * bottom sheet whose chosen items are dispatched as SaveAncillaries, and removing an item
 * dispatches RemoveAncillary. The toolbar exit dispatches RemoveTemporaryAncillaries, while
 * continue dispatches ConfirmAncillaries and may fire onShowSnackBar before dismissing.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.ancillaries.domain.model.AncillaryType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.RevenuePassengerAncillaryDelegateAdapter
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.databinding.FragmentRevenueAncillaryBinding
import valnevik.com.widgets.FullScreenDialogFragment
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RevenueAncillaryDialogFragment : FullScreenDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentRevenueAncillaryBinding? = null

    /**
     * Read from the arguments set by newInstance; the cast throws if the fragment was built
     * without them.
     */
    val screenType by lazy {
        arguments?.getParcelable<AncillaryScreenType>(ANCILLARY_TYPE) as AncillaryScreenType
    }

    /**
     * Invoked on continue only when the latest bottom-sheet result held at least one item.
     */
    var onShowSnackBar: (() -> Unit)? = null
    /**
     * Overwritten by each onAncillariesAdded call, so a later empty result clears an earlier true.
     */
    private var showSnackBar: Boolean = false
    val airflowViewModel: AirflowViewModel by sharedViewModel()

    val binding get() = checkNotNull(_binding)

    fun configureObservers() {
        // Tied to viewLifecycleOwner so updates stop once the view and its binding are gone.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) {
            when (it) {
                is AirflowResult.ProductsStatus.AncillaryPassengersLoaded -> {
                    compositeAdapter.submitList(it.items)
                    // When selectedAncillaries is null, the button keeps whatever text it had
                    // before.
                    it.selectedAncillaries?.let { ancillaries ->
                        configureTitle(ancillaries)
                    }
                }

                else -> {
                    Unit
                }
            }
        }
    }

    /**
     * Sums only the items matching the current screen type; for example, luggage prices 5000 and
     * 3000 give 8000, which is formatted by getPriceString into the choose label; with no match,
     * the plain continue label is shown.
     */
    fun configureTitle(selectedAncillaries: List<Ancillary>) {
        if (screenType == AncillaryScreenType.BAGGAGE) {
            if (selectedAncillaries.any { it.type == AncillaryType.LUGGAGE.key }) {
                // Each price is whole tenge text, read with toInt before summing.
                val amount = selectedAncillaries.filter { it.type == AncillaryType.LUGGAGE.key }
                    .sumOf { it.price.amount.toInt() }
                binding.continueButton.text = getString(
                    R.string.choose_button,
                    amount.getPriceString()
                )
            } else {
                binding.continueButton.text = getString(R.string.continue_btn)
            }
        } else {
            // Every screen type other than BAGGAGE is treated as meals here.
            if (selectedAncillaries.any { it.type == AncillaryType.MEAL.key }) {
                val amount = selectedAncillaries.filter { it.type == AncillaryType.MEAL.key }
                    .sumOf { it.price.amount.toInt() }
                binding.continueButton.text = getString(
                    R.string.choose_button,
                    amount.getPriceString()
                )
            } else {
                binding.continueButton.text = getString(R.string.continue_btn)
            }
        }
    }

    fun initViews() {
        binding.toolbar.title =
            getString(if (screenType == AncillaryScreenType.BAGGAGE) R.string.additional_luggage_title else R.string.additional_meal_title)
        binding.toolbar.setNavigationOnClickListener {
            // This exit dispatches RemoveTemporaryAncillaries instead of ConfirmAncillaries and
            // never shows the snack bar.
            airflowViewModel.dispatch(AirflowAction.RemoveTemporaryAncillaries)
            dismiss()
        }
        binding.continueButton.setOnClickListener {
            airflowViewModel.dispatch(AirflowAction.ConfirmAncillaries)
            // The action is dispatched before the callback and dismiss.
            if (showSnackBar) onShowSnackBar?.invoke()
            dismiss()
        }

        binding.ancillaryRecyclerView.adapter = compositeAdapter

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRevenueAncillaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureObservers()
        initViews()
        // Dispatched last, after the observer and adapter are in place, to request the list for
        // this screen type.
        airflowViewModel.dispatch(AirflowAction.ShowAncillaryPassengers(screenType))
    }

    /**
     * Lazy, so both adapters are built on first use in initViews.
     */
    val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(revenuePassengerAncillaryDelegateAdapter).build()
    }
    val revenuePassengerAncillaryDelegateAdapter by lazy {
        // The first callback receives the row's passenger index, segment index and route; the
        // second receives the id to remove, which is sent with screenType.
        RevenuePassengerAncillaryDelegateAdapter(
            { passengerIndex, segmentIndex, segmentRoute ->
                openSegmentAncillaries(passengerIndex, segmentIndex, segmentRoute)
            },
            { ancillaryId ->
                airflowViewModel.dispatch(
                    AirflowAction.RemoveAncillary(
                        ancillaryId,
                        screenType
                    )
                )
            }
        )
    }

    fun openSegmentAncillaries(
        passengerIndex: Int,
        segmentIndex: Int,
        segmentRoute: String
    ) {
        val dialog = RevenueAncillariesSelectionBottomSheetDialogFragment.newInstance(
            passengerIndex,
            segmentIndex,
            screenType,
            segmentRoute
        )
        // Stores the result in showSnackBar and saves the items under this screen type.
        dialog.onAncillariesAdded = { ancillaries ->
            showSnackBar = ancillaries.isNotEmpty()
            airflowViewModel.dispatch(AirflowAction.SaveAncillaries(ancillaries, screenType))
        }
        // Using childFragmentManager ties the bottom sheet to this dialog's lifetime.
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    companion object {
        private const val ANCILLARY_TYPE = "ancillary_type"

        fun newInstance(screenType: AncillaryScreenType) = RevenueAncillaryDialogFragment().apply {
            arguments = bundleOf(ANCILLARY_TYPE to screenType)
        }
    }
}
