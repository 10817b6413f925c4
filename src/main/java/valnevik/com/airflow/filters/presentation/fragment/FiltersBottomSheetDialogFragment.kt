/*
 * Shows a bottom sheet where the user edits flight search filters and then hands the chosen
 * FilteringResult back to the caller. The sheet reads the starting FilteringResult from its
 * arguments and gets the current offers from the shared AirflowViewModel. It passes both to its
 * own FiltersViewModel. After that, every user action in the list, the pickers and the buttons is
 * dispatched to FiltersViewModel. Each FiltersState it emits then refills the list, updates the
 * apply button, opens a child picker or closes the sheet.
 */
package valnevik.com.airflow.filters.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import valnevik.com.airflow.filters.presentation.adapter.AirlineFiltersDelegateAdapter
import valnevik.com.airflow.filters.presentation.adapter.FeatureFiltersDelegateAdapter
import valnevik.com.airflow.filters.presentation.adapter.PriceFiltersDelegateAdapter
import valnevik.com.airflow.filters.presentation.adapter.TimeFiltersDelegateAdapter
import valnevik.com.airflow.filters.presentation.model.AirlineFilterDto
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.airflow.filters.presentation.viewmodel.FiltersAction
import valnevik.com.airflow.filters.presentation.viewmodel.FiltersState
import valnevik.com.airflow.filters.presentation.viewmodel.FiltersViewModel
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentFiltersBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FiltersBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Obtained with getSharedViewModel rather than getViewModel, so the offers it reports come
     * from state held outside this sheet.
     */
    private val airflowViewModel: AirflowViewModel by lazy {
        getSharedViewModel()
    }
    /**
     * Holds the filter editing state for this sheet only; every user input is sent here as a
     * FiltersAction.
     */
    private val filtersViewModel: FiltersViewModel by lazy { getViewModel() }
    /**
     * Lazy, so it is first read when the InitScreen result arrives; requireArguments and the
     * non-null assertion throw if the sheet was not built through newInstance.
     */
    private val filteringResult: FilteringResult by lazy { requireArguments().getParcelable(ARG_FILTER_PARAMS)!! }

    /**
     * The delegate adapters keep no filter state themselves; each callback only turns a UI event
     * into an action for filtersViewModel.
     */
    private val featureFilterDelegateAdapter: FeatureFiltersDelegateAdapter by lazy {
        FeatureFiltersDelegateAdapter(onCheckBoxSelected = { featureFilter, enable ->
            filtersViewModel.dispatch(FiltersAction.UpdateFeatureFilter(featureFilter, enable))
        })
    }

    private val airlineFiltersDelegateAdapter: AirlineFiltersDelegateAdapter by lazy {
        AirlineFiltersDelegateAdapter(onAirlinesClicked = {
            filtersViewModel.dispatch(FiltersAction.ShowAirlines)
        })
    }

    private val timeFiltersDelegateAdapter: TimeFiltersDelegateAdapter by lazy {
        TimeFiltersDelegateAdapter(onTimeClicked = {
            filtersViewModel.dispatch(FiltersAction.ShowTimePicker)
        })
    }

    private val priceFiltersDelegateAdapter: PriceFiltersDelegateAdapter by lazy {
        PriceFiltersDelegateAdapter(onPriceRangeSelected = {
            filtersViewModel.dispatch(FiltersAction.UpdatePriceFilter(it))
        })
    }

    /**
     * Combines the four delegates so a single RecyclerView can hold mixed filter items from
     * FiltersState.SubmitList.
     */
    private val compositeAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
                .add(featureFilterDelegateAdapter)
                .add(airlineFiltersDelegateAdapter)
                .add(timeFiltersDelegateAdapter)
                .add(priceFiltersDelegateAdapter)
                .build()
    }

    /**
     * Assigned only inside the dialog's show listener, so it is uninitialised before the sheet is
     * first shown.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    var onFiltersApply: ((FilteringResult) -> Unit)? = null
    private var _binding: FragmentFiltersBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the dialog is shown, this finds Material's sheet container and forces it fully
        // expanded, so the sheet does not open partly collapsed.
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Inflated here and released in onDestroyView; binding throws through checkNotNull if it
        // is used outside that window.
        _binding = FragmentFiltersBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is dropped with the view, so a recreated sheet applies nothing until the
        // caller sets onFiltersApply again.
        onFiltersApply = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()
        // Sent after configureObservers, so the InitScreen result is handled by an observer that
        // is already attached to this view.
        airflowViewModel.dispatch(AirflowAction.FiltersAction.InitScreen)
    }

    private fun setupViews() {
        with(binding) {
            filtersRecyclerView.adapter = compositeAdapter
            dismissImage.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_search_filter_window_dismiss")
                dismiss()
            }
            resetFilters.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_search_filter_reset")
                filtersViewModel.dispatch(FiltersAction.ResetFilter)
            }
            applyButton.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_search_filter_apply")
                filtersViewModel.dispatch(FiltersAction.ApplyFilters)
            }
        }
    }

    private fun configureObservers() {
        // Only the InitScreen result matters here; it seeds FiltersViewModel with the starting
        // filters and the offers, and other results are ignored.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner, { result ->
            when (result) {
                is AirflowResult.FiltersStatus.InitScreen -> {
                    filtersViewModel.dispatch(FiltersAction.InitScreen(filteringResult, result.offers))
                }
                else -> return@observe
            }
        })

        // Each state is a one-shot command for the UI; applying goes through the view model so the
        // final FilteringResult is built there.
        filtersViewModel.filtersState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is FiltersState.SubmitList -> {
                    submitList(state.items, state.offerCount)
                }
                is FiltersState.OpenAirlinePicker -> {
                    openAirlinePicker(state.airlines, state.selectedAirlines)
                }
                is FiltersState.OpenTimePicker -> {
                    openTimePicker(state.trip, state.selectedTimeList)
                }
                is FiltersState.ApplyFilters -> {
                    applyFilters(state.filteringResult)
                }
                is FiltersState.UpdateOfferCount -> {
                    updateOfferCount(state.offerCount)
                }
            }
        })
    }

    /**
     * A new list always comes with its matching offer count, so the button text stays in step with
     * the shown filters.
     */
    private fun submitList(list: List<DelegateAdapterItem>, offerCount: Int) {
        compositeAdapter.submitList(list)
        updateOfferCount(offerCount)

    }

    private fun updateOfferCount(offerCount: Int) {
        with(binding) {
            // With 12 matching offers, the button is enabled and shows the formatted count. With
            // 0, it is disabled and shows the no-flights text, so an empty result cannot be
            // applied.
            if (offerCount != 0) {
                applyButton.isEnabled = true
                applyButton.text = getString(R.string.filter_button_fmt, offerCount)
            } else {
                applyButton.isEnabled = false
                applyButton.text = getString(R.string.no_filtered_flights)
            }
        }
    }

    private fun openAirlinePicker(airlines: List<String>, selectedAirlines: List<String>) {
        // The picker returns its choice through the callback, and this sheet feeds that choice
        // back to the view model, which then emits a new list.
        FiltersAirlinePickerBottomSheetDialogFragment.newInstance(AirlineFilterDto(airlines, selectedAirlines))
                .apply {
                    onAirlinesSelected = { airlines, hasAllAirlines ->
                        filtersViewModel.dispatch(FiltersAction.UpdateAirlinesFilter(airlines, hasAllAirlines))
                    }
                    // The qualified reference is needed because inside apply, childFragmentManager
                    // would mean the picker's own manager rather than this sheet's.
                    show(this@FiltersBottomSheetDialogFragment.childFragmentManager, tag)
                }
    }

    private fun openTimePicker(trip: List<String>, selectedTimeList: List<String>) {
        FiltersTimePickerBottomSheetDialogFragment.newInstance(trip, selectedTimeList).apply {
            onDayTimeChosen = { list ->
                filtersViewModel.dispatch(FiltersAction.UpdateTimeFilter(list))
            }
            show(this@FiltersBottomSheetDialogFragment.childFragmentManager, tag)
        }
    }

    /**
     * The result is passed on before dismissing. If no callback is set, the sheet only closes.
     */
    private fun applyFilters(result: FilteringResult) {
        onFiltersApply?.invoke(result)
        dismiss()
    }

    companion object {
        private const val ARG_FILTER_PARAMS = "filter_params"
        /**
         * Stores the result in the fragment arguments, which filteringResult reads lazily.
         */
        fun newInstance(result: FilteringResult): FiltersBottomSheetDialogFragment {
            return FiltersBottomSheetDialogFragment().apply {
                arguments = bundleOf(ARG_FILTER_PARAMS to result)
            }
        }
    }
}
