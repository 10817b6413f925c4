/*
 * Shows a full-screen dialog listing passengers for adding baggage or meal extras, with all state
 * held in the activity-scoped AirflowViewModel. On view creation it registers its observer, sets
 * up toolbar, button and list, then dispatches ShowAncillaryPassengers, whose result fills the
 * list. A passenger tap dispatches OpenSegmentAncillaries, and the matching result opens a bottom
 * sheet whose callback saves the chosen extras and rewrites the continue button's price. Continue
 * dispatches UpdateBookingProductsScreen and closes the dialog.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.details.ancillaries.domain.model.AncillaryType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.PassengerExtraBaggageDelegateAdapter
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.databinding.FragmentAncillaryBinding
import valnevik.com.widgets.FullScreenDialogFragment
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AncillaryDialogFragment : FullScreenDialogFragment() {

    companion object {
        /**
         * Screen type is stored under the same key that screenType reads back, so instances should
         * be made only through this factory.
         */
        fun newInstance(screenType: AncillaryScreenType) =
            AncillaryDialogFragment().apply {
                arguments = bundleOf("ancillary_type" to screenType)
            }
    }

    private var _binding: FragmentAncillaryBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    val screenType: AncillaryScreenType by lazy {
        // Without the argument set by newInstance the cast of null fails, so the first access
        // throws.
        arguments?.getParcelable<AncillaryScreenType>("ancillary_type") as AncillaryScreenType
    }

    /**
     * Koin scopes this to the host activity, so other fragments of that activity share the same
     * instance and its results.
     */
    val airflowViewModel: AirflowViewModel by sharedViewModel()

    val passengerExtraBaggageDelegateAdapter by lazy {
        // A tap only forwards the passenger and segment indexes to the view model; the bottom
        // sheet opens once the matching result comes back through the observer.
        PassengerExtraBaggageDelegateAdapter { passengerIndex, segmentIndex ->
            airflowViewModel.dispatch(AirflowAction.OpenSegmentAncillaries(passengerIndex, segmentIndex))
        }
    }

    val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .apply { add(passengerExtraBaggageDelegateAdapter) }
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAncillaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the dialog holding a destroyed view hierarchy while the
        // fragment itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observer and adapter are set up before the dispatch so the passenger list result has
        // somewhere to go.
        configureObservers()
        initViews()
        airflowViewModel.dispatch(AirflowAction.ShowAncillaryPassengers(screenType))
    }

    fun configureObservers() {
        // Bound to the view lifecycle, so updates stop at onDestroyView, the same point the
        // binding is cleared; results meant for other screens fall through to the empty branch.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner, { result ->
            when (result) {
                is AirflowResult.ProductsStatus.AncillaryPassengersLoaded -> {
                    compositeAdapter.submitList(result.items)
                }
                is AirflowResult.ProductsStatus.OpenSegmentAncillaries -> {
                    openSegmentAncillaries(result.passengerIndex, result.segmentIndex)
                }
                else -> {}
            }
        })
    }

    fun initViews() {
        binding.toolbar.apply {
            // BAGGAGE gets the luggage title; every other screen type gets the meal title.
            title = getString(
                if (screenType == AncillaryScreenType.BAGGAGE)
                    R.string.additional_luggage_title
                else
                    R.string.additional_meal_title
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.continueButton.setOnClickListener {
            airflowViewModel.dispatch(AirflowAction.UpdateBookingProductsScreen)
            dismiss()
        }

        binding.passengerList.apply {
            adapter = compositeAdapter
        }
    }

    fun openSegmentAncillaries(passengerIndex: Int, segmentIndex: Int) {
        val bottomSheetDialogFragment =
            SegmentAncillariesBottomSheetDialogFragment.newInstance(
                passengerIndex,
                segmentIndex,
                screenType
            )

        // The continue button shows the total price of the chosen ancillaries of the current type
        bottomSheetDialogFragment.onAncillariesAdded = { ancillaries ->
            airflowViewModel.dispatch(AirflowAction.SaveAncillaries(ancillaries, screenType))

            // Only items whose type matches the screen are summed, each whole tenge text read
            // with toInt(). Any non-baggage screen counts meal items.
            if (!ancillaries.isNullOrEmpty() && screenType == AncillaryScreenType.BAGGAGE) {
                // For example, luggage items priced 1500 and 2000 sum to 3500, which
                // getPriceString formats into the choose_button text.
                binding.continueButton.text = bottomSheetDialogFragment.getString(
                    R.string.choose_button,
                    ancillaries.filter { it.type == AncillaryType.LUGGAGE.key }
                        .sumBy { it.price.amount.toInt() }.getPriceString()
                )
            } else if (!ancillaries.isNullOrEmpty()) {
                binding.continueButton.text = bottomSheetDialogFragment.getString(
                    R.string.choose_button,
                    ancillaries.filter { it.type == AncillaryType.MEAL.key }
                        .sumBy { it.price.amount.toInt() }.getPriceString()
                )
            } else {
                // A null or empty selection puts back the plain continue label.
                binding.continueButton.text =
                    bottomSheetDialogFragment.getString(R.string.continue_btn)
            }
        }

        // The child manager ties the sheet to this dialog; the tag is the sheet's class simple
        // name.
        bottomSheetDialogFragment.show(
            this.childFragmentManager,
            bottomSheetDialogFragment::class.java.simpleName
        )
    }
}
