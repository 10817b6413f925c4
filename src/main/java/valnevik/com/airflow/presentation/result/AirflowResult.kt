/*
 * Result values for an air-travel booking flow, grouped by stage: offer list, order creation,
 * offer details, passenger list, passenger details, products and filters. Each stage is a nested
 * sealed class, so a `when` over one group's subclasses can be exhaustive without an else branch.
 * Outcomes that need no payload are singleton objects compared by identity, and the rest are data
 * classes whose equality covers every constructor property. The types hold only data and have no
 * behaviour.
 */
package valnevik.com.airflow.presentation.result

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.details.revenue.domain.model.RevenueProduct
import airflow.order.domain.model.Order
import airflow.search.domain.model.Offer

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.model.BookingContactsState
import valnevik.com.airflow.presentation.model.FareRulesData
import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.sort.model.SortTag
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exceptions.model.ErrorDetails

/**
 * Because the root is sealed, every subclass must be declared in the same module and package, so
 * the set of results is closed to this file.
 */
sealed class AirflowResult {

    sealed class OfferListStatus : AirflowResult() {
        /**
         * Both properties have defaults, so OffersLoading() means loading with no calendar origin
         * and no items to show yet.
         */
        data class OffersLoading(
            val fromLowPrices: Boolean = false,
            val items: List<DelegateAdapterItem> = emptyList()
        ) : OfferListStatus()

        /**
         * Unlike OffersLoading, every property is required here, though searchData may still be
         * null.
         */
        data class OffersLoaded(
            val lowPricesAdapterItemList: List<CalendarLowPricesAdapterModel>,
            val items: List<DelegateAdapterItem>,
            val searchData: SearchData?,
            val fromLowPrices: Boolean
        ) : OfferListStatus()

        /**
         * With both defaults, EmptyOffers() carries neither search data nor calendar low prices.
         */
        data class EmptyOffers(
            val searchData: SearchData? = null,
            val lowPricesAdapterItemList: List<CalendarLowPricesAdapterModel> = emptyList()
        ) : OfferListStatus()

        /**
         * A single shared instance, so it carries no error detail, and every occurrence is equal
         * to every other.
         */
        object GeneralError : OfferListStatus()

        /**
         * The count is passed separately from the items list rather than being derived from its
         * size here.
         */
        data class OffersFiltered(
            val items: List<DelegateAdapterItem>,
            val offersCount: Int,
            val showBadge: Boolean
        ) : OfferListStatus()

        data class OffersSorted(
            val items: List<DelegateAdapterItem>
        ) : OfferListStatus()

        /**
         * Carries no offer, unlike OfferClicked just below, which holds the clicked Offer.
         */
        object OfferSelected : OfferListStatus()

        data class OfferClicked(
            val offer: Offer
        ) : OfferListStatus()

        /**
         * Defaults to null, so ShowFilters() opens filters without a previous FilteringResult.
         */
        data class ShowFilters(
            val filteringResult: FilteringResult? = null
        ) : OfferListStatus()

        data class ShowSort(
            val sortTag: SortTag
        ) : OfferListStatus()
    }

    sealed class CreateOrderStatus : AirflowResult() {

        data class ContactsLoaded(
            val bookingContactsState: BookingContactsState
        ): AirflowResult()

        /**
         * This and InvalidEmail are payload-free validation outcomes.
         */
        object InvalidPhoneNumber: CreateOrderStatus()

        object InvalidEmail: CreateOrderStatus()

        /**
         * The resource id is a private constructor property. Code outside cannot read it, but
         * data-class equality still compares it.
         */
        data class GeneralError(
            private val messageResId: Int
        ): CreateOrderStatus()

        data class OrderWarnings(
            val message: String? = null
        ): CreateOrderStatus()

        /**
         * Both fields default to null, so DoubleBookingError() is valid with neither a message nor
         * an existing order id.
         */
        data class DoubleBookingError(
            val message: String? = null,
            val orderId: String? = null
        ): CreateOrderStatus()

        data class OfferExpiredError(
            val message: String? = null
        ): CreateOrderStatus()

        data class ApiError(
            val message: String? = null
        ): CreateOrderStatus()

        data class OrderSuccess(
            val order: Order
        ): CreateOrderStatus()

        /**
         * Each group declares its own LoadingState, so these are distinct types even when their
         * loading flags are equal.
         */
        data class LoadingState(
            val loading: Boolean
        ) : CreateOrderStatus()
    }

    sealed class OfferDetailsStatus : AirflowResult() {
        object MoveToPassengers : AirflowResult()

        /**
         * The price arrives as a ready-made String, next to adapter items for the fare families.
         */
        data class FareFamiliesLoaded(
            val offerPrice: String,
            val items: List<DelegateAdapterItem>
        ) : OfferDetailsStatus()

        data class Error(
            val errorDetails: ErrorDetails
        ) : OfferDetailsStatus()

        /**
         * errorDetails is private, so consumers can tell this case apart by type only. Equality
         * still includes it.
         */
        data class OfferExpiredError(
            private val errorDetails: ErrorDetails
        ) : OfferDetailsStatus()

        data class LoadingState(
            val loading: Boolean
        ) : OfferDetailsStatus()

        data class FareRulesLoaded(
            val rules: List<FareRulesData>
        ) : OfferDetailsStatus()
    }

    sealed class BookingPassengersStatus: AirflowResult() {
        data class BookingPassengerItemsLoaded(
            val items: List<DelegateAdapterItem>
        ): BookingPassengersStatus()

        data class OfferExpiredError(
            private val errorDetails: ErrorDetails
        ): BookingPassengersStatus()

        data class Error(
            val errorDetails: ErrorDetails
        ): BookingPassengersStatus()

        /**
         * Carries the whole list plus a single Int position. Nothing here checks that the position
         * falls within items.
         */
        data class PassengerUpdated(
            val items: List<DelegateAdapterItem>,
            val changedPassengerPosition: Int
        ): BookingPassengersStatus()
    }

    sealed class BookingPassengerDetailsStatus: AirflowResult() {
        data class BookingPassengerItemsLoaded(
            val items: List<DelegateAdapterItem>,
            val isSingle: Boolean
        ): BookingPassengerDetailsStatus()

        data class BookingPassengerItemsUpdated(
            val items: List<DelegateAdapterItem>
        ): BookingPassengerDetailsStatus()

        /**
         * Two independent lists. Nothing here requires the selected passengers to be among the
         * loaded ones.
         */
        data class SavedPassengersLoaded(
            val passengers: List<MonolithPassenger>,
            val selectedPassengers: List<MonolithPassenger>
        ): BookingPassengerDetailsStatus()

        /**
         * isScanned defaults to false when the passenger was not produced by scanning.
         */
        data class PassengerDetailsLoaded(
            val passenger: Passenger,
            val isScanned: Boolean = false
        ): BookingPassengerDetailsStatus()

        data class LoadingState(
            val loading: Boolean
        ): BookingPassengerDetailsStatus()

        object MoveToProducts : BookingPassengerDetailsStatus()

        data class Error(
            val errorDetails: ErrorDetails
        ) : BookingPassengerDetailsStatus()

        data class OfferExpiredError(
            private val errorDetails: ErrorDetails
        ) : BookingPassengerDetailsStatus()
    }

    sealed class ProductsStatus: AirflowResult() {
        data class SegmentAncillariesLoaded(
            val ancillaries: List<Ancillary>,
            val selectedAncillaries: List<Ancillary>
        ): ProductsStatus()

        data class BookingProductsLoaded(
            val items: List<DelegateAdapterItem>
        ): ProductsStatus()

        data class ProductDetailsOpened(
            val revenueProduct: RevenueProduct,
            val isSelected: Boolean
        ): ProductsStatus()

        /**
         * selectedAncillaries defaults to null, which is a different value from an empty list
         * under data-class equality.
         */
        data class AncillaryPassengersLoaded(
            val items: List<DelegateAdapterItem>,
            val selectedAncillaries: List<Ancillary>? = null
        ): ProductsStatus()

        /**
         * Two plain indices, neither of them range-checked in this type.
         */
        data class OpenSegmentAncillaries(
            val passengerIndex: Int,
            val segmentIndex: Int
        ): ProductsStatus()

        data class AncillariesPageOpened(
            val ancillaryScreenType: AncillaryScreenType
        ): ProductsStatus()

        data class LoadingState(
            val loading: Boolean
        ) : ProductsStatus()

        object ProceedToContacts: ProductsStatus()

        data class Error(
            val errorDetails: ErrorDetails
        ) : ProductsStatus()

        data class OfferExpiredError(
            private val errorDetails: ErrorDetails
        ) : ProductsStatus()
    }

    sealed class FiltersStatus: AirflowResult() {
        /**
         * Unlike most results in this file, it carries raw Offer models instead of adapter items.
         */
        data class InitScreen(
            val offers: List<Offer>
        ) : FiltersStatus()
    }
}
