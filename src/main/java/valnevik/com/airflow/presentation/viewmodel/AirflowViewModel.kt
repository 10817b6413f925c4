/*
 * Drives the flight booking flow from offer search through fare choice, passenger entry and extra
 * products to order creation. It keeps one AirflowState and publishes every screen update as an
 * AirflowResult on a single LiveData. Each UI event enters through dispatch, which first folds the
 * action into the state with airflowStateReducer and then runs the matching side effect. Several
 * effects dispatch follow-up actions, so the state is updated before the next step reads it.
 * Network work runs either in viewModelScope coroutines that are awaited or through use cases
 * given a result handler built with this view model. Mutable adapter models hold the user's
 * in-progress choices, and the generate and construct methods rebuild item lists from those models
 * and the state.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.calendar.domain.usecase.LoadCalendarPrices
import airflow.details.ancillaries.data.entity.AncillariesRequestParams
import airflow.details.ancillaries.domain.model.AncillaryInfo
import airflow.details.ancillaries.domain.model.AncillaryType
import airflow.details.ancillaries.domain.usecase.LoadAncillaries
import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.main.data.entity.OfferFareRulesRequestParams
import airflow.details.main.domain.model.FamilyType
import airflow.details.main.domain.model.FareDescription
import airflow.details.main.domain.model.OfferFareFamily
import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.details.main.domain.model.field.passenger.PassengerType
import airflow.details.main.domain.usecase.LoadFareFamilies
import airflow.details.main.domain.usecase.LoadOfferDetails
import airflow.details.revenue.data.entity.LoadRevenuePackagesProductsParams
import airflow.details.revenue.data.entity.RevenueRoute
import airflow.details.revenue.domain.model.RevenueItems
import airflow.details.revenue.domain.model.RevenueProduct
import airflow.details.revenue.domain.usecase.LoadRevenuePackagesProducts
import airflow.details.rules.domain.usecase.FetchFareRules
import airflow.exception.OfferExpiredException
import airflow.low_prices.calendar.domain.model.CalendarLowPrices
import airflow.low_prices.calendar.domain.usecase.GetCalendarLowPrices
import airflow.order.data.exception.DoubleBookingException
import airflow.order.data.exception.WarningExceptions
import airflow.order.domain.usecase.CreateOrder
import airflow.search.data.repository.OfferStorage
import airflow.search.domain.model.Offer
import airflow.search.domain.usecase.FilterUseCase
import airflow.search.domain.usecase.LoadOffers

import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import base.Either

import valnevik.com.airflow.domain.model.AddPassengerParams
import valnevik.com.airflow.domain.model.ContactsData
import valnevik.com.airflow.domain.model.EditPassengerParams
import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.domain.model.MonolithPassengerDto
import valnevik.com.airflow.domain.usecase.AddPassengersUseCase
import valnevik.com.airflow.domain.usecase.EditPassengersUseCase
import valnevik.com.airflow.domain.usecase.GetPassengersUseCase
import valnevik.com.airflow.domain.usecase.LoadContacts
import valnevik.com.airflow.domain.usecase.LoadContactsData
import valnevik.com.airflow.domain.usecase.LoadLocalPassengers
import valnevik.com.airflow.domain.usecase.LoadMonolithPassengers
import valnevik.com.airflow.domain.usecase.SaveContacts
import valnevik.com.airflow.domain.usecase.SaveContactsData
import valnevik.com.airflow.domain.usecase.SaveMonolithPassengers
import valnevik.com.airflow.domain.usecase.SavePassenger
import valnevik.com.airflow.extensions.addPackageRefusal
import valnevik.com.airflow.filters.extension.toFilterTags
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.AirflowState
import valnevik.com.airflow.presentation.model.AncillaryScreenType
import valnevik.com.airflow.presentation.model.BookingContactsState
import valnevik.com.airflow.presentation.model.BookingData.InsuranceIin
import valnevik.com.airflow.presentation.model.BookingProduct
import valnevik.com.airflow.presentation.model.SearchResult
import valnevik.com.airflow.presentation.model.airflowStateReducer
import valnevik.com.airflow.presentation.model.bookingOrderRequestMapper
import valnevik.com.airflow.presentation.model.bookingProductToPriceItemMapper
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.model.AdditionalBaggageAdapterModel
import valnevik.com.airflow.presentation.ui.model.AdditionalMealAdapterModel
import valnevik.com.airflow.presentation.ui.model.AgreementsAdapterModel
import valnevik.com.airflow.presentation.ui.model.BookButtonAdapterModel
import valnevik.com.airflow.presentation.ui.model.BookingPassengerAdapterModel
import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel
import valnevik.com.airflow.presentation.ui.model.ContactsAdapterModel
import valnevik.com.airflow.presentation.ui.model.LuggagePackingAdapterModel
import valnevik.com.airflow.presentation.ui.model.OfferFareAdapterModel
import valnevik.com.airflow.presentation.ui.model.OfferItemAdapterModel
import valnevik.com.airflow.presentation.ui.model.OffersHeaderAdapterModel
import valnevik.com.airflow.presentation.ui.model.PassengerAdapterModel
import valnevik.com.airflow.presentation.ui.model.PassengerExtraBaggageAdapterModel
import valnevik.com.airflow.presentation.ui.model.PriceAdapterModel
import valnevik.com.airflow.presentation.ui.model.PriceItem
import valnevik.com.airflow.presentation.ui.model.ProductAdapterModel
import valnevik.com.airflow.presentation.ui.model.RevenueAncillariesAdapterModel
import valnevik.com.airflow.presentation.ui.model.RevenuePackagesAdapterModel
import valnevik.com.airflow.presentation.ui.model.RevenuePricingAdapterModel
import valnevik.com.airflow.presentation.ui.model.RevenueProductsAdapterModel
import valnevik.com.airflow.presentation.ui.model.SmsAdapterModel
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.model.searchDataToTravelDataMapper
import valnevik.com.airflow.sort.model.SortTag
import valnevik.com.airflow.sort.util.SortUtils
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.addDay
import com.galnemex.extensionkit.differenceInDays

import exceptions.ApiException
import exceptions.ErrorResponse
import exceptions.model.ErrorDetails

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Two constructor flags pick branches at run time. newContactsDesignEnabled adds the contacts and
 * agreements items and shows the order loading state on the products screen. newRevenuePage makes
 * constructProductsUI use the revenue layout instead of the product list.
 */
class AirflowViewModel internal constructor(
    internal val loadOffers: LoadOffers,
    loadCalendarPrices: LoadCalendarPrices,
    private val getCalendarLowPrices: GetCalendarLowPrices,
    private val loadFareFamilies: LoadFareFamilies,
    private val fetchFareRules: FetchFareRules,
    internal val loadOfferDetails: LoadOfferDetails,
    internal val loadAncillaries: LoadAncillaries,
    internal val loadRevenuePackagesProducts: LoadRevenuePackagesProducts,
    private val createOrder: CreateOrder,
    private val loadSavedPassengers: LoadLocalPassengers,
    savePassenger: SavePassenger,
    private val filterUseCase: FilterUseCase,
    private val saveContacts: SaveContacts,
    private val loadContacts: LoadContacts,
    internal val getPassengers: GetPassengersUseCase,
    private val addPassenger: AddPassengersUseCase,
    private val editPassenger: EditPassengersUseCase,
    private val saveMonolithPassengers: SaveMonolithPassengers,
    internal val loadMonolithPassengers: LoadMonolithPassengers,
    private val saveContactsData: SaveContactsData,
    private val loadContactsData: LoadContactsData,
    internal val newContactsDesignEnabled: Boolean,
    isIinVerificationEnabled: Boolean,
    private val newRevenuePage: Boolean
) : ViewModel() {
    /**
     * Replaced only inside dispatch, which hands the previous state and the action to
     * airflowStateReducer. The private setter keeps code outside the class from assigning it
     * directly.
     */
    var state: AirflowState = AirflowState()
        private set

    /**
     * updatePassenger and setCitizenship index this list by passenger position and cast the entry
     * there to BookingPassengerAdapterModel, so those positions must hold passenger models.
     */
    var bookingPassengerItems = mutableListOf<DelegateAdapterItem>()

    /**
     * Filled once by getBookingPassengerItems while it is empty. Later calls reuse these same
     * model instances, so what the user typed into them survives rebuilding the list.
     */
    val passengerAdapterModels = mutableListOf<BookingPassengerAdapterModel>()

    /**
     * Screen updates are posted here with value, which LiveData requires on the main thread.
     * Coroutines launched in viewModelScope run on the main dispatcher, so they can post directly.
     */
    internal val airflowResultMutable = MutableLiveData<AirflowResult>()

    val airflowResult: LiveData<AirflowResult>
        get() = airflowResultMutable

    /**
     * Rebuilt by configureAdapterModels from the revenue products that are neither SMS nor luggage
     * packing. Each entry's isSelected flag is the user's choice, and generateProductList and
     * openProductDetails read it.
     */
    private var productAdapterModelList: List<ProductAdapterModel> = listOf()

    /**
     * Holds the SMS products and a parallel list of selection flags. Position i in isSelectedItems
     * belongs to position i in revenueItems.
     */
    var smsAdapterModel: SmsAdapterModel? = null

    /**
     * count is the number of luggage packing units chosen. Zero means the product is left out of
     * the order.
     */
    var luggagePackingAdapterModel: LuggagePackingAdapterModel? = null

    /**
     * Read by position: the baggage screens take first() and the meal screens take last(). Luggage
     * must therefore be the first entry and meal the last; with a single entry, both screens read
     * that one.
     */
    val ancillaryList = ArrayList<AncillaryInfo>()

    /**
     * Holds one model per flight passenger, at the same position as that passenger in
     * flightDetails.passengerList. Each model's passengers list holds the saved profiles offered
     * for that seat.
     */
    val passengerAdapterModelList = ArrayList<PassengerAdapterModel>()

    /**
     * Created by configureAdapterModel. updateEmail and updatePhoneNumber write into it and do
     * nothing while it is null.
     */
    private var contactsAdapterModel: ContactsAdapterModel? = null

    /**
     * Kept across searches. A search started from the low-price strip can then show the existing
     * strip while loading and afterwards only move its selection.
     */
    private val lowPricesItems: MutableList<CalendarLowPricesAdapterModel> = mutableListOf()

    /**
     * The reducer runs before the when, so every branch reads the state as already changed by this
     * action. SaveSearchResult, SaveFilteredOffers, SaveProducts, SaveContacts and
     * SaveContactsData have no branch here and fall to else. Methods dispatch them to record data
     * in the state before reading it back.
     */
    fun dispatch(action: AirflowAction) {
        state = airflowStateReducer(state, action)
        Timber.d("AIRFLOW STATE $state")
        when (action) {
            is AirflowAction.FiltersAction.InitScreen -> airflowResultMutable.value =
                AirflowResult.FiltersStatus.InitScreen(state.searchResult.offers)

            is AirflowAction.FiltersAction.ApplyFilters -> filter()

            is AirflowAction.FiltersAction.ShowFilters -> showFilters()

            is AirflowAction.SortAction.ApplySort -> sort()

            is AirflowAction.SortAction.ShowSort -> showSort()

            is AirflowAction.PerformSearch -> performSearch(action.searchData)

            is AirflowAction.SelectOffer -> handleOfferSelection()

            is AirflowAction.InitOfferDetails -> initOfferDetails()

            is AirflowAction.LoadFareFamilies -> state.selectedOffer?.apply {
                // Runs only when an offer is selected. With no selected offer the action reaches
                // the reducer and nothing is loaded.
                loadFareFamiliesInfo(this)
            }

            is AirflowAction.LoadFareRules -> state.selectedOffer?.apply {
                // The fare id from the action picks which fare of the selected offer has its rules
                // fetched.
                loadFareRules(this, action.fareId)
            }

            is AirflowAction.SelectFare -> {
                // Re-emits the fare list with the action's price. getOfferDetailsItems marks a
                // fare as selected from state.selectedFareId as it stands after the reducer.
                // Nothing is posted while fare families are not loaded.
                state.fareFamily?.let {
                    airflowResultMutable.value =
                        AirflowResult.OfferDetailsStatus.FareFamiliesLoaded(
                            action.farePrice,
                            getOfferDetailsItems(it)
                        )
                }
            }

            is AirflowAction.UpdatePassenger -> {
                // The chosen profile is copied into the booking model in place. The whole list is
                // then posted along with the changed position.
                updatePassenger(
                    action.cabinetPassenger, action.chosenPassengerPosition, action.isFromSaved
                )
                airflowResultMutable.value = AirflowResult.BookingPassengersStatus.PassengerUpdated(
                    bookingPassengerItems, action.chosenPassengerPosition
                )
            }

            is AirflowAction.SetCitizenship -> {
                setCitizenship(
                    action.chosenPassengerPosition,
                    action.countryCode
                )
            }

            // Fetches offer details for the selected offer and fare, and OfferDetailsResultHandler
            // handles the result.
            AirflowAction.LoadBookingPassengerItems -> loadOfferDetails()

            is AirflowAction.UpdateSmsSelection -> updateSmsSelection(
                action.revenueProduct,
                action.isSelected
            )

            is AirflowAction.UpdateSimpleProductSelection -> updateSimpleProductSelection(
                action.revenueProduct,
                action.isSelected
            )

            is AirflowAction.UpdateLuggageSelection -> updateLuggageSelection(action.count)

            // Runs inside a new viewModelScope coroutine, so dispatch returns before product
            // loading finishes.
            AirflowAction.LoadBookingProducts -> viewModelScope.launch { loadProductDetails() }

            AirflowAction.UpdateBookingProductsScreen -> constructProductsUI()

            is AirflowAction.OpenProductDetails -> openProductDetails(action.revenueProduct)

            // Opens the ancillaries page in baggage mode. AddExtraMeal below opens the same page
            // in meal mode.
            AirflowAction.AddExtraBaggage -> openAncillariesPage(AncillaryScreenType.BAGGAGE)

            is AirflowAction.ShowAncillaryPassengers -> airflowResultMutable.value =
                AirflowResult.ProductsStatus.AncillaryPassengersLoaded(
                    generateAncillaryAdapterItems(
                        action.ancillaryScreenType
                    )
                )

            is AirflowAction.ShowSegmentAncillaries -> showSegmentAncillaries(
                action.passengerIndex, action.segmentIndex, action.ancillaryScreenType
            )

            is AirflowAction.SaveAncillaries -> airflowResultMutable.value =
                AirflowResult.ProductsStatus.AncillaryPassengersLoaded(
                    generateAncillaryAdapterItems(action.ancillaryScreenType), state.selectedAncillaries
                )

            is AirflowAction.RemoveAncillary -> airflowResultMutable.value =
                AirflowResult.ProductsStatus.AncillaryPassengersLoaded(
                    generateAncillaryAdapterItems(action.ancillaryScreenType), state.selectedAncillaries
                )

            is AirflowAction.OpenSegmentAncillaries -> {
                airflowResultMutable.value = AirflowResult.ProductsStatus.OpenSegmentAncillaries(
                    action.passengerIndex, action.segmentIndex
                )
            }

            // RemoveTemporaryAncillaries and ConfirmAncillaries both re-render the products screen
            // from the state the reducer has just produced.
            AirflowAction.RemoveTemporaryAncillaries -> constructProductsUI()

            AirflowAction.ConfirmAncillaries -> constructProductsUI()

            AirflowAction.AddExtraMeal -> openAncillariesPage(AncillaryScreenType.MEAL)

            is AirflowAction.ValidateFields -> {
                // Checks phone and email first. The order is created only when both pass.
                validateFields(action.isAuthorized)
            }

            is AirflowAction.SetupInitialContacts -> setupInitialContacts()

            is AirflowAction.UpdatePhoneCode -> {
                // Requires bookingContactsState to be set; the !! throws while it is null.
                airflowResultMutable.value =
                    AirflowResult.CreateOrderStatus.ContactsLoaded(
                        state.bookingContactsState!!
                    )
            }

            is AirflowAction.ProceedToContacts -> goToContacts()

            is AirflowAction.CreateOrder -> {
                // saveLocalData must run first. It dispatches SaveProducts, and createOrder builds
                // its request from the state, so the chosen products reach the request only
                // because they were saved before.
                saveLocalData(action.isAuthorized)
                createOrder()
            }

            is AirflowAction.CreateOrderWithParameters -> createOrder(
                action.cancelPreviousBooking, action.confirmWarnings
            )

            is AirflowAction.ResetParameters -> {
                // Rebuilds the list from the full, unfiltered search result in its stored order,
                // which drops any filter or sort shown on screen. The low-price strip is not part
                // of this SearchResult.
                val searchResult = SearchResult(state.searchResult.offers, state.searchResult.prices)
                airflowResultMutable.value = AirflowResult.OfferListStatus.OffersSorted(
                    getAdapterItems(searchResult)
                )
            }

            is AirflowAction.PerformOneWaySearch -> performSearchFromLowPrices()

            is AirflowAction.PerformRoundTripSearch -> performSearchFromLowPrices()

            is AirflowAction.PassengersInfoAction.InitScreen -> handlePassengersScreen(action.customerId)

            is AirflowAction.PassengersInfoAction.InitEmptyPassengerDetails -> initEmptyPassengerDetails(
                action.index
            )

            is AirflowAction.PassengersInfoAction.InitPassengerDetails -> initPassengerDetails(
                action.index, action.monolithPassenger, action.isScanned
            )

            is AirflowAction.PassengersInfoAction.AddPassenger -> addPassenger(
                action.index, action.passenger, action.shouldSave, action.customerId
            )

            is AirflowAction.PassengersInfoAction.EditPassenger -> {
                // The saved profile is edited remotely when both ids are present; the local lists
                // change either way.
                editPassenger(
                    action.modelIndex,
                    action.passengerIndex,
                    action.passenger,
                    action.fromAllPassengersPage,
                    action.customerId,
                    action.passengerId
                )
                // After an edit from the all-passengers page, the edited model is selected, which
                // also refreshes the list.
                if (action.fromAllPassengersPage) {
                    selectPassenger(action.modelIndex)
                }
            }

            is AirflowAction.PassengersInfoAction.SelectPassenger -> {
                selectPassenger(action.index)
            }

            is AirflowAction.PassengersInfoAction.MoveToProducts -> {
                // MoveToProducts follows only when every seat has a chosen passenger and
                // contactsValidated is true. Otherwise the empty seats are flagged.
                validatePassengers(action.contactsValidated)
            }

            is AirflowAction.PassengersInfoAction.LoadSavedPassengers -> {
                // Shows the saved profiles of the model at this index, without its first three
                // entries.
                showPassengers(action.index)
            }

            is AirflowAction.PassengersInfoAction.AddPassengerFromBottomSheet -> {
                addPassengerFromBottomSheet(
                    action.index, action.passenger, action.shouldSave, action.customerId
                )
            }
            is AirflowAction.PassengersInfoAction.EditPassengerFromBottomSheet -> {
                editPassengerFromBottomSheet(
                    action.modelIndex,
                    action.previousPassenger,
                    action.passenger,
                    action.customerId,
                    action.passengerId
                )
            }

            is AirflowAction.PassengersInfoAction.ProcessSingleUnauthorizedPassenger -> {
                // The single passenger goes to the top of its model and is selected. With the new
                // contacts design off, validatePassengers runs with contactsValidated null. That
                // value never passes its move-on check, so the call only flags empty seats and
                // refreshes the list.
                addPassenger(
                    action.index, action.passenger, action.shouldSave, action.customerId
                )
                selectPassenger(action.index)
                if (!newContactsDesignEnabled) {
                    validatePassengers()
                }
            }

            is AirflowAction.PassengersInfoAction.InitScreenAfterAuth -> {
                // Does nothing without a customer id. Otherwise AddPassengersAfterAuthCoroutine
                // runs in viewModelScope.
                addPassengersAfterAuth(action.customerId)
            }

            is AirflowAction.MoveToContacts -> {
                airflowResultMutable.value = AirflowResult.ProductsStatus.ProceedToContacts
            }

            is AirflowAction.MoveToOrderDetails -> moveToOrderDetails()

            is AirflowAction.PassengersInfoAction.UpdatePhoneNumber -> updatePhoneNumber(action.phone)
            is AirflowAction.PassengersInfoAction.UpdateEmail -> updateEmail(action.email)

            is AirflowAction.SelectProduct -> constructProductsUI()

            is AirflowAction.SelectPackage -> constructProductsUI()

            else -> Unit
        }
    }

    /**
     * A known customer gets the coroutine-based setup. Without one, offer details are requested
     * and PassengerDetailsHandler handles them.
     */
    private fun handlePassengersScreen(customerId: String?) {
        if (customerId != null) {
            initPassengersScreen(customerId)
        } else {
            initPassengersScreen()
        }
    }

    /**
     * async starts the request at once in viewModelScope and returns its Deferred. A failure
     * reaches whoever awaits as the ErrorDetails side of the Either, not as a thrown exception.
     */
    fun loadCalendarAsync(data: SearchData): Deferred<Either<ErrorDetails, CalendarLowPrices>> {
        return viewModelScope.async {
            getCalendarLowPrices.run(searchDataToTravelDataMapper(data))
        }
    }

    /**
     * Works like loadCalendarAsync, but the error side also carries OfferStorage.AnalyticsInfo for
     * the failed search.
     */
    internal fun loadOffersListAsync(data: SearchData): Deferred<Either<Pair<OfferStorage.AnalyticsInfo, ErrorDetails>, OfferStorage>> {
        return viewModelScope.async {
            loadOffers.run(searchDataToTravelDataMapper(data))
        }
    }

    //<editor-fold desc="Passengers scene">
    private fun initPassengersScreen(customerId: String) {
        // The screen is set up inside a coroutine by the initPassengersScreen overload that takes
        // a scope and the customer id.
        viewModelScope.launch { initPassengersScreen(viewModelScope, customerId) }
    }

    private fun initPassengersScreen() {
        // The loading flag is set before the request and is not cleared in this method.
        airflowResultMutable.value = AirflowResult.BookingPassengerDetailsStatus.LoadingState(true)
        loadOfferDetails.invoke(
            params = getFlightDetailsRequestParams(),
            onResult = PassengerDetailsHandler(this)
        )
    }

    internal fun configureAdapterModel(savedPassengers: List<MonolithPassenger>) {
        // Rebuilt from scratch on each call: one model per flight passenger, in passengerList
        // order. Each model is offered the saved passengers whose type equals that passenger's
        // type code. passenger.getType() must be non-null here.
        passengerAdapterModelList.clear()
        state.flightDetails?.passengerList?.forEachIndexed { index, passenger ->
            passengerAdapterModelList.add(
                PassengerAdapterModel(
                    passengers = savedPassengers.filter { it.type == passenger.getType()?.code }
                        .toMutableList(),
                    index = index,
                    type = passenger.getType()!!
                )
            )
        }
        // When stored contacts exist, they are written into the state and prefill the contacts
        // model. Without them the model starts empty.
        val contacts = loadContactsData()
        if (contacts != null) {
            dispatch(AirflowAction.PassengersInfoAction.SaveContactsData(contacts))
            contactsAdapterModel =
                ContactsAdapterModel(contacts.phoneNumber, contacts.email)
        } else {
            contactsAdapterModel = ContactsAdapterModel()
        }
    }

    /**
     * Returns a new list on each call, but it holds the same model instances, so selection and
     * validation flags set on them carry over. The contacts item comes last, and only with the new
     * contacts design.
     */
    internal fun generateAdapterItems(): ArrayList<DelegateAdapterItem> {
        val list = arrayListOf<DelegateAdapterItem>()
        list.addAll(passengerAdapterModelList)
        if (newContactsDesignEnabled) {
            contactsAdapterModel?.let(list::add)
        }
        return list
    }

    private fun initPassengerDetails(
        index: Int,
        monolithPassenger: MonolithPassenger,
        isScanned: Boolean
    ) {
        // The saved profile's data is written into the flight passenger object held by the state,
        // and that object is then emitted. The !! throws when flightDetails is missing or the
        // index is outside the passenger list.
        val passenger = state.flightDetails?.passengerList?.getOrNull(index)
        passenger?.copyFromCabinet(monolithPassenger)
        airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.PassengerDetailsLoaded(
                passenger!!, isScanned
            )
    }

    private fun initEmptyPassengerDetails(index: Int) {
        // Emits the flight passenger as it stands, without copying any saved data. The same !!
        // precondition applies.
        val passenger = state.flightDetails?.passengerList?.getOrNull(index)
        airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.PassengerDetailsLoaded(
                passenger!!
            )
    }

    /**
     * The remote edit is launched and not awaited, so the local lists change whether or not it
     * succeeds.
     */
    fun editPassenger(
        modelIndex: Int,
        passengerIndex: Int,
        passenger: MonolithPassenger,
        fromAllPassengersPage: Boolean,
        customerId: String?,
        passengerId: String?
    ) {
        if (customerId != null && passengerId != null) {
            editMonolithPassenger(customerId, passengerId, passenger)
        }
        // Read before any change, because the false branch searches every model for this old
        // value.
        val previousPassenger = passengerAdapterModelList[modelIndex].passengers[passengerIndex]
        when (fromAllPassengersPage) {
            true -> {
                // Example: passengers [A, B, C], passengerIndex 0, and a passenger equal to B.
                // previousIndex is 1 and previousFirstPassenger is A, so the list becomes [B, A,
                // C]. If no entry equals the passenger, nothing changes.
                val previousIndex =
                    passengerAdapterModelList[modelIndex].passengers.indexOfFirst {
                        it == passenger
                    }
                val previousFirstPassenger =
                    passengerAdapterModelList[modelIndex].passengers.getOrNull(0)
                if (previousIndex != -1) {
                    passengerAdapterModelList[modelIndex].passengers[passengerIndex] = passenger
                    if (previousFirstPassenger != null) {
                        passengerAdapterModelList[modelIndex].passengers[previousIndex] =
                            previousFirstPassenger
                    }
                }
            }
            false -> {
                // The same saved profile can appear in several models, so each occurrence of the
                // old value is replaced.
                for (model in passengerAdapterModelList) {
                    val index =
                        model.passengers.indexOfFirst { it == previousPassenger }
                    if (index != -1) {
                        model.passengers[index] = passenger
                    }
                }
                // If this seat's chosen passenger was the old value, SelectPassenger passes the
                // new one to the reducer. dispatch then calls selectPassenger, which already
                // refreshes the list, so returning here avoids a second update.
                if (state.monolithPassengers[modelIndex] == previousPassenger) {
                    dispatch(
                        AirflowAction.PassengersInfoAction.SelectPassenger(
                            modelIndex,
                            passenger
                        )
                    )
                    return
                }
            }
        }
        updatePassengersUI()
    }

    fun editPassengerFromBottomSheet(
        modelIndex: Int,
        previousPassenger: MonolithPassenger,
        passenger: MonolithPassenger,
        customerId: String?,
        passengerId: String?
    ) {
        if (customerId != null && passengerId != null) {
            editMonolithPassenger(customerId, passengerId, passenger)
        }
        val passengers = passengerAdapterModelList[modelIndex].passengers
        // indexOf returns -1 when previousPassenger is absent, and writing at -1 throws, so the
        // old value must be in this model's list.
        val index = passengers.indexOf(previousPassenger)
        passengerAdapterModelList[modelIndex].passengers[index] = passenger
        // Reopens the saved list so the edited entry shows in the bottom sheet.
        showPassengers(modelIndex)
    }

    fun addPassengerFromBottomSheet(
        index: Int,
        passenger: MonolithPassenger,
        shouldSave: Boolean,
        customerId: String?
    ) {
        // Saving to the account is launched and its outcome ignored.
        if (shouldSave && customerId != null) {
            saveMonolithPassenger(customerId, passenger)
        }
        // Inserted at position 3, right after the three entries that showPassengers drops, so the
        // new profile appears first in the saved list. The list must already hold at least three
        // entries, or add throws.
        passengerAdapterModelList[index].passengers.add(3, passenger)
        showPassengers(index)
    }

    fun addPassenger(
        index: Int,
        passenger: MonolithPassenger,
        shouldSave: Boolean,
        customerId: String?
    ) {
        // Saving to the account is launched and its outcome ignored; the local model changes
        // regardless.
        if (shouldSave && customerId != null) {
            saveMonolithPassenger(customerId, passenger)
        }
        // Position 0 makes the new passenger the first option for this seat.
        passengerAdapterModelList[index].passengers.add(0, passenger)
        updatePassengersUI()
    }

    fun addPassengersAfterAuth(customerId: String?) {
        if (customerId != null) {
            viewModelScope.launch { AddPassengersAfterAuthCoroutine(this@AirflowViewModel, customerId).run() }
        }
    }

    fun selectPassenger(index: Int) {
        // Clears this seat's validation flag. Every model then gets state.monolithPassengers, so
        // all of them see the current choices.
        passengerAdapterModelList[index].shouldValidate = false
        for (model in passengerAdapterModelList) {
            model.selectedPassengers = state.monolithPassengers
        }
        updatePassengersUI()
    }

    private fun updatePassengersUI() {
        airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.BookingPassengerItemsUpdated(
                generateAdapterItems()
            )
    }

    fun updateEmail(email: String) {
        // Writes into the contacts model only, not into the state.
        contactsAdapterModel?.email = email
    }

    fun updatePhoneNumber(phone: String) {
        // Writes into the contacts model only, not into the state.
        contactsAdapterModel?.phoneNumber = phone
    }

    /**
     * Example: three flight passengers, two chosen, and contactsValidated true fail the size
     * check. The seat whose index has no map entry gets shouldValidate set, and the list
     * refreshes. A missing passenger list never passes the check.
     */
    fun validatePassengers(contactsValidated: Boolean? = null) {
        val chosenPassengersSize = state.monolithPassengers.size
        val passengersSize = state.flightDetails?.passengerList?.size
        if (passengersSize != null && chosenPassengersSize == passengersSize && contactsValidated == true) {
            airflowResultMutable.value = AirflowResult.BookingPassengerDetailsStatus.MoveToProducts
            return
        }
        passengerAdapterModelList.forEachIndexed { index, model ->
            if (state.monolithPassengers[index] == null) {
                model.shouldValidate = true
            }
        }
        updatePassengersUI()
    }

    //</editor-fold >

    //<editor-fold desc="Common scenes">
    private fun handleOfferSelection() {
        // SelectOffer navigates only when the reducer left an offer selected.
        if (state.selectedOffer != null) {
            airflowResultMutable.value = AirflowResult.OfferListStatus.OfferSelected
        }
    }

    private fun initOfferDetails() {
        state.selectedOffer?.let { offer ->
            airflowResultMutable.value = AirflowResult.OfferListStatus.OfferClicked(offer)
        }
    }

    private fun performSearchFromLowPrices() {
        // Repeats the search held in the state; nothing happens when there is none.
        state.searchData?.let { searchData ->
            performSearch(searchData, isFromLowPrices = true)
        }
    }

    private fun performSearch(searchData: SearchData, isFromLowPrices: Boolean = false) {
        // The low-price strip keeps its dates while the offers reload.
        airflowResultMutable.value = AirflowResult.OfferListStatus.OffersLoading(
            isFromLowPrices, lowPricesItems.map { it.copy(isLoading = true) }
        )
        // Filled inside the coroutine once the offers arrive. Its low-price list is set from
        // lowPricesItems at the end.
        val searchResult = SearchResult()
        viewModelScope.launch {
            // The offers request starts before the calendar call is awaited, so both run at the
            // same time. If from low prices page -> don't make call for calendar prices
            val deferredSearchResultOperation = loadOffersListAsync(searchData)
            val calendarPrices = if (!isFromLowPrices) loadCalendarAsync(searchData) else null
            var offerStorage: OfferStorage? = null
            // The error handler gets the calendar Deferred when one was started, and otherwise the
            // offers Deferred. On failure offerStorage stays null, and the coroutine ends without
            // posting a loaded or empty result.
            deferredSearchResultOperation.await().fold(
                PerformSearchErrorHandler(this@AirflowViewModel, calendarPrices ?: deferredSearchResultOperation)
            ) { offerStorage = it }
            val storage = offerStorage ?: return@launch
            searchResult.offers = storage.offerList
            // Dispatched before results are posted, so state.searchResult holds these offers for
            // later filter, sort and reset actions.
            dispatch(AirflowAction.SaveSearchResult(searchResult))
            if (calendarPrices != null) {
                // A failed calendar load leaves the strip empty.
                lowPricesItems.clear()
                calendarPrices.await().fold({ }) { prices ->
                    lowPricesItems.addAll(getLowPricesItems(prices, searchData))
                }
            } else {
                // Only the flags change: the item whose dates match the new search becomes
                // selected, and loading ends for all items.
                lowPricesItems.replaceAll { it.copy(isSelected = it.isSearched(searchData), isLoading = false) }
            }
            searchResult.lowPricesAdapterItemList = lowPricesItems.toList()
            // An empty offer list still carries the low-price items along with the search data.
            airflowResultMutable.value = if (searchResult.offers.isEmpty()) {
                AirflowResult.OfferListStatus.EmptyOffers(state.searchData, searchResult.lowPricesAdapterItemList)
            } else {
                AirflowResult.OfferListStatus.OffersLoaded(
                    searchResult.lowPricesAdapterItemList,
                    getAdapterItems(searchResult),
                    state.searchData,
                    isFromLowPrices
                )
            }
        }
    }

    /**
     * One-way: one price per departure date. Round trip: each departure date is paired with the
     * return date at the searched trip length, and dates with no return price are skipped.
     */
    private fun getLowPricesItems(
        prices: CalendarLowPrices,
        searchData: SearchData
    ): List<CalendarLowPricesAdapterModel> {
        // The entries are sorted first with EntryKeyComparator. The output list is then ordered by
        // DepartureLowPriceDateComparator.
        val departures = prices.departureDatePrices.entries.sortedWith(EntryKeyComparator())
        // An empty arrival map means one-way. Each departure price becomes an item, selected when
        // its raw key text equals the searched departure text.
        if (prices.arrivalDatePrices.isEmpty()) {
            return departures.map {
                CalendarLowPricesAdapterModel(
                    departureLowPriceDate = it.key.toDate("yyyy-MM-dd"),
                    departureLowPrice = it.value.price.toInt(),
                    isSelected = it.key == searchData.departureDateInfo,
                    isLoading = false
                )
            }.sortedWith(DepartureLowPriceDateComparator())
        }
        // Missing either searched date yields no items. tripDuration is the day count
        // differenceInDays gives between the searched dates. If that is 7, each departure date is
        // shifted by addDay(7), and arrivalDatePrices is looked up by that date's yyyy-MM-dd text.
        val tripDuration = searchData.departureDateInfo?.toDate("yyyy-MM-dd")?.let { departureDate ->
            searchData.arrivalDateInfo?.toDate("yyyy-MM-dd")?.let { departureDate.differenceInDays(it) }
        } ?: return emptyList()
        // mapNotNull drops departures whose shifted date has no arrival price.
        return departures.mapNotNull { departure ->
            val arrivalDate = departure.key.toDate("yyyy-MM-dd").addDay(tripDuration.toInt())
            prices.arrivalDatePrices[arrivalDate.toString("yyyy-MM-dd")]?.let { arrival ->
                CalendarLowPricesAdapterModel(
                    departureLowPriceDate = departure.key.toDate("yyyy-MM-dd"),
                    arrivalLowPriceDate = arrivalDate,
                    departureLowPrice = departure.value.price.toInt(),
                    arrivalLowPrice = arrival.price.toInt(),
                    isSelected = departure.key == searchData.departureDateInfo &&
                            arrivalDate.toString("yyyy-MM-dd") == searchData.arrivalDateInfo,
                    isLoading = false
                )
            }
        }.sortedWith(DepartureLowPriceDateComparator())
    }

    /**
     * For a one-way item arrivalLowPriceDate is null, so the second check compares null with
     * arrivalDateInfo. It holds when the search has no return date.
     */
    private fun CalendarLowPricesAdapterModel.isSearched(searchData: SearchData) =
        departureLowPriceDate.toString("yyyy-MM-dd") == searchData.departureDateInfo &&
                arrivalLowPriceDate?.toString("yyyy-MM-dd") == searchData.arrivalDateInfo

    private fun showPassengers(index: Int) {
        // The first three entries of the model's passengers are left out of the saved list shown
        // here.
        val savedPassengers = passengerAdapterModelList[index].passengers.drop(3)
        val chosenPassengers = state.monolithPassengers.values.toList()
        airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.SavedPassengersLoaded(
                savedPassengers, chosenPassengers
            )
    }

    private fun setCitizenship(index: Int, countryCode: String) {
        // The cast requires a BookingPassengerAdapterModel at this index.
        val model = bookingPassengerItems[index] as BookingPassengerAdapterModel
        model.passenger.citizenship?.value = countryCode
        // Only KZ citizens keep an IIN; any other country code clears it.
        if (countryCode != "KZ") {
            model.passenger.iin?.value = null
        }
        bookingPassengerItems[index] = model
        airflowResultMutable.value = AirflowResult.BookingPassengersStatus.PassengerUpdated(
            bookingPassengerItems, index
        )
    }

    private fun sort() {
        // Sorts state.filteredOffers, so an active filter is kept. Prices come from the full
        // search result, so the header still shows when prices exist.
        val sortedList = SortUtils.sort(
            state.selectedSortTag, state.filteredOffers
        )
        airflowResultMutable.value = AirflowResult.OfferListStatus.OffersSorted(
            getAdapterItems(
                SearchResult(
                    offers = sortedList, prices = state.searchResult.prices
                )
            )
        )
    }

    private fun showSort() {
        airflowResultMutable.value =
            AirflowResult.OfferListStatus.ShowSort(state.selectedSortTag)
    }

    private fun showFilters() {
        airflowResultMutable.value =
            AirflowResult.OfferListStatus.ShowFilters(state.filteringResult)
    }

    private fun filter() {
        // Without a filtering result nothing is filtered and nothing is posted.
        val filters = state.filteringResult?.toFilterTags() ?: return
        val filteredOffers = filterUseCase.getFilteredOffers(filters)
        // Saved before sorting, so later ApplySort actions, which read state.filteredOffers, work
        // on this filtered set.
        dispatch(AirflowAction.FiltersAction.SaveFilteredOffers(filteredOffers))
        // With CHEAPEST, the offers are shown in the order the use case returned them.
        val sortedFiltered = if (state.selectedSortTag != SortTag.CHEAPEST) {
            SortUtils.sort(state.selectedSortTag, filteredOffers)
        } else {
            filteredOffers
        }
        // The count and the flag use the filtered list. The flag is true when its size differs
        // from the full result; for example, 40 of 50 offers gives 40 and true.
        airflowResultMutable.value =
            AirflowResult.OfferListStatus.OffersFiltered(
                getAdapterItems(
                    SearchResult(
                        offers = sortedFiltered, prices = state.searchResult.prices
                    )
                ),
                filteredOffers.size,
                filteredOffers.size != state.searchResult.offers.size
            )
    }

    private fun loadFareFamiliesInfo(offer: Offer) {
        // The loading flag is set before the call, and FareFamiliesEitherHandler gets the offer
        // along with the view model. meta.resultId must be non-null or the !! throws.
        airflowResultMutable.value = AirflowResult.OfferDetailsStatus.LoadingState(true)
        loadFareFamilies(
            params = FlightDetailsRequestParams(
                metaResultId = offer.meta.resultId!!, flightId = offer.id
            ),
            onResult = FareFamiliesEitherHandler(this, offer)
        )
    }

    private fun loadFareRules(offer: Offer, fareId: Int) {
        // Fetches the rules of one fare of the offer, and FareRulesEitherHandler handles the
        // result.
        fetchFareRules(
            params = OfferFareRulesRequestParams(
                offer, fareId, flightId = offer.id
            ), onResult = FareRulesEitherHandler(this)
        )
    }

    /**
     * Reuses the flight id from getFlightDetailsRequestParams, so an offer must be selected and
     * its flights non-null. Luggage and meal are requested in that order.
     */
    internal fun getAncillariesRequestParams(): AncillariesRequestParams {
        return AncillariesRequestParams(
            getFlightDetailsRequestParams().flightId,
            state.selectedOffer?.flights!!,
            listOf(AncillaryType.LUGGAGE, AncillaryType.MEAL)
        )
    }

    private fun getAdapterItems(result: SearchResult): List<DelegateAdapterItem> {
        val adapterItems = arrayListOf<DelegateAdapterItem>()
        // The header appears only when the result carries prices. One offer item follows per
        // offer, in the given order.
        if (result.prices.isNotEmpty()) {
            adapterItems.add(OffersHeaderAdapterModel(hasCheaperPrice = true))
        }
        adapterItems.addAll(result.offers.map { OfferItemAdapterModel(it) })
        return adapterItems
    }

    /**
     * Both !! require a selected offer with a result id. selectedFareId may be null, for instance
     * before any fare is chosen.
     */
    internal fun getFlightDetailsRequestParams() = FlightDetailsRequestParams(
        metaResultId = state.selectedOffer!!.meta.resultId!!, flightId = state.selectedOffer!!.id,
        selectedFareFamilyId = state.selectedFareId
    )

    internal fun getOfferDetailsItems(fareFamily: OfferFareFamily): ArrayList<DelegateAdapterItem> {
        val items = arrayListOf<DelegateAdapterItem>()
        val selectedFareId = state.selectedFareId
        var showIcons = false
        // Example: fares [no luggage, luggage, luggage] get icons only on the second fare.
        fareFamily.fares.forEach { fare ->
            val hasLuggage = fare.descriptions.filterIsInstance<FareDescription.Include>()
                .any { it.types is FamilyType.Luggage }
            // With no selected fare id, no fare is marked selected.
            val isSelected = selectedFareId != null && fare.id == selectedFareId
            // Only the first fare with luggage gets the icons
            if (hasLuggage && !showIcons) {
                showIcons = true
                items.add(OfferFareAdapterModel(fare, isSelected, true))
            } else {
                items.add(OfferFareAdapterModel(fare, isSelected, false))
            }
        }
        return items
    }

    private fun loadOfferDetails() {
        // The !! preconditions of getFlightDetailsRequestParams apply, and
        // OfferDetailsResultHandler handles the result.
        loadOfferDetails.invoke(
            params = getFlightDetailsRequestParams(),
            onResult = OfferDetailsResultHandler(this)
        )
    }
    //</editor-fold >

    //<editor-fold desc="Booking scene">
    private fun updatePassenger(
        cabinetPassenger: CabinetPassenger, index: Int, isFromSaved: Boolean
    ) {
        // Copies into the model's passenger object in place. The cast requires a booking passenger
        // model at this index.
        val model = bookingPassengerItems[index] as BookingPassengerAdapterModel
        model.passenger.copyFromCabinet(cabinetPassenger, isFromSaved)
        bookingPassengerItems[index] = model
    }

    /**
     * Prefilling and model creation happen only on the first call, while passengerAdapterModels is
     * empty. Later calls return the same models plus a new book button.
     */
    fun getBookingPassengerItems(): ArrayList<DelegateAdapterItem> {
        val items = arrayListOf<DelegateAdapterItem>()
        // Without flight details or meta, the passengers are treated as domestic.
        val isDomestic = state.flightDetails?.meta?.isDomestic ?: true
        val savedPassengers = loadSavedPassengers().groupBy { it.type }
        if (passengerAdapterModels.isEmpty()) {
            // Flight passengers and saved passengers are matched by type code, in list order.
            // Example: two adults and one saved adult take the else branch, so the first adult is
            // prefilled and the second stays blank. With three saved adults, only the first two
            // are used.
            state.flightDetails?.passengerList?.groupBy { it.getType()?.code }?.forEach { (key, value) ->
                savedPassengers[key]?.let { savedPassengersOfType ->
                    if (savedPassengersOfType.size >= value.size) {
                        value.forEachIndexed { index, passenger ->
                            passenger.copyFromCabinet(savedPassengersOfType[index])
                        }
                    } else {
                        savedPassengersOfType.forEachIndexed { index, cabinetPassenger ->
                            value[index].copyFromCabinet(cabinetPassenger)
                        }
                    }
                }
            }
            // Models are ordered by passenger type ordinal, so positions in this list may differ
            // from indexes in passengerList.
            state.flightDetails?.passengerList?.sortedBy { it.getType()?.ordinal }?.forEach {
                passengerAdapterModels.add(
                    BookingPassengerAdapterModel(passenger = it, isDomestic = isDomestic)
                )
            }
        }
        items.addAll(passengerAdapterModels)
        items.add(BookButtonAdapterModel())
        return items
    }

    //</editor-fold >

    //<editor-fold desc="Products scene">
    internal fun constructProductsUI() {
        // The newRevenuePage flag decides which builder makes the screen items.
        airflowResultMutable.value = AirflowResult.ProductsStatus.BookingProductsLoaded(
            if (newRevenuePage) {
                generateRevenueItems()
            } else {
                getProductItems()
            }
        )
    }

    internal fun getFilteredRevenueItems(revenueItems: RevenueItems): RevenueItems {
        // Insurance needs an IIN of a Kazakhstan citizen for every passenger
        val hasPassengersWithoutIin = state.monolithPassengers.values.any {
            it.citizenship != "KZ" || it.iin.isNullOrEmpty()
        }
        // With an empty passenger map no passenger lacks an IIN, so insurance is kept. The check
        // is the same one generateProductList uses for its IIN list.
        return if (hasPassengersWithoutIin) {
            // Insurance is removed both as a product and as any package that contains it.
            // addPackageRefusal is then applied to the remaining packages.
            val products = revenueItems.products.filter { it.service != "insurance" }
            val packages = revenueItems.packages.filterTo(ArrayList()) { revenuePackage ->
                revenuePackage.products.none { it.service == "insurance" }
            }
            packages.addPackageRefusal()
            RevenueItems(products, packages)
        } else {
            // Here addPackageRefusal is applied to the incoming package list itself, and that list
            // is put in the returned copy.
            val packages = revenueItems.packages
            packages.addPackageRefusal()
            revenueItems.copy(packages = packages)
        }
    }

    private fun showSegmentAncillaries(
        passengerIndex: Int, segmentIndex: Int, ancillaryScreenType: AncillaryScreenType
    ) {
        // Baggage reads the first entry of ancillaryList and meal the last. passengerIndex must be
        // valid for that entry's passengers.
        val pax = if (ancillaryScreenType == AncillaryScreenType.BAGGAGE) {
            ancillaryList.first().passengers[passengerIndex]
        } else {
            ancillaryList.last().passengers[passengerIndex]
        }
        // Segments of all flights are joined, so segmentIndex counts across flights. With flights
        // of two and one segments, index 2 is the only segment of the second flight.
        val segments = pax.flights.flatMap { it.segments }
        airflowResultMutable.value = AirflowResult.ProductsStatus.SegmentAncillariesLoaded(
            ancillaries = segments[segmentIndex].ancillaries,
            selectedAncillaries = state.selectedAncillaries
        )
    }

    private fun updateSmsSelection(revenueProduct: RevenueProduct, isSelected: Boolean) {
        smsAdapterModel?.let {
            // indexOfFirst gives -1 if the SMS model does not hold this service, and writing at -1
            // throws.
            val index =
                it.revenueItems.indexOfFirst { product -> product.service == revenueProduct.service }
            it.isSelectedItems[index] = isSelected
        }
        // UpdateBookingProductsScreen re-renders through constructProductsUI. The two selection
        // updates below do the same.
        dispatch(AirflowAction.UpdateBookingProductsScreen)
    }

    private fun updateSimpleProductSelection(
        revenueProduct: RevenueProduct, isSelected: Boolean
    ) {
        // A product not in the list is ignored, but the screen is still rebuilt.
        productAdapterModelList.find { it.revenueItem.service == revenueProduct.service }?.isSelected =
            isSelected
        dispatch(AirflowAction.UpdateBookingProductsScreen)
    }

    private fun updateLuggageSelection(count: Int) {
        // Without a luggage packing model the count is dropped.
        luggagePackingAdapterModel?.count = count
        dispatch(AirflowAction.UpdateBookingProductsScreen)
    }

    private fun openProductDetails(revenueProduct: RevenueProduct) {
        // The !! needs a product model with this service. SMS and luggage packing products are not
        // in this list, so passing one throws.
        val productAdapterModel =
            productAdapterModelList.find { it.revenueItem.service == revenueProduct.service }
        airflowResultMutable.value = AirflowResult.ProductsStatus.ProductDetailsOpened(
            revenueProduct, productAdapterModel?.isSelected!!
        )
    }

    private fun openAncillariesPage(ancillaryScreenType: AncillaryScreenType) {
        airflowResultMutable.value =
            AirflowResult.ProductsStatus.AncillariesPageOpened(ancillaryScreenType)
    }

    private fun goToContacts() {
        // The current product choices are written into the state before navigating.
        dispatch(AirflowAction.SaveProducts(generateProductList()))
        airflowResultMutable.value = AirflowResult.ProductsStatus.ProceedToContacts
    }

    internal fun configureAdapterModels(revenueItems: RevenueItems) {
        // Each product whose service contains sms goes into the SMS model with its selectByDefault
        // as the starting flag. For example, two SMS products with defaults true and false give
        // flags [true, false].
        smsAdapterModel =
            SmsAdapterModel(
                revenueItems.products.filter { it.service.contains("sms") },
                MutableList(revenueItems.products.filter { it.service.contains("sms") }.size) {
                    revenueItems.products.filter { it.service.contains("sms") }[it].meta.selectByDefault
                })
        // The remaining products, other than SMS and luggage-packing, become product models
        // preselected by selectByDefault.
        productAdapterModelList =
            revenueItems.products.filter { !it.service.contains("sms") && it.service != "luggage-packing" }
                .map {
                    ProductAdapterModel(it, it.meta.selectByDefault)
                }
        // Luggage packing starts at one unit when preselected and at zero otherwise. When no such
        // product exists, the field keeps its previous value.
        revenueItems.products.find { it.service == "luggage-packing" }?.let {
            luggagePackingAdapterModel = LuggagePackingAdapterModel(it, if (it.meta.selectByDefault) 1 else 0)
        }
    }

    private fun generateRevenueItems(): List<DelegateAdapterItem> {
        val items = mutableListOf<DelegateAdapterItem>()
        // Looks up ancillaries by type key, whereas showSegmentAncillaries relies on their
        // position.
        val luggageAncillary = ancillaryList.firstOrNull { it.ancillaryType() == AncillaryType.LUGGAGE.key }
        val mealAncillary = ancillaryList.firstOrNull { it.ancillaryType() == AncillaryType.MEAL.key }
        // The ancillaries row appears when either kind is loaded. A kind that is not loaded is
        // passed as null, while a loaded kind with nothing chosen is passed as 0.
        if (luggageAncillary != null || mealAncillary != null) {
            // Amounts are whole tenge text, read with toInt before summing.
            val luggageTotalPrice = state.selectedAncillaries
                .filter { it.type == AncillaryType.LUGGAGE.key }.sumOf { it.price.amount.toInt() }
            val mealTotalPrice =
                state.selectedAncillaries.filter { it.type == AncillaryType.MEAL.key }
                    .sumOf { it.price.amount.toInt() }
            items.add(
                RevenueAncillariesAdapterModel(
                    if (luggageAncillary != null) luggageTotalPrice else null,
                    if (mealAncillary != null) mealTotalPrice else null
                )
            )
        }
        state.revenueItems?.let {
            // The package picker appears only with more than one package. With no package
            // selected, the last one is highlighted.
            if (it.packages.size > 1) {
                val selectedPackageIndex = state.selectedPackage?.let { selectedPackage ->
                    it.packages.indexOf(selectedPackage)
                } ?: it.packages.lastIndex
                items.add(
                    RevenuePackagesAdapterModel(
                        it.packages,
                        selectedPackageIndex
                    )
                )
            }
            if (it.products.isNotEmpty()) {
                items.add(RevenueProductsAdapterModel(it.products, state.selectedPackage, state.selectedProducts))
            }
        }
        // The pricing row always comes last.
        items.add(RevenuePricingAdapterModel(generateRevenuePriceItems()))
        return items
    }

    private fun generateRevenuePriceItems(): List<PriceItem> {
        val priceItems = mutableListOf<PriceItem>()
        // The selected fare's price is preferred. The offer price is used when no fare id is set
        // or no fare matches it.
        val fareAmount = state.fareFamily?.fares?.find { it.id == state.selectedFareId }?.price?.amount
            ?: state.selectedOffer?.price?.amount
        val price = fareAmount?.toInt()
        // If neither price exists, the ticket line is left out instead of throwing, unlike
        // getProductItems.
        if (price != null) priceItems.add(
            PriceItem(
                "ticket_price", 1, price
            )
        )
        val luggageTotalPrice = state.selectedAncillaries
            .filter { it.type == AncillaryType.LUGGAGE.key }.sumOf { it.price.amount.toInt() }
        val mealTotalPrice = state.selectedAncillaries
            .filter { it.type == AncillaryType.MEAL.key }.sumOf { it.price.amount.toInt() }
        // A zero total adds no line; with no luggage selected, extra_baggage is left out.
        if (luggageTotalPrice != 0) {
            priceItems.add(
                PriceItem(
                    "extra_baggage", 1, luggageTotalPrice
                )
            )
        }
        if (mealTotalPrice != 0) {
            priceItems.add(
                PriceItem(
                    "extra_meal", 1, mealTotalPrice
                )
            )
        }
        val selectedPackage = state.selectedPackage
        // The refusal package gets no price line.
        if (selectedPackage?.id != "refusal_package" && selectedPackage != null) priceItems.add(
            PriceItem(
                selectedPackage.title,
                1,
                selectedPackage.price.amount.toInt(),
                "revenue_package"
            )
        )
        // SimpleProduct and ProductWithIin count as one unit, and ProductWithCount uses its count.
        // Luggage packing with count 2 gives a line with count 2.
        state.selectedProducts.forEach { product ->
            val count = when (product) {
                is BookingProduct.ProductWithIin, is BookingProduct.SimpleProduct -> 1
                is BookingProduct.ProductWithCount -> product.count
            }
            val selectedPackage = state.selectedPackage
            // Products already included in the selected package are not priced separately
            if (selectedPackage == null
                || selectedPackage.id == "refusal_package"
                || product.revenueProduct.service !in selectedPackage.products.map { it.service }
            ) {
                // Example: when the selected package holds an insurance product, a separately
                // selected insurance gets no line. Under the refusal package the same insurance is
                // priced.
                priceItems.add(
                    PriceItem(
                        product.revenueProduct.title, count, product.revenueProduct.price.amount.toInt()
                    )
                )
            }
        }
        return priceItems
    }

    private fun getProductItems(): ArrayList<DelegateAdapterItem> {
        // Item order: SMS, baggage, meal, products, luggage packing, price, agreements, book
        // button.
        val items = arrayListOf<DelegateAdapterItem>()
        val fareAmount = state.fareFamily?.fares?.find { it.id == state.selectedFareId }?.price?.amount
            ?: state.selectedOffer?.price?.amount
        // A fare or offer price must exist, or the !! throws; it is whole tenge text, read with toInt.
        val price = fareAmount!!.toInt()
        val priceItems = arrayListOf<PriceItem>()
        // The ticket line comes first, before the product, baggage and meal lines from
        // generatePriceItems.
        priceItems.add(
            0, PriceItem(
                "ticket_price", 1, price
            )
        )
        priceItems.addAll(generatePriceItems())
        // PriceAdapterModel gets the ticket price on its own and the full list of lines.
        val priceModel = PriceAdapterModel(price, priceItems)
        // The SMS row is added only when it holds products.
        smsAdapterModel?.takeIf {
            it.revenueItems.isNotEmpty()
        }?.let(items::add)
        val luggage = ancillaryList.find { it.ancillaryType() == AncillaryType.LUGGAGE.key }
        val meal = ancillaryList.find { it.ancillaryType() == AncillaryType.MEAL.key }
        // The baggage row appears when luggage was loaded and shows the sum of selected luggage
        // prices, 0 when none is chosen.
        luggage?.let {
            val sum: Int = state.selectedAncillaries
                .filter { it.type == AncillaryType.LUGGAGE.key }
                .sumOf { it.price.amount.toInt() }
            items.add(AdditionalBaggageAdapterModel(sum))
        }
        meal?.let {
            val sum: Int = state.selectedAncillaries
                .filter { it.type == AncillaryType.MEAL.key }
                .sumOf { it.price.amount.toInt() }
            items.add(AdditionalMealAdapterModel(sum))
        }
        items.addAll(productAdapterModelList)
        luggagePackingAdapterModel?.let(items::add)
        items.add(priceModel)
        // The agreements row appears only with the new contacts design.
        if (newContactsDesignEnabled) {
            items.add(AgreementsAdapterModel())
        }
        items.add(BookButtonAdapterModel())
        return items
    }

    private fun generateProductList(): List<BookingProduct> {
        val list = mutableListOf<BookingProduct>()
        // IINs go to the insurance product only if every chosen passenger is a KZ citizen with an
        // IIN. Otherwise the list stays empty.
        val iinList = mutableListOf<InsuranceIin>()
        val hasPassengersWithoutIin = state.monolithPassengers.values.any {
            it.citizenship != "KZ" || it.iin.isNullOrEmpty()
        }
        if (!hasPassengersWithoutIin) {
            // Each entry pairs the passenger map key with that passenger's IIN.
            state.monolithPassengers.forEach { (key, passenger) ->
                passenger.iin?.let { iinList.add(InsuranceIin(key, it)) }
            }
        }
        smsAdapterModel?.apply {
            // The flags are read by position: isSelectedItems[i] decides whether revenueItems[i]
            // is ordered.
            revenueItems.forEachIndexed { index, revenueProduct ->
                if (isSelectedItems[index]) {
                    list.add(
                        BookingProduct.SimpleProduct(
                            revenueProduct
                        )
                    )
                }
            }
        }
        productAdapterModelList.forEach {
            if (it.isSelected) {
                // Insurance carries the IIN list under passengers_iin; every other selected
                // product is a SimpleProduct.
                if (it.revenueItem.service == "insurance") {
                    list.add(
                        BookingProduct.ProductWithIin(
                            it.revenueItem,
                            hashMapOf("passengers_iin" to iinList)
                        )
                    )
                } else {
                    list.add(BookingProduct.SimpleProduct(it.revenueItem))
                }
            }
        }
        luggagePackingAdapterModel?.apply {
            // A zero count leaves luggage packing out of the order.
            if (count > 0)
                list.add(BookingProduct.ProductWithCount(revenueItem, count))
        }
        return list
    }

    private fun generatePriceItems(): List<PriceItem> {
        // Product lines come in generateProductList order, followed by extra baggage and extra
        // meal. Each ancillary line is present only when something of that type is selected.
        val productPriceItems = generateProductList().map { bookingProductToPriceItemMapper(it) }
        return productPriceItems + generateExtraBaggagePriceItem() + generateExtraMealPriceItem()
    }

    private fun generateExtraMealPriceItem(): List<PriceItem> {
        // One line sums all selected meal prices. For example, two meals priced 1500 and 2000 give
        // 3500.
        return if (state.selectedAncillaries.any { it.type == AncillaryType.MEAL.key }) {
            listOf(
                PriceItem(
                    "extra_meal",
                    1,
                    state.selectedAncillaries.filter { it.type == AncillaryType.MEAL.key }
                        .sumOf { it.price.amount.toInt() },
                    "extra_meal"
                )
            )
        } else {
            listOf()
        }
    }

    private fun generateExtraBaggagePriceItem(): List<PriceItem> {
        // Same shape as the meal line, for selected luggage.
        return if (state.selectedAncillaries.any { it.type == AncillaryType.LUGGAGE.key }) {
            listOf(
                PriceItem(
                    "extra_baggage",
                    1,
                    state.selectedAncillaries.filter { it.type == AncillaryType.LUGGAGE.key }
                        .sumOf { it.price.amount.toInt() },
                    "extra_baggage"
                )
            )
        } else {
            listOf()
        }
    }

    fun generateAncillaryAdapterItems(type: AncillaryScreenType): ArrayList<DelegateAdapterItem> {
        val items = arrayListOf<DelegateAdapterItem>()
        // Infants are skipped, and index counts the remaining passengers in the map's iteration
        // order; adult, infant, adult gives indexes 0 and 1. The same index picks from
        // ancillaryList passengers and matches selectedAncillaries.passengerIndex.
        state.monolithPassengers.values.filterNot {
            it.type == PassengerType.INFANT.code
        }.forEachIndexed { index, passenger ->
            val pax = if (type == AncillaryScreenType.BAGGAGE) {
                ancillaryList.first().passengers[index]
            } else {
                ancillaryList.last().passengers[index]
            }
            val ancillaries = state.selectedAncillaries.filter {
                if (type == AncillaryScreenType.BAGGAGE) {
                    it.type == AncillaryType.LUGGAGE.key && it.passengerIndex == index
                } else {
                    it.type == AncillaryType.MEAL.key && it.passengerIndex == index
                }
            }
            items.add(
                PassengerExtraBaggageAdapterModel(
                    pax,
                    passenger.firstName + " " + passenger.lastName,
                    index,
                    ancillaries
                )
            )
        }
        return items
    }

    private fun saveLocalData(isAuthorized: Boolean) {
        // Products are saved into the state before createOrder reads it.
        dispatch(AirflowAction.SaveProducts(generateProductList()))
        // Only unauthorized users' chosen passengers are saved locally here.
        if (!isAuthorized) {
            savePassengers()
        }
        // Contacts are stored only when both phone and email are set in the state.
        state.phoneNumber?.let { phone ->
            state.email?.let { email ->
                saveContactsData(ContactsData(phoneNumber = phone, email = email))
            }
        }
    }

    private fun createOrder(
        cancelPreviousBooking: Boolean = false, confirmWarnings: Boolean = false
    ) {
        // The loading state goes to the products screen with the new contacts design and to the
        // contacts screen otherwise.
        if (newContactsDesignEnabled) {
            airflowResultMutable.value = AirflowResult.ProductsStatus.LoadingState(true)
        } else {
            airflowResultMutable.value =
                AirflowResult.CreateOrderStatus.LoadingState(true)
        }
        // The request is built from the current state and the two flags. CreateOrderWithParameters
        // repeats the call with cancelPreviousBooking or confirmWarnings set, and
        // CreateOrderHandler handles the result.
        createOrder.invoke(
            params = bookingOrderRequestMapper(
                state, confirmWarnings, cancelPreviousBooking, newContactsDesignEnabled
            ), onResult = CreateOrderHandler(this)
        )
    }

    fun moveToOrderDetails() {
        // Nothing is posted while no order is in the state.
        state.order?.let {
            airflowResultMutable.value = AirflowResult.CreateOrderStatus.OrderSuccess(it)
        }
    }
    //</editor-fold >

    //<editor-fold desc="Contacts scene">
    private fun setupInitialContacts() {
        // Stored contacts take priority and are written into the state. Otherwise the state's
        // contacts are shown, and they must be non-null.
        loadContacts()?.let {
            dispatch(AirflowAction.SaveContacts(it))
            airflowResultMutable.value = AirflowResult.CreateOrderStatus.ContactsLoaded(it)
        } ?: run {
            airflowResultMutable.value =
                AirflowResult.CreateOrderStatus.ContactsLoaded(state.bookingContactsState!!)
        }
    }

    private fun validateFields(isAuthorized: Boolean) {
        // The !! requires contacts in the state.
        val contacts: BookingContactsState = state.bookingContactsState!!
        // The checks run in order: blank phone, phone not matching PHONE_NUMBER_REGEX, blank
        // email, email not matching Patterns.EMAIL_ADDRESS. The first failure posts its error and
        // returns.
        when {
            contacts.phoneNumber.isBlank() -> {
                airflowResultMutable.value =
                    AirflowResult.CreateOrderStatus.InvalidPhoneNumber
                return
            }
            // Example: a string of ten digits passes, while a leading plus sign, spaces or eleven
            // digits fail.
            !contacts.phoneNumber.matches(Regex(PHONE_NUMBER_REGEX)) -> {
                airflowResultMutable.value =
                    AirflowResult.CreateOrderStatus.InvalidPhoneNumber
                return
            }
            contacts.email.isBlank() -> {
                airflowResultMutable.value =
                    AirflowResult.CreateOrderStatus.InvalidEmail
                return
            }
            !contacts.email.matches(Patterns.EMAIL_ADDRESS.toRegex()) -> {
                airflowResultMutable.value =
                    AirflowResult.CreateOrderStatus.InvalidEmail
                return
            }
        }
        // Once both pass, unauthorized users' passengers are saved locally, the contacts are
        // saved, and the order is created.
        if (!isAuthorized) {
            savePassengers()
        }
        saveContacts(contacts)
        createOrder()
    }
    //</editor-fold >

    //<editor-fold desc="Order details scene">
    fun handleOrderCreationError(details: ErrorDetails) {
        // Warning messages are joined one per line. For double booking, the order id comes from
        // the first error, and first() throws if the list is empty.
        airflowResultMutable.value = when (val exception = details.exception) {
            is WarningExceptions -> AirflowResult.CreateOrderStatus.OrderWarnings(
                message = exception.errorList.joinToString("\n", transform = WarningMessageFormatter)
            )
            is OfferExpiredException -> AirflowResult.CreateOrderStatus.OfferExpiredError(
                exception.message
            )
            is ApiException -> AirflowResult.CreateOrderStatus.ApiError(
                message = getErrorMessage(exception.response.errors)
            )
            is DoubleBookingException -> AirflowResult.CreateOrderStatus.DoubleBookingError(
                message = getErrorMessage(exception.response.errors),
                orderId = exception.response.errors.first().orderId
            )
            else -> AirflowResult.CreateOrderStatus.GeneralError(R.string.error_general)
        }
    }

    /**
     * Errors without a message are dropped and the rest are joined one per line. Returns null when
     * no error has a message.
     */
    private fun getErrorMessage(errors: List<ErrorResponse.Error>): String? {
        // Example: three errors whose messages are present, missing and present give two formatted
        // lines joined by a newline. If every message is missing, the joined text is empty and
        // null is returned.
        return errors
            .filter { it.message != null }
            .joinToString(separator = "\n", transform = ErrorMessageFormatter)
            .takeIf { it.isNotEmpty() }
    }
    //</editor-fold >

    //<editor-fold desc="Save passengers">
    fun savePassengers() {
        // All chosen passengers are saved together in one dto, in the map's value order.
        saveMonolithPassengers(MonolithPassengerDto(state.monolithPassengers.values.toList()))
    }

    private fun saveMonolithPassenger(customerId: String, passenger: MonolithPassenger) {
        viewModelScope.launch {
            // Both fold branches are empty, so the outcome is discarded.
            addPassenger.invoke(AddPassengerParams(customerId, passenger)).fold(
                { },
                { }
            )
        }
    }

    private fun editMonolithPassenger(
        customerId: String, passengerId: String, passenger: MonolithPassenger
    ) {
        viewModelScope.launch {
            // The edit result is not inspected.
            editPassenger.invoke(EditPassengerParams(customerId, passengerId, passenger))
        }
    }

    /**
     * Null form fields on this passenger are skipped through ?., and the same passenger is
     * returned.
     */
    fun Passenger.copyFromCabinet(cabinetPassenger: CabinetPassenger, isFromSaved: Boolean = false): Passenger {
        // Any sex other than male becomes F.
        this.gender?.value = if (cabinetPassenger.sex == "male") "M" else "F"
        this.firstName?.value = cabinetPassenger.firstName
        this.lastName?.value = cabinetPassenger.surname
        // Saved passengers keep dates as yyyy-MM-dd, the form expects dd-MM-yyyy
        this.dateOfBirth?.value = if (isFromSaved) {
            cabinetPassenger.birthday.toDate("yyyy-MM-dd").toString("dd-MM-yyyy")
        } else {
            cabinetPassenger.birthday
        }
        this.citizenship?.value = cabinetPassenger.citizenship
        this.documentNumber?.value = cabinetPassenger.docId
        // A null expiry stays null. Otherwise it is reformatted like the birth date when the
        // profile comes from saved data.
        this.documentExpirationDate?.value = cabinetPassenger.docExpire?.let {
            if (isFromSaved) it.toDate("yyyy-MM-dd").toString("dd-MM-yyyy") else it
        }
        this.iin?.value = cabinetPassenger.iin
        return this
    }

    /**
     * Copies the profile's fields as they are, without date reformatting; null form fields are
     * skipped.
     */
    private fun Passenger.copyFromCabinet(passenger: MonolithPassenger): Passenger {
        this.gender?.value = passenger.gender
        this.firstName?.value = passenger.firstName
        this.lastName?.value = passenger.lastName
        this.dateOfBirth?.value = passenger.dateOfBirth
        this.citizenship?.value = passenger.citizenship
        this.documentNumber?.value = passenger.documentNumber
        this.documentExpirationDate?.value = passenger.documentExpirationDate
        this.iin?.value = passenger.iin
        return this
    }
    //</editor-fold >

    companion object {
        /**
         * Exactly ten digits from start to end, with nothing else.
         */
        const val PHONE_NUMBER_REGEX = "^\\d{10}$"
    }
}
