package valnevik.com.airflow.presentation.model

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.main.domain.model.FlightDetails
import airflow.details.main.domain.model.OfferFareFamily
import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.details.revenue.domain.model.RevenueItems
import airflow.details.revenue.domain.model.RevenuePackage
import airflow.order.domain.model.Order
import airflow.search.domain.model.FilterTag
import airflow.search.domain.model.Offer

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.sort.model.SortTag
import valnevik.com.cabinet.model.CabinetPassenger

/**
 * Every field has a default, so AirflowState() is a valid empty state. copy() keeps nested lists
 * and objects by reference rather than cloning them.
 */
data class AirflowState(
    val searchData: SearchData? = null,
    val searchResult: SearchResult = SearchResult(),
    val filteringResult: FilteringResult? = null,
    val filteredOffers: List<Offer> = emptyList(),
    val selectedSortTag: SortTag = SortTag.CHEAPEST,
    val fareFamily: OfferFareFamily? = null,
    val selectedLoanIndex: Int = 0,
    val selectedOffer: Offer? = null,
    val selectedFareId: Int? = null,
    val flightDetails: FlightDetails? = null,
    val passengers: List<Passenger> = emptyList(),
    val bookingContactsState: BookingContactsState? = null,
    val revenueItems: RevenueItems? = null,
    val filterTags: List<FilterTag>? = null,
    val selectedAncillaries: List<Ancillary> = emptyList(),
    val temporaryAncillaries: List<Ancillary> = emptyList(),
    val selectedProducts: List<BookingProduct> = emptyList(),
    val selectedPackage: RevenuePackage? = null,
    val cabinetPassenger: CabinetPassenger? = null,
    val savedPassengers: List<MonolithPassenger> = emptyList(),
    val monolithPassengers: HashMap<Int, MonolithPassenger> = HashMap(),
    val order: Order? = null,
    val phoneNumber: String? = null,
    val email: String? = null
)
