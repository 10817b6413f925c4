/*
 * Shows flight search results: an offer list plus a horizontal low-prices calendar, with filter
 * and sort buttons whose clicks become actions dispatched to the shared AirflowViewModel. The view
 * model answers through its airflowResult LiveData, and configureObservers maps each result to a
 * screen state: a full-screen preloader, a list-only progress bar for searches started from the
 * calendar, the loaded list, an empty state, an error alert, or a filter, sort or offer-details
 * bottom sheet. The sheets report choices by dispatching further actions, so list state comes from
 * the view model's results. The binding is valid only between onCreateView and onDestroyView.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.search.domain.model.Offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.filters.presentation.fragment.FiltersBottomSheetDialogFragment
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.PreloaderResponse
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.CalendarLowPricesDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.LoanSwitchDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.NewOfferDelegateAdapter
import valnevik.com.airflow.presentation.ui.adapters.OfferDelegateAdapter
import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.sort.fragment.SortBottomSheetDialogFragment
import valnevik.com.airflow.sort.model.SortTag
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.cabinet.data.Languages
import valnevik.com.databinding.FragmentOffersBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.ViewUtils
import valnevik.com.util.animateWithoutHeader
import valnevik.com.util.hide
import valnevik.com.util.show
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.zeugmasolutions.localehelper.LocaleHelper

import extension.defaultJson

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OffersFragment : Fragment() {
    /**
     * sharedViewModel scopes the view model to the host activity, so fragments of the same
     * activity share one instance and its results.
     */
    val airflowViewModel by sharedViewModel<AirflowViewModel>()

    private var _binding: FragmentOffersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why observers are bound
     * to viewLifecycleOwner rather than the fragment.
     */
    val binding
        get() = _binding!!

    /**
     * Both offer adapters route taps to handleOfferSelection, so either kind of offer row
     * dispatches the same SelectOffer action.
     */
    val offerAdapter by lazy { OfferDelegateAdapter(::handleOfferSelection) }

    /**
     * lazy receives the factory object as its initializer, so it is invoked once, on first access,
     * with this fragment.
     */
    val loanSwitchDelegateAdapter by lazy(LoanSwitchDelegateAdapterFactory(this))

    val newOfferDelegateAdapter by lazy { NewOfferDelegateAdapter(::handleOfferSelection) }

    val calendarLowPricesDelegateAdapter by lazy(CalendarLowPricesDelegateAdapterFactory(this))

    /**
     * One composite adapter hosts the loan switch, regular offer and new offer delegates, so a
     * single submitted list can mix those item kinds.
     */
    val offerCompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(loanSwitchDelegateAdapter)
            .add(offerAdapter)
            .add(newOfferDelegateAdapter)
            .build()
    }

    val lowPricesCompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(calendarLowPricesDelegateAdapter)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOffersBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held, while the fragment and its lazily
        // built adapters survive for the next view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        configureObservers()

        AnalyticsHelper.reportAnalyticsEvent(requireContext(), "new_avia_search_results_window")
    }

    fun setupViews() {
        binding.calendarLowPricesRecyclerView.adapter = lowPricesCompositeAdapter
        // Offers
        binding.offersView.apply {
            adapter = offerCompositeAdapter
            // The fall-down animation plays on the first layout and again whenever
            // scheduleLayoutAnimation is called after a sort.
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            animateWithoutHeader()
        }

        binding.progress.startAnimation(valnevik.com.util.AnimationUtils.rotateAnimation)

        binding.filterView.setOnClickListener {
            AnalyticsHelper.reportAnalyticsEvent(requireContext(), "filter_window")
            // The sheet is not opened here; the observer opens it when a ShowFilters result
            // arrives with the current filter state.
            airflowViewModel.dispatch(AirflowAction.FiltersAction.ShowFilters)
        }

        binding.sortView.setOnClickListener {
            AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_search_sort_pressed")
            airflowViewModel.dispatch(AirflowAction.SortAction.ShowSort)
        }
    }

    fun configureObservers() {
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is AirflowResult.OfferListStatus.OffersLoading -> {
                    // fromLowPrices marks a search started from a calendar cell: the calendar is
                    // refreshed with result.items and only the list area shows a progress bar,
                    // instead of the full-screen preloader that hides the action bar.
                    if (!result.fromLowPrices) {
                        showLoading()
                    } else {
                        binding.apply {
                            // Sort and filter stay disabled until OffersLoaded re-enables them, so
                            // neither sheet opens over a list that is still loading.
                            listOf(sortView, filterView).forEach { view -> view.isEnabled = false }

                            lowPricesCompositeAdapter.submitList(result.items)

                            offersView.visibility = View.GONE
                            progressBar.visibility = View.VISIBLE
                            noOffersView.visibility = View.GONE
                        }
                    }
                }
                is AirflowResult.OfferListStatus.OffersLoaded -> {
                    binding.apply {
                        listOf(sortView, filterView).forEach { view -> view.isEnabled = true }
                        // Undoes whichever loading state was shown: stopLoading for the
                        // full-screen preloader, or swapping the list back in for the calendar
                        // path.
                        if (!result.fromLowPrices) {
                            stopLoading()
                        } else {
                            offersView.visibility = View.VISIBLE
                            progressBar.visibility = View.GONE
                        }
                        // The count badge is hidden on every fresh load; only an OffersFiltered
                        // result with showBadge set shows it again.
                        offerCount.isVisible = false
                        noOffersView.isVisible = false
                        offerCompositeAdapter.submitList(result.items)
                    }

                    // Replaces the calendar items that a calendar-started load submitted earlier.
                    configureLowPricesCalendar(result.lowPricesAdapterItemList)
                }
                is AirflowResult.OfferListStatus.GeneralError -> showSearchError()
                is AirflowResult.OfferListStatus.OffersFiltered -> {
                    showFilteredOffers(result.items, result.offersCount, result.showBadge)
                }
                is AirflowResult.OfferListStatus.OffersSorted -> {
                    offerCompositeAdapter.submitList(result.items)
                    // Posting defers the animation and scroll to the next pass of the view's
                    // message queue, so sorted results animate in and the list is back at the top.
                    binding.offersView.let { offersView ->
                        offersView.post {
                            offersView.apply {
                                scheduleLayoutAnimation()
                                smoothScrollToPosition(0)
                            }
                        }
                    }
                }
                is AirflowResult.OfferListStatus.ShowFilters -> showFilters(result.filteringResult ?: FilteringResult())
                is AirflowResult.OfferListStatus.ShowSort -> showSort(result.sortTag)
                is AirflowResult.OfferListStatus.OfferSelected -> {
                    openOfferDetails()
                }
                is AirflowResult.OfferListStatus.EmptyOffers -> {
                    configureLowPricesCalendar(result.lowPricesAdapterItemList)
                    configureEmptyView(result.searchData)
                    // Hides the list-area bar from the calendar loading path; the full-screen
                    // preloader is hidden by stopLoading inside configureEmptyView.
                    binding.progressBar.isVisible = false
                }
                else -> {}
            }
        }
    }

    fun configureLowPricesCalendar(list: List<CalendarLowPricesAdapterModel>) {
        lowPricesCompositeAdapter.submitList(list)
        with(binding.calendarLowPricesRecyclerView) {
            // Posted so the scroll runs after the new list is submitted and laid out.
            post {
                // Bring the selected date into view
                val selectedPosition = list.indexOfFirst { it.isSelected }
                // indexOfFirst gives -1 when no item is selected, so no scroll happens; a selected
                // item at index 3 scrolls to position 3.
                if (selectedPosition >= 0) scrollToPosition(selectedPosition)
            }
        }
    }

    fun configureEmptyView(data: SearchData?) {
        stopLoading()
        binding.apply {
            // The departure date is reformatted from the "yyyy-MM-dd" pattern to "d MMMM"; when
            // the search data, the date or the parsed result is null, the title gets an empty
            // string.
            noOffersTitle.text = getString(
                R.string.no_offers_title_fmt,
                data?.departureDateInfo?.toDate("yyyy-MM-dd")?.toString("d MMMM").orEmpty()
            )
            noOffersView.show()
            offersView.hide()
            bottomView.hide()
            startSearchButton.setOnClickListener {
                // Starting a new search goes back to the previous screen through the activity's
                // back handling.
                requireActivity().onBackPressed()
            }
        }
    }

    fun showLoading() {
        (activity as AppCompatActivity).supportActionBar?.hide()
        binding.apply {
            // The bottom bar is hidden while the preloader covers the screen; stopLoading restores
            // it.
            bottomView.isGone = true
            ViewUtils.showView(progressLayout)
            val manager = RemoteConfigManager()
            val stringConfig = manager.getString("avia_android_preloader_text_new")
            // A blank config value or any decoding exception gives null, which sends the text to
            // the bundled string below.
            val config = try {
                if (stringConfig.isNotBlank()) defaultJson.decodeFromString(PreloaderResponse.serializer(), stringConfig)
                else null
            } catch (e: Exception) {
                null
            }

            // Language of the locale held by LocaleHelper, compared against the Languages values.
            val languageCode = LocaleHelper.getLocale(requireContext()).language

            // Russian and Kazakh take their text from the remote config and fall back to the
            // bundled string when it is missing; every other language uses the bundled string.
            preloaderTextView.text = when (languageCode) {
                Languages.RU.value ->
                    config?.textRu ?: getString(R.string.avia_preloader_text)
                Languages.KK.value ->
                    config?.textKk ?: getString(R.string.avia_preloader_text)
                else ->
                    getString(R.string.avia_preloader_text)
            }
            // Restarts the rotation each time loading is shown, not only the first time, when
            // setupViews starts it.
            progress.startAnimation(valnevik.com.util.AnimationUtils.rotateAnimation)
        }
    }

    fun stopLoading() {
        (activity as AppCompatActivity).supportActionBar?.show()
        binding.apply {
            bottomView.isGone = false
            ViewUtils.hideView(progressLayout, true)
        }
    }

    /**
     * Runs on an OfferSelected result; the sheet is shown through childFragmentManager, so it
     * belongs to this fragment.
     */
    fun openOfferDetails() {
        // Choosing the offer in the details sheet opens the offer details screen.
        OfferDetailsBottomSheetDialogFragment.newInstance().apply {
            onOfferSelected = OpenOfferDetailsAction(this, this@OffersFragment)
        }.also { detailsSheet ->
            detailsSheet.show(childFragmentManager, detailsSheet.identifier)
        }
    }

    fun showSearchError() {
        // The callback passed with the alert finishes the host activity, so a general search error
        // leaves the results screen entirely.
        AlertManager.showOKAlert(requireContext(), getString(R.string.error_general), false) {
            activity?.finish()
        }
    }

    fun showFilters(filteringResult: FilteringResult) {
        FiltersBottomSheetDialogFragment.newInstance(filteringResult).apply {
            // Applying filters does not touch the list here; it changes when an OffersFiltered
            // result arrives.
            onFiltersApply = { filters -> airflowViewModel.dispatch(AirflowAction.FiltersAction.ApplyFilters(filters)) }
        }.also { filtersSheet ->
            filtersSheet.show(childFragmentManager, filtersSheet.identifier)
        }
    }

    fun showFilteredOffers(
        items: List<DelegateAdapterItem>,
        offersCount: Int,
        showBadge: Boolean
    ) {
        offerCompositeAdapter.submitList(items)
        binding.offerCount.apply {
            // Badge visibility follows the view model's showBadge flag; the count text is set even
            // while hidden.
            isVisible = showBadge
            text = offersCount.toString()
        }
    }

    fun showSort(sort: SortTag) {
        SortBottomSheetDialogFragment.newInstance(sort).apply {
            // The chosen tag is dispatched; the reordered list comes back as an OffersSorted
            // result.
            onSortTagSelected = { sortTag -> airflowViewModel.dispatch(AirflowAction.SortAction.ApplySort(sortTag)) }
        }.also { sortSheet ->
            sortSheet.show(childFragmentManager, sortSheet.identifier)
        }
    }

    fun handleOfferSelection(offer: Offer) {
        // The observer opens the details sheet when the matching OfferSelected result arrives.
        airflowViewModel.dispatch(AirflowAction.SelectOffer(offer))
    }
}
