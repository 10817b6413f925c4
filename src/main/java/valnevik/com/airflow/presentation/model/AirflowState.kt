/*
 * Keeps all booking-flow data in one immutable AirflowState and rebuilds it through a single
 * reducer that maps each AirflowAction to a new state via copy. Every branch returns either a
 * changed copy or the same state object, so the state can be compared or kept between steps.
 * Searching resets filtering and sorting. Saving a search result restores the unfiltered offer
 * list. Ancillaries pass through a temporary list before they are confirmed or rolled back.
 * Contact setup must run before the contact updates, which do nothing while bookingContactsState
 * is null.
 */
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
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.utils.extractPhoneNumber
import valnevik.com.airflow.utils.phoneGoodFormat

/**
 * Holds every value the flow needs, from search to order. The reducer copies monolithPassengers (a
 * mutable HashMap keyed by passenger index) before any write, so older states keep their map as it
 * was. Contacts are stored twice: in bookingContactsState and in the top-level phoneNumber and
 * email, and each is set by different actions.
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

val airflowStateReducer: (AirflowState, AirflowAction) -> AirflowState = { state, action ->
    when (action) {
        is AirflowAction.PerformOneWaySearch -> {
            // A date-only search needs searchData from an earlier PerformSearch; without it the
            // state is returned unchanged. Filters and sort go back to their defaults because the
            // offers will change.
            if (state.searchData != null) {
                state.copy(
                    searchData = state.searchData.copy(
                        departureDateInfo = action.departureDate,
                    ),
                    filteringResult = null,
                    filteredOffers = emptyList(),
                    selectedSortTag = SortTag.CHEAPEST,
                )
            } else {
                state
            }
        }

        is AirflowAction.PerformRoundTripSearch -> {
            // Same guard as the one-way search, but both dates are replaced.
            if (state.searchData != null) {
                state.copy(
                    searchData = state.searchData.copy(
                        departureDateInfo = action.departureDate,
                        arrivalDateInfo = action.arrivalDate,
                    ),
                    filteringResult = null,
                    filteredOffers = emptyList(),
                    selectedSortTag = SortTag.CHEAPEST,
                )
            } else {
                state
            }
        }

        is AirflowAction.PerformSearch -> {
            // Replaces searchData as a whole rather than merging it, and clears filtering so no
            // stale result is applied to the new offers.
            state.copy(
                searchData = action.searchData,
                filteringResult = null,
                filteredOffers = emptyList(),
                selectedSortTag = SortTag.CHEAPEST,
            )
        }

        is AirflowAction.SaveSearchResult -> {
            // filteredOffers starts as the full offer list. filteringResult is left alone, because
            // the search actions have already cleared it.
            state.copy(
                searchResult = action.searchResult,
                filteredOffers = action.searchResult.offers
            )
        }

        is AirflowAction.SaveFareFamily -> {
            // The preselected fare is the fare family's currentId, so any earlier SelectFare
            // choice is overwritten.
            state.copy(
                fareFamily = action.offerFareFamily,
                selectedFareId = action.offerFareFamily.currentId
            )
        }

        is AirflowAction.SelectLoanOption -> {
            state.copy(selectedLoanIndex = action.selectedLoanIndex)
        }

        is AirflowAction.SelectOffer -> {
            state.copy(selectedOffer = action.offer)
        }

        is AirflowAction.ResetParameters -> {
            // Restores the unfiltered offers from the stored searchResult instead of searching
            // again.
            state.copy(
                filteringResult = null,
                filteredOffers = state.searchResult.offers,
                selectedSortTag = SortTag.CHEAPEST,
            )
        }

        is AirflowAction.SelectFare -> {
            state.copy(selectedFareId = action.fareId)
        }

        is AirflowAction.SaveRevenueItems -> {
            state.copy(
                revenueItems = action.revenueItems,
                selectedPackage = if (action.revenueItems.packages.any { it.meta.selectByDefault }) {
                    action.revenueItems.packages.first { it.meta.selectByDefault }
                } else {
                    // With no default-flagged package, the last package is chosen. An empty
                    // package list leaves no package selected.
                    action.revenueItems.packages.lastOrNull()
                },
                selectedProducts = buildList {
                    // Only products flagged selectByDefault are preselected. The service string
                    // decides the wrapper: luggage-packing starts with count 1, insurance gets the
                    // IIN map, and anything else is wrapped as a simple product.
                    action.revenueItems.products.filter { it.meta.selectByDefault }.forEach {
                        when (it.service) {
                            "luggage-packing" -> {
                                add(BookingProduct.ProductWithCount(it, 1))
                            }

                            "insurance" -> {
                                add(
                                    BookingProduct.ProductWithIin(
                                        revenueProduct = it,
                                        insuranceIin = hashMapOf(
                                            "passengers_iin" to mutableListOf<BookingData.InsuranceIin>()
                                                .apply {
                                                    // IINs are attached only when every passenger is a KZ citizen with an IIN
                                                    if (!state.monolithPassengers.any { (_, passenger) -> passenger.citizenship != "KZ" || passenger.iin.isNullOrEmpty() }) {
                                                        // Example: passengers {0: KZ with IIN X, 1: KZ with
                                                        // IIN Y} give two entries with idx 0 and 1. If
                                                        // passenger 1 has another citizenship, the list
                                                        // stays empty, but the insurance product is still
                                                        // added. With no passengers, any is false, so the
                                                        // branch runs and adds nothing.
                                                        state.monolithPassengers.forEach { (index, value) ->
                                                            value.iin?.let { iin ->
                                                                add(
                                                                    BookingData.InsuranceIin(
                                                                        idx = index,
                                                                        iin = iin,
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    }
                                                },
                                        )
                                    )
                                )
                            }

                            else -> {
                                add(BookingProduct.SimpleProduct(it))
                            }
                        }
                    }
                },
            )
        }

        is AirflowAction.SaveFlightDetails -> {
            state.copy(flightDetails = action.flightDetails)
        }

        is AirflowAction.SavePassengers -> {
            state.copy(passengers = action.passengers)
        }

        is AirflowAction.SaveAncillaries -> {
            // Remembers the latest ancillary the user added so that RemoveTemporaryAncillaries can
            // undo it. Example: temporary [a] and action [a, b] give selected [a, b] and temporary
            // [a, b]. An empty action list clears the selection but leaves the temporary list
            // unchanged.
            val selected = state.temporaryAncillaries.toMutableList()
            if (action.selectedAncillaries.isNotEmpty()) {
                selected.add(action.selectedAncillaries.last())
            }
            state.copy(
                selectedAncillaries = action.selectedAncillaries,
                temporaryAncillaries = selected
            )
        }

        is AirflowAction.RemoveTemporaryAncillaries -> {
            // Rollback matches by id. Example: selected [x, a, b] with temporary [a, b] leaves
            // [x]. Only selectedAncillaries is rewritten here.
            val temporaryAncillaryIds = state.temporaryAncillaries.map { it.id }
            val selectedUpdated = state.selectedAncillaries.filter { ancillary ->
                ancillary.id !in temporaryAncillaryIds
            }
            state.copy(selectedAncillaries = selectedUpdated)
        }

        is AirflowAction.ConfirmAncillaries -> {
            // Confirming only clears the temporary list. After that, a rollback has no ids to
            // remove, so the current selection is kept.
            state.copy(temporaryAncillaries = emptyList())
        }

        is AirflowAction.RemoveAncillary -> {
            val filteredAncillaries = state.selectedAncillaries.toMutableList()
            // Removes only the first ancillary with that id; later duplicates stay. An unknown id
            // leaves the list equal to the one before.
            val removed = filteredAncillaries.firstOrNull { it.id == action.ancillaryId }
            if (removed != null) {
                filteredAncillaries.remove(removed)
            }
            state.copy(selectedAncillaries = filteredAncillaries)
        }

        is AirflowAction.SaveProducts -> {
            state.copy(selectedProducts = action.selectedProducts)
        }

        is AirflowAction.LoadBookingProducts -> {
            // Clears ancillaries and products before new booking products load, so no choice from
            // an earlier offer is carried over.
            state.copy(
                selectedAncillaries = emptyList(),
                temporaryAncillaries = emptyList(),
                selectedProducts = emptyList(),
            )
        }

        is AirflowAction.UpdatePhoneCode -> {
            // With no bookingContactsState yet, the safe call keeps it null and the update has no
            // effect. phoneCode must be numeric text, or toInt throws NumberFormatException.
            state.copy(
                bookingContactsState = state.bookingContactsState?.copy(
                    country = action.country,
                    phoneCode = action.phoneCode.toInt(),
                )
            )
        }

        is AirflowAction.SetupInitialContacts -> {
            // Must run before UpdatePhoneCode and ValidateFields, because both only modify an
            // existing BookingContactsState.
            state.copy(bookingContactsState = BookingContactsState())
        }

        is AirflowAction.ValidateFields -> {
            state.copy(
                bookingContactsState = state.bookingContactsState?.copy(
                    phoneNumber = action.phoneNumber.extractPhoneNumber(state.bookingContactsState.phoneCode),
                    email = action.email,
                )
            )
        }

        is AirflowAction.SaveContacts -> {
            state.copy(bookingContactsState = action.contacts)
        }

        is AirflowAction.UpdatePassenger -> {
            state.copy(cabinetPassenger = action.cabinetPassenger)
        }

        is AirflowAction.PassengersInfoAction.SaveMonolithPassengers -> {
            // A save after authentication also drops the per-index passenger choices, so
            // selections made before login are not mixed with the newly saved list.
            if (action.fromAuth) {
                state.copy(
                    savedPassengers = action.passengers,
                    monolithPassengers = HashMap(),
                )
            } else {
                state.copy(savedPassengers = action.passengers)
            }
        }

        is AirflowAction.PassengersInfoAction.SelectPassenger -> {
            // Writing to a copy keeps the previous state's map intact. Reusing an index replaces
            // that passenger.
            state.copy(
                monolithPassengers =
                    HashMap(state.monolithPassengers).apply { this[action.index] = action.monolithPassenger }
            )
        }

        is AirflowAction.PassengersInfoAction.InitScreen -> {
            state.copy(
                monolithPassengers = HashMap(),
            )
        }

        is AirflowAction.PassengersInfoAction.ProcessSingleUnauthorizedPassenger -> {
            state.copy(
                monolithPassengers =
                    HashMap(state.monolithPassengers).apply { this[action.index] = action.passenger }
            )
        }

        is AirflowAction.PassengersInfoAction.EditPassenger -> {
            // Only edits that come from the all-passengers page are written into the map.
            if (action.fromAllPassengersPage) {
                state.copy(
                    monolithPassengers =
                        HashMap(state.monolithPassengers).apply {
                            // Same write as for selection: it goes to a copy, so the previous
                            // state's map is left untouched.
                            this[action.modelIndex] = action.passenger
                        }
                )
            } else {
                // Returns a copy that shares the same map, so the passengers stay as they were.
                state.copy(
                    monolithPassengers =
                        state.monolithPassengers
                )
            }
        }

        is AirflowAction.PassengersInfoAction.UpdatePhoneNumber -> {
            // The phone number is reformatted on every update, while SaveContactsData below stores
            // its values exactly as given.
            state.copy(phoneNumber = action.phone.phoneGoodFormat())
        }

        is AirflowAction.PassengersInfoAction.UpdateEmail -> {
            state.copy(email = action.email)
        }

        is AirflowAction.PassengersInfoAction.SaveContactsData -> {
            state.copy(
                phoneNumber = action.contactsData.phoneNumber,
                email = action.contactsData.email,
            )
        }

        is AirflowAction.SaveOrder -> {
            state.copy(
                order = action.order,
            )
        }

        is AirflowAction.FiltersAction.ApplyFilters -> {
            // Only stores the filter result. The matching offers arrive separately through
            // SaveFilteredOffers.
            state.copy(filteringResult = action.filteringResult)
        }

        is AirflowAction.FiltersAction.SaveFilteredOffers -> {
            state.copy(filteredOffers = action.offers)
        }

        is AirflowAction.SortAction.ApplySort -> {
            state.copy(selectedSortTag = action.sortTag)
        }

        is AirflowAction.SelectProduct -> {
            // Products are matched by their service string, so each service holds at most one
            // entry in selectedProducts.
            when (action.product.service) {
                "luggage-packing" -> {
                    // For luggage the count decides and isSelected is ignored. A non-zero count
                    // replaces any existing luggage entry, so an entry with count 1 followed by
                    // count 2 leaves one entry with count 2. Count 0 removes it, and null changes
                    // nothing.
                    if (action.count != null && action.count != 0) {
                        val selectProduct = state.selectedProducts.filter { it.revenueProduct.service != "luggage-packing" }.toMutableList().apply {
                            add(BookingProduct.ProductWithCount(action.product, action.count))
                        }
                        state.copy(selectedProducts = selectProduct)
                    } else if (action.count != null) {
                        val selectProduct = state.selectedProducts.filter { it.revenueProduct.service != "luggage-packing" }
                        state.copy(selectedProducts = selectProduct)
                    } else {
                        state
                    }
                }

                "insurance" -> {
                    // Insurance is added once. The IIN list is built from the passengers at the
                    // moment of selection, and later passenger edits do not rebuild it.
                    val existingProduct = state.selectedProducts.firstOrNull { it.revenueProduct.service == "insurance" }
                    if (action.isSelected) {
                        if (existingProduct == null) {
                            val selectedProducts = state.selectedProducts.toMutableList().apply {
                                add(
                                    BookingProduct.ProductWithIin(
                                        revenueProduct = action.product,
                                        insuranceIin = hashMapOf(
                                            "passengers_iin" to mutableListOf<BookingData.InsuranceIin>()
                                                .apply {
                                                    // IINs are attached only when every passenger is a KZ citizen with an IIN
                                                    if (!state.monolithPassengers.any { (_, passenger) -> passenger.citizenship != "KZ" || passenger.iin.isNullOrEmpty() }) {
                                                        state.monolithPassengers.forEach { (index, value) ->
                                                            value.iin?.let { iin ->
                                                                add(
                                                                    BookingData.InsuranceIin(
                                                                        idx = index,
                                                                        iin = iin,
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    }
                                                },
                                        )
                                    )
                                )
                            }
                            state.copy(selectedProducts = selectedProducts)
                        } else {
                            state
                        }
                    } else {
                        // Deselecting removes every entry whose service is insurance.
                        if (existingProduct != null) {
                            val selectedProducts = state.selectedProducts.filter { product ->
                                product.revenueProduct.service != "insurance"
                            }
                            state.copy(selectedProducts = selectedProducts)
                        } else {
                            state
                        }
                    }
                }

                else -> {
                    // A second product with the same service is not added while one is selected,
                    // even if it is a different product object.
                    val existingProduct = state.selectedProducts.firstOrNull { it.revenueProduct.service == action.product.service }
                    if (action.isSelected) {
                        if (existingProduct == null) {
                            val selectedProducts = state.selectedProducts.toMutableList().apply {
                                add(BookingProduct.SimpleProduct(action.product))
                            }
                            state.copy(selectedProducts = selectedProducts)
                        } else {
                            state
                        }
                    } else {
                        if (existingProduct != null) {
                            val selectedProducts = state.selectedProducts.filter { product ->
                                product.revenueProduct.service != action.product.service
                            }
                            state.copy(selectedProducts = selectedProducts)
                        } else {
                            state
                        }
                    }
                }
            }
        }

        is AirflowAction.SelectPackage -> {
            // Overrides whatever package SaveRevenueItems chose by default.
            state.copy(selectedPackage = action.revenuePackage)
        }

        else -> state
    }
}
