/*
 * Defines the closed set of actions that drive a flight-booking flow, from search through offer
 * and fare choice, extras, passengers and contacts to order creation. Each action is either a
 * singleton object carrying no data or a data class carrying the values that go with it. Nested
 * sealed groups for filters, sorting and passenger info stay subtypes of the root, so a consumer
 * can match a whole group with one `is` check or match its members one by one. Because the
 * hierarchy is sealed, a `when` expression over it without an else branch must name every case, so
 * adding a subclass makes each such match fail to compile until it is updated.
 */
package valnevik.com.airflow.presentation.action

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.main.domain.model.FlightDetails
import airflow.details.main.domain.model.OfferFareFamily
import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.details.revenue.domain.model.RevenueItems
import airflow.details.revenue.domain.model.RevenuePackage
import airflow.details.revenue.domain.model.RevenueProduct
import airflow.order.domain.model.Order
import airflow.search.domain.model.Offer

import valnevik.com.airflow.domain.model.ContactsData
import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.model.BookingContactsState
import valnevik.com.airflow.presentation.model.BookingProduct
import valnevik.com.airflow.presentation.model.SearchResult
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.sort.model.SortTag
import valnevik.com.cabinet.model.CabinetPassenger

sealed class AirflowAction {
    /**
     * Dates travel as plain strings, and nothing here checks their format, so an empty or
     * malformed date is accepted at construction.
     */
    data class PerformOneWaySearch(val departureDate: String) : AirflowAction()

    data class PerformRoundTripSearch(val departureDate: String, val arrivalDate: String) :
        AirflowAction()

    data class PerformSearch(val searchData: SearchData) : AirflowAction()

    data class SaveSearchResult(val searchResult: SearchResult) : AirflowAction()

    data class SaveFareFamily(val offerFareFamily: OfferFareFamily) : AirflowAction()

    data class SelectLoanOption(val selectedLoanIndex: Int) : AirflowAction()

    data class SelectOffer(val offer: Offer) : AirflowAction()

    /**
     * An object is a single instance, so any two dispatches of ResetParameters are equal; a
     * consumer that drops consecutive equal values would see two resets as one.
     */
    object ResetParameters : AirflowAction()

    /**
     * farePrice is a String, not a number, so it is passed along as text and any arithmetic on it
     * needs parsing first.
     */
    data class SelectFare(val fareId: Int, val farePrice: String) : AirflowAction()

    data class LoadFareRules(val fareId: Int) : AirflowAction()

    data class SaveFlightDetails(val flightDetails: FlightDetails) : AirflowAction()

    data class SavePassengers(val passengers: List<Passenger>) : AirflowAction()

    /**
     * Matching `is FiltersAction` before the individual cases catches all four filter actions in
     * one branch.
     */
    sealed class FiltersAction : AirflowAction() {
        object ShowFilters : FiltersAction()

        /**
         * This shares its simple name with PassengersInfoAction.InitScreen, so use the qualified
         * name wherever both groups are in scope.
         */
        object InitScreen : FiltersAction()

        data class ApplyFilters(val filteringResult: FilteringResult) : FiltersAction()

        data class SaveFilteredOffers(val offers: List<Offer>) : FiltersAction()
    }

    sealed class SortAction : AirflowAction() {
        object ShowSort : SortAction()

        data class ApplySort(val sortTag: SortTag) : SortAction()
    }

    /**
     * The fields are identical to those of UpdateSimpleProductSelection, so only the subclass type
     * tells the two requests apart.
     */
    data class UpdateSmsSelection(val revenueProduct: RevenueProduct, val isSelected: Boolean) :
        AirflowAction()

    data class UpdateSimpleProductSelection(
        val revenueProduct: RevenueProduct,
        val isSelected: Boolean,
    ) : AirflowAction()

    /**
     * No range is enforced at construction, so zero or negative counts can be created.
     */
    data class UpdateLuggageSelection(val count: Int) : AirflowAction()

    data class OpenProductDetails(val revenueProduct: RevenueProduct) : AirflowAction()

    data class OpenSegmentAncillaries(val passengerIndex: Int, val segmentIndex: Int) :
        AirflowAction()

    /**
     * Adds the screen type to the passenger and segment indices that OpenSegmentAncillaries
     * carries alone.
     */
    data class ShowSegmentAncillaries(
        val passengerIndex: Int,
        val segmentIndex: Int,
        val ancillaryScreenType: AncillaryScreenType,
    ) : AirflowAction()

    data class SaveRevenueItems(val revenueItems: RevenueItems) : AirflowAction()

    data class SaveAncillaries(
        val selectedAncillaries: List<Ancillary>,
        val ancillaryScreenType: AncillaryScreenType,
    ) : AirflowAction()

    data class SaveProducts(val selectedProducts: List<BookingProduct>) : AirflowAction()

    data class ShowAncillaryPassengers(val ancillaryScreenType: AncillaryScreenType) :
        AirflowAction()

    data class ValidateFields(val phoneNumber: String, val email: String, val isAuthorized: Boolean) :
        AirflowAction()

    /**
     * Both flags default to false, so CreateOrderWithParameters() is the plain request, and
     * CreateOrderWithParameters(confirmWarnings = true) still keeps cancelPreviousBooking false.
     */
    data class CreateOrderWithParameters(
        val cancelPreviousBooking: Boolean = false,
        val confirmWarnings: Boolean = false,
    ) : AirflowAction()

    data class UpdatePhoneCode(val country: String, val phoneCode: String) : AirflowAction()

    object SetupInitialContacts : AirflowAction()

    /**
     * isFromSaved defaults to false, so it is set only when a caller passes it explicitly.
     */
    data class UpdatePassenger(
        val cabinetPassenger: CabinetPassenger,
        val chosenPassengerPosition: Int,
        val isFromSaved: Boolean = false,
    ) : AirflowAction()

    data class SetCitizenship(val chosenPassengerPosition: Int, val countryCode: String) :
        AirflowAction()

    data class SaveContacts(val contacts: BookingContactsState) : AirflowAction()

    object AddExtraBaggage : AirflowAction()

    object AddExtraMeal : AirflowAction()

    object LoadBookingProducts : AirflowAction()

    object UpdateBookingProductsScreen : AirflowAction()

    object LoadBookingPassengerItems : AirflowAction()

    object LoadFareFamilies : AirflowAction()

    object ProceedToContacts : AirflowAction()

    object MoveToOrderDetails : AirflowAction()

    object InitOfferDetails : AirflowAction()

    data class SaveOrder(val order: Order) : AirflowAction()

    data class CreateOrder(val isAuthorized: Boolean) : AirflowAction()

    /**
     * count defaults to null, so SelectProduct(p, true) equals SelectProduct(p, true, null) and
     * represents a selection without a quantity.
     */
    data class SelectProduct(val product: RevenueProduct, val isSelected: Boolean, val count: Int? = null) :
        AirflowAction()

    object MoveToContacts : AirflowAction()

    data class SelectPackage(val revenuePackage: RevenuePackage) : AirflowAction()

    data class RemoveAncillary(
        val ancillaryId: String,
        val ancillaryScreenType: AncillaryScreenType,
    ) : AirflowAction()

    object RemoveTemporaryAncillaries : AirflowAction()

    object ConfirmAncillaries : AirflowAction()

    sealed class PassengersInfoAction : AirflowAction() {
        data class MoveToProducts(val contactsValidated: Boolean) : PassengersInfoAction()

        data class LoadSavedPassengers(val index: Int) : PassengersInfoAction()

        // fromAuth defaults to false and is true only where a caller passes it.
        data class SaveMonolithPassengers(
            val passengers: List<MonolithPassenger>,
            val fromAuth: Boolean = false,
        ) : PassengersInfoAction()

        data class InitEmptyPassengerDetails(val index: Int) : PassengersInfoAction()

        data class InitPassengerDetails(
            val index: Int,
            val monolithPassenger: MonolithPassenger,
            val isScanned: Boolean = false,
        ) : PassengersInfoAction()

        // customerId is nullable and defaults to null, as it does in InitScreenAfterAuth, so the
        // two actions differ only in type.
        data class InitScreen(val customerId: String? = null) : PassengersInfoAction()

        data class InitScreenAfterAuth(val customerId: String? = null) : PassengersInfoAction()

        data class SelectPassenger(val index: Int, val monolithPassenger: MonolithPassenger) :
            PassengersInfoAction()

        // AddPassenger, AddPassengerFromBottomSheet and ProcessSingleUnauthorizedPassenger have
        // the same four fields, and only their types tell them apart.
        data class AddPassenger(
            val index: Int,
            val passenger: MonolithPassenger,
            val shouldSave: Boolean,
            val customerId: String?,
        ) : PassengersInfoAction()

        // modelIndex and passengerIndex are both Int, so passing them positionally in the wrong
        // order still compiles; named arguments prevent a silent swap.
        data class EditPassenger(
            val modelIndex: Int,
            val passengerIndex: Int,
            val passenger: MonolithPassenger,
            val fromAllPassengersPage: Boolean = false,
            val customerId: String? = null,
            val passengerId: String? = null,
        ) : PassengersInfoAction()

        data class AddPassengerFromBottomSheet(
            val index: Int,
            val passenger: MonolithPassenger,
            val shouldSave: Boolean,
            val customerId: String?,
        ) : PassengersInfoAction()

        // Unlike EditPassenger, this carries previousPassenger beside the edited value, and its
        // customerId and passengerId have no defaults, so every caller must pass them, even as
        // null.
        data class EditPassengerFromBottomSheet(
            val modelIndex: Int,
            val passengerIndex: Int,
            val passenger: MonolithPassenger,
            val previousPassenger: MonolithPassenger,
            val customerId: String?,
            val passengerId: String?,
        ) : PassengersInfoAction()

        data class ProcessSingleUnauthorizedPassenger(
            val index: Int,
            val passenger: MonolithPassenger,
            val shouldSave: Boolean,
            val customerId: String?,
        ) : PassengersInfoAction()

        // Phone and email update as separate actions, while SaveContactsData carries them together
        // in one ContactsData.
        data class UpdatePhoneNumber(val phone: String) : PassengersInfoAction()

        data class UpdateEmail(val email: String) : PassengersInfoAction()

        data class SaveContactsData(val contactsData: ContactsData) : PassengersInfoAction()
    }
}
