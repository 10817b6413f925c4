/*
 * Holds the filters screen state and turns each FiltersAction into a FiltersState posted on one
 * LiveData. dispatch first passes the action through filteringResultReducer to replace the stored
 * FilteringResult, then rebuilds the adapter list, opens a picker or emits the result. InitScreen
 * has to come first, because it fills the offer list and price bounds that the list and both
 * pickers read.
 */
package valnevik.com.airflow.filters.presentation.viewmodel

import airflow.search.domain.model.Offer
import airflow.search.domain.usecase.FilterUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import valnevik.com.airflow.filters.extension.toFilterTags
import valnevik.com.airflow.filters.presentation.adaptermodel.AirlineFiltersAdapterModel
import valnevik.com.airflow.filters.presentation.adaptermodel.FeatureFiltersAdapterModel
import valnevik.com.airflow.filters.presentation.adaptermodel.PriceFiltersAdapterModel
import valnevik.com.airflow.filters.presentation.adaptermodel.TimeFiltersAdapterModel
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.airflow.filters.presentation.model.filteringResultReducer
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

internal class FiltersViewModel(private val filterUseCase: FilterUseCase) : ViewModel() {
    private val _filtersState = MutableLiveData<FiltersState>()
    val filtersState: LiveData<FiltersState> = _filtersState
    private val offers = mutableListOf<Offer>()
    /**
     * Replaced as a whole on every dispatch by the reducer's return value.
     */
    private var filteringResult: FilteringResult = FilteringResult()
    /**
     * Recomputed on each read by turning the current filter result into tags and asking the use
     * case for matching offers; the offers list held here is not used.
     */
    val offerCount: Int
        get() = filterUseCase.getFilteredOffers(filteringResult.toFilterTags()).size
    /**
     * Both stay null until InitScreen gets at least one offer, and while either is null the price
     * section is left out.
     */
    private var minOfferPrice: Int? = null
    private var maxOfferPrice: Int? = null

    fun dispatch(action: FiltersAction) {
        // The reducer runs before the branch so each handler sees the updated filter result.
        filteringResult = filteringResultReducer(filteringResult, action)

        when (action) {
            is FiltersAction.InitScreen -> initFiltersScreen(action.offers)
            is FiltersAction.UpdateFeatureFilter -> constructUI()
            is FiltersAction.UpdateAirlinesFilter -> constructUI()
            is FiltersAction.UpdateTimeFilter -> constructUI()
            is FiltersAction.UpdatePriceFilter -> constructUI()
            is FiltersAction.ResetFilter -> constructUI()
            is FiltersAction.ShowAirlines -> showAirlines()
            is FiltersAction.ShowTimePicker -> showTimePicker()
            is FiltersAction.ApplyFilters -> applyFilters()
        }
    }

    fun applyFilters() {
        _filtersState.value = FiltersState.ApplyFilters(filteringResult)
    }

    fun constructUI() {
        _filtersState.value = FiltersState.SubmitList(generateFilterItems(), offerCount)
    }

    fun generateFilterItems(): List<DelegateAdapterItem> {
        return mutableListOf<DelegateAdapterItem>().apply {
            // Each airline name appears once across all flights of all offers, so offers with
            // airlines [A, B] and [B] give [A, B].
            val airlines = offers.map { offer -> offer.flights.map { flight -> flight.airlineInfo.airlineName } }.flatten().distinct()
            // true when every available airline is selected
            val hasAllAirlines = filteringResult.airlines.size == airlines.size

            add(FeatureFiltersAdapterModel(filteringResult))

            val minPrice = minOfferPrice
            val maxPrice = maxOfferPrice
            if (minPrice != null && maxPrice != null) {
                // Arguments go max first, then min, then the current selection.
                add(PriceFiltersAdapterModel(maxPrice, minPrice, filteringResult.priceRange))
            }

            // toMutableList hands the adapter model its own copy rather than filteringResult's
            // list.
            add(AirlineFiltersAdapterModel(filteringResult.airlines.toMutableList(), hasAllAirlines))

            add(TimeFiltersAdapterModel(filteringResult.timeList.toMutableList()))
        }
    }

    fun initFiltersScreen(offers: List<Offer>) {
        this.offers.addAll(offers)
        // Prices are compared after the toInt conversion. On an empty list minBy returns null, so
        // both bounds stay null.
        minOfferPrice = offers.minBy { it.price.amount.toInt() }?.price?.amount?.toInt()
        maxOfferPrice = offers.maxBy { it.price.amount.toInt() }?.price?.amount?.toInt()
        constructUI()
    }

    fun showAirlines() {
        // Builds the same distinct airline list as generateFilterItems and passes the current
        // selection along with it.
        val airlines = offers.map { offer -> offer.flights.map { flight -> flight.airlineInfo.airlineName } }.flatten().distinct()
        _filtersState.value = FiltersState.OpenAirlinePicker(airlines, filteringResult.airlines)
    }

    fun showTimePicker() {
        val timeList = mutableListOf<String>()
        // Only the first offer's flights are read, and each flight adds its origin city and then
        // its destination city, so two flights give four entries. With no offers the list is
        // empty.
        offers.firstOrNull()?.flights?.forEach { flight ->
            timeList.add(flight.originDepartureLocation.cityName)
            timeList.add(flight.destinationArrivalLocation.cityName)
        }
        _filtersState.value = FiltersState.OpenTimePicker(timeList, filteringResult.timeList)
    }
}
