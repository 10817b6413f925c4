/*
 * Drives a screen that shows the status of an air-ticket exchange request. It loads the status,
 * turns it into list items, and sends user actions through dispatch to use-case calls whose
 * callbacks publish states into one LiveData. The loaded status, the picked flight index and the
 * surcharge bill id are mutable fields shared between these callbacks. Picking a flight only
 * re-renders the list. Confirming the pick calls makeExchange, which either reloads the status or,
 * when a URL comes back, stores its bill id and reloads in surcharge mode so paySurcharge can
 * build the payment data from the fresh status.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel.AviaOrderExchangeStatusAdapterModel
import valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel.AviaOrderExchangeStatusHeaderAdapterModel
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundButtonModel
import valnevik.com.kmm_cabinet.refund.presentation.model.exchangeApplicationCalculationMapper
import valnevik.com.kmm_payment.utils.getTripleDaysHoursMinutes
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exchange.domain.model.ExchangeStatus
import exchange.domain.params.ExchangeMakeParams
import exchange.domain.usecase.CancelExchangeUseCase
import exchange.domain.usecase.LoadExchangeStatusUseCase
import exchange.domain.usecase.MakeExchangeUseCase

import orders.domain.model.ApplicationStatus

import refund.domain.params.ServiceStatusParams

class AviaOrderExchangeStatusViewModel(
    private val orderId: String,
    private val productId: String,
    private val exchangeId: String,
    private val loadExchangeStatus: LoadExchangeStatusUseCase,
    private val cancelExchange: CancelExchangeUseCase,
    private val makeExchange: MakeExchangeUseCase
) : ViewModel() {

    /**
     * One stream carries every state, so each emission replaces the last one. Loading flags,
     * errors and navigation events therefore overwrite each other. LiveData's value setter must
     * run on the main thread, which applies to the use-case callbacks that write here.
     */
    private val _exchangeStatusState = MutableLiveData<ExchangeStatusState>()

    val exchangeStatusState: LiveData<ExchangeStatusState>
        get() = _exchangeStatusState

    /**
     * Stays null until the user picks a flight. It is passed to the header item, and ConfirmPick
     * is ignored while it is null.
     */
    private var selectedFlightIndex: Int? = null
    /**
     * Set only when makeExchange receives a URL, read after the surcharge-mode reload, and never
     * cleared.
     */
    private var surchargeId: String? = null
    /**
     * Holds the latest successfully loaded status. While it is null, constructUI and paySurcharge
     * emit nothing.
     */
    private var exchangeStatus: ExchangeStatus? = null

    private fun changeLoadingState(isLoading: Boolean) {
        _exchangeStatusState.value = ExchangeStatusState.LoadingState(isLoading)
    }

    /**
     * Shows loading and calls the cancel use case. A failure emits CancelError with the exception
     * message, and a success reloads the status, which drives its own loading states.
     */
    private fun cancelExchange() {
        changeLoadingState(true)
        cancelExchange.invoke(
            ServiceStatusParams(
                orderId, productId, exchangeId
            )
        ) {
            // Loading is hidden before the result is handled, so a following reload can show it
            // again.
            changeLoadingState(false)
            it.fold({ failure ->
                _exchangeStatusState.value = ExchangeStatusState.CancelError(
                    failure.exception.message
                )
            }, {
                loadExchangeStatus()
            })
        }
    }

    /**
     * Picks the next state from the confirmed item's ApplicationStatus. For the pending and
     * committed cases, the action data must be the matching subtype, otherwise nothing is emitted.
     * All other statuses are ignored.
     */
    private fun confirmAction(status: ExchangeStatus.Status) {
        when (status.status) {
            ApplicationStatus.CANCELLED, ApplicationStatus.EXPIRED -> {
                _exchangeStatusState.value = ExchangeStatusState.ExchangedAgain
            }
            ApplicationStatus.PENDING_PICK -> {
                (status.action?.data as? ExchangeStatus.Action.ChoicesAction)?.let {
                    _exchangeStatusState.value = ExchangeStatusState.OpenFlightPick(it.items)
                }
            }
            ApplicationStatus.PENDING_PAYMENT -> {
                (status.action?.data as? ExchangeStatus.Action.SurchargeAction)?.let {
                    _exchangeStatusState.value = ExchangeStatusState.ShowCalculations(
                        exchangeApplicationCalculationMapper(it)
                    )
                }
            }
            ApplicationStatus.COMMITTED -> {
                (status.action?.data as? ExchangeStatus.Action.NewBooking)?.let {
                    _exchangeStatusState.value = ExchangeStatusState.NavigateToNewBooking(
                        orderId, it.id
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Emits the rebuilt item list together with displayId. It does nothing before the first
     * successful load.
     */
    private fun constructUI() {
        exchangeStatus?.let {
            _exchangeStatusState.value = ExchangeStatusState.SubmitList(
                generateExchangeItems(), it.displayId
            )
        }
    }

    fun dispatch(action: ExchangeStatusAction) {
        when (action) {
            is ExchangeStatusAction.LoadExchangeStatus -> {
                loadExchangeStatus(action.fromSwipe)
            }
            is ExchangeStatusAction.CancelExchange -> {
                cancelExchange()
            }
            is ExchangeStatusAction.ConfirmAction -> {
                confirmAction(action.item)
            }
            is ExchangeStatusAction.PickFlight -> {
                pickFlight(action.index)
            }
            is ExchangeStatusAction.ConfirmPick -> {
                // Confirmation uses the index stored by pickFlight, not data carried by the
                // action.
                selectedFlightIndex?.let { makeExchange(it) }
            }
            is ExchangeStatusAction.PaySurcharge -> {
                paySurcharge(action.item)
            }
        }
    }

    // The bill id is the last path segment of the surcharge URL
    private fun extractBillId(surchargeUrl: String): String {
        // For example, ".../bills/42" gives "42".
        return surchargeUrl.split("/").lastOrNull().orEmpty()
    }

    private fun generateExchangeMakeParams(choice: Int): ExchangeMakeParams {
        // The chosen index is sent as a string under the key "choice".
        return ExchangeMakeParams(orderId, productId, exchangeId, hashMapOf("choice" to choice.toString()))
    }

    /**
     * Builds the item order: header, then status list, then a cancel button only when
     * possibleToCancel is true. The list is empty if no status is loaded.
     */
    private fun generateExchangeItems(): ArrayList<DelegateAdapterItem> {
        val items = arrayListOf<DelegateAdapterItem>()
        exchangeStatus?.let { exchangeStatus ->
            items.add(
                AviaOrderExchangeStatusHeaderAdapterModel(
                    exchangeStatus.statuses,
                    exchangeStatus.currentStatus,
                    exchangeStatus.possibleToRequestAgain,
                    selectedFlightIndex
                )
            )
            items.add(
                AviaOrderExchangeStatusAdapterModel(
                    exchangeStatus.statuses,
                    exchangeStatus.currentStatus
                )
            )
            if (exchangeStatus.possibleToCancel) {
                items.add(
                    AviaOrderRefundButtonModel()
                )
            }
        }
        return items
    }

    /**
     * A swipe refresh emits no loading states at all. In surcharge mode, a successful load leads
     * to the payment state instead of rebuilding the list.
     */
    private fun loadExchangeStatus(fromSwipe: Boolean = false, fromSurcharge: Boolean = false) {
        if (!fromSwipe) {
            changeLoadingState(true)
        }
        loadExchangeStatus.invoke(
            ServiceStatusParams(
                orderId, productId, exchangeId
            )
        ) {
            // A load failure emits Error and leaves the previously loaded status in place.
            it.fold({ failure ->
                _exchangeStatusState.value = ExchangeStatusState.Error(
                    failure.exception.message
                )
            }, { exchageStatus ->
                this.exchangeStatus = exchageStatus
                if (fromSurcharge) {
                    // The amount comes from the just-loaded PENDING_PAYMENT entry. It is null when
                    // no such entry exists or its action is not a SurchargeAction.
                    val amount = (exchangeStatus?.statuses?.firstOrNull {
                        it.status == ApplicationStatus.PENDING_PAYMENT
                    }?.action?.data as? ExchangeStatus.Action.SurchargeAction)?.total?.toInt()
                    // Without a stored bill id, this branch emits nothing, and the list is not
                    // rebuilt either.
                    surchargeId?.let { paySurcharge(it, amount) }
                } else {
                    constructUI()
                }
            })
            if (!fromSwipe) {
                changeLoadingState(false)
            }
        }
    }

    /**
     * Sends the picked choice. A failure emits ConfirmError. A success without a URL does a normal
     * reload, and a success with a URL continues to payment.
     */
    private fun makeExchange(choice: Int) {
        changeLoadingState(true)
        makeExchange.invoke(generateExchangeMakeParams(choice)) {
            changeLoadingState(false)
            it.fold({ failure ->
                _exchangeStatusState.value = ExchangeStatusState.ConfirmError(
                    failure.exception.message
                )
            }, { exchange ->
                val url = exchange.url
                if (url == null) {
                    loadExchangeStatus()
                } else {
                    surchargeId = extractBillId(url)
                    // fromSwipe is true here, so this reload shows no loading, since loading was
                    // already hidden above.
                    loadExchangeStatus(true, true)
                }
            })
        }
    }

    /**
     * Handles payment started from a PENDING_PAYMENT item. If its action is not a SurchargeAction,
     * nothing happens.
     */
    private fun paySurcharge(status: ExchangeStatus.Status) {
        val surcharge = status.action?.data as? ExchangeStatus.Action.SurchargeAction
        if (surcharge != null) {
            // The total is converted with toInt before being handed to the bill-id overload.
            val amount = surcharge.total.toInt()
            paySurcharge(extractBillId(surcharge.surchargeUrl), amount)
        }
    }

    /**
     * Flight data comes from the stored status's PICKED entry, not from the item the user tapped.
     * Its ChoicesAction's items are searched for the one whose idx equals chosenIdx. If any step
     * finds nothing, no state is emitted.
     */
    private fun paySurcharge(billId: String, amount: Int?) {
        exchangeStatus?.let { status ->
            val item = status.statuses.firstOrNull {
                it.status == ApplicationStatus.PICKED
            }?.action?.data as? ExchangeStatus.Action.ChoicesAction
            if (item != null) {
                val flight = item.items.firstOrNull {
                    it.idx == item.chosenIdx
                }
                if (flight != null) {
                    val flights = flight.flights.map {
                        // getTripleDaysHoursMinutes splits the travel duration into a days, hours
                        // and minutes triple, which feeds the Duration fields below.
                        val duration = it.travelDuration.toLong().getTripleDaysHoursMinutes()

                        SurchargeDto.Flight(
                            departureLocation = it.origin.cityName,
                            arrivalLocation = it.destination.cityName,
                            departureTime = it.origin.atDate,
                            arrivalTime = it.destination.atDate,
                            reversedIcon = it.reversedIcon,
                            stops = it.totalTransferCount,
                            duration = SurchargeDto.Flight.Duration(
                                totalDuration = it.travelDuration.toLong(),
                                days = duration.first,
                                hours = duration.second,
                                minutes = duration.third
                            ))
                    }
                    // price may be null when the amount could not be found after a surcharge-mode
                    // reload.
                    val surcharge = SurchargeDto(
                        orderId = orderId,
                        billId = billId,
                        displayId = status.displayId,
                        flights = flights,
                        price = amount
                    )
                    _exchangeStatusState.value = ExchangeStatusState.PaySurcharge(
                        surcharge
                    )
                }
            }
        }
    }

    /**
     * Only records the index and re-renders so the header can reflect the choice. Nothing is sent
     * until ConfirmPick.
     */
    private fun pickFlight(index: Int) {
        this.selectedFlightIndex = index
        constructUI()
    }
}
