/*
 * Drives a payment screen: each action first passes through a reducer into a new PaymentState and
 * is then turned into side effects whose outcomes go out as PaymentResult values on one StateFlow.
 * Order data enters through syncOrder and fetchOrder, which pick the order number to show, and a
 * countdown started by startTimer rebuilds the list of adapter items on every tick. The mutable
 * remainingTime field links these steps: fetchOrder and the countdown write it, and generateItems
 * reads it to decide whether to show a timer cell. Acquiring, Kaspi and Rahmet requests read
 * billId and orderId from the current state, so they depend on earlier actions having filled it.
 */
package valnevik.com.kmm_payment.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.domain.usecase.StartRahmet

import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.kmm_payment.domain.model.OrderDetailsRequest
import valnevik.com.kmm_payment.domain.usecase.FetchOrderDetails
import valnevik.com.kmm_payment.presentation.action.PaymentAction
import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.kmm_payment.presentation.model.PaymentState
import valnevik.com.kmm_payment.presentation.model.paymentStateReducer
import valnevik.com.kmm_payment.presentation.result.PaymentResult
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.OrderInfoAdapterModel
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.PaymentMethodAdapterModel
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.PaymentTimerAdapterModel
import valnevik.com.kmm_payment.utils.toDateString
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.galnemex.aviaxaviata.plesso.shop.order.domain.usecase.LoadOrderPayment

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import payment.data.entity.OrderAcquiringRequest
import payment.data.entity.PaymentKaspiRequest
import payment.data.exception.PaidBillException
import payment.domain.model.OrderPayment
import payment.domain.usecase.FetchHtmlInternetAcquiring
import payment.domain.usecase.PaymentKaspiStart

import timber.log.Timber

class PaymentViewModel internal constructor(
    private val fetchOrderDetails: FetchOrderDetails,
    private val getToken: GetToken,
    private val loadOrderPayment: LoadOrderPayment,
    private val htmlInternetAcquiring: FetchHtmlInternetAcquiring,
    private val startRahmet: StartRahmet,
    private val startKaspi: PaymentKaspiStart,
    private val monolithOrderNumberShown: Boolean
) : ViewModel() {

    /**
     * Seconds left before the order expires; it stays null until fetchOrder or startTimer sets it,
     * and while null generateItems adds no timer cell.
     */
    private var remainingTime: Long? = null

    /**
     * Only dispatch replaces this, with the reducer's output, so each side effect below sees the
     * state as it is after the current action.
     */
    var state = PaymentState()
        private set

    /**
     * The single output channel for the screen. A StateFlow keeps only the latest value and skips
     * a value equal to the current one, so a collector can miss a result that is replaced quickly.
     */
    private val paymentResultMutable = MutableStateFlow<PaymentResult>(PaymentResult.PaymentIdle)

    /**
     * внимание!
     * Проходит через reducer для формирования временного состояния
     */
    fun dispatch(action: PaymentAction) {
        // The reducer runs before the side effects, so each branch below reads fields that this
        // same action may just have set.
        state = paymentStateReducer(state, action)
        Timber.d("PAYMENT STATE $state")
        when (action) {
            is PaymentAction.RefreshOrder -> {
                // A refresh with no stored acquiring request does nothing; otherwise the success
                // path emits LoadingState(false) instead of new HTML.
                val request = state.orderAcquiringRequest ?: return
                loadPaymentAcquiring(request, fromRefresh = true)
            }
            is PaymentAction.SyncOrder -> {
                syncOrder(action.platformOrderId)
            }
            is PaymentAction.SavePaymentOrder -> {
                startTimer()
            }
            is PaymentAction.CopyOrderNumber -> {
                // Nothing is emitted when the reducer left no copied number.
                if (state.copiedOrderNumber != null) {
                    paymentResultMutable.value =
                        PaymentResult.OrderNumberCopied(copiedOrderNumber = state.copiedOrderNumber!!)
                }
            }
            is PaymentAction.CopyOrderNumberWithoutAttention -> {
                if (state.copiedOrderNumber != null) {
                    paymentResultMutable.value =
                        PaymentResult.OrderNumberCopiedWithoutAttention(copiedOrderNumber = state.copiedOrderNumber!!)
                }
            }
            is PaymentAction.LoadPaymentAcquiring -> {
                // Unlike RefreshOrder, this branch requires orderAcquiringRequest to be set
                // already; the !! throws if it is null.
                loadPaymentAcquiring(state.orderAcquiringRequest!!)
            }
            is PaymentAction.OpenPaymentAcquiring -> {
                paymentResultMutable.value = PaymentResult.OpenInternetAcquiring(html = action.html)
            }
            is PaymentAction.OpenKaspi -> {
                paymentResultMutable.value = PaymentResult.MovingToKaspi(state.kaspiLink!!)
            }
            is PaymentAction.OpenKaspiService -> {
                startKaspiProcessing(action.providerId)
            }
            is PaymentAction.OpenFastCash -> {
                // Needs both paymentData and orderId to be present, and the provider needs a loan
                // option marked selectedByDefault, or first throws NoSuchElementException. The
                // price is cut to a whole number, so an amount of 1999.99 becomes 1999.
                val info = state.paymentData!!
                val orderInfo = OrderInfo(
                    billId = info.orderPayment.billId,
                    orderId = state.orderId!!,
                    billNumber = info.orderPayment.billNumber,
                    orderPrice = info.orderPayment.price.amount.toDouble().toInt(),
                    providerId = action.loanProvider.providerId,
                    providerName = action.loanProvider.title,
                    selectedOptionTerm = action.loanProvider.loanOptions.first { it.selectedByDefault }.term,
                    insuranceRates = state.paymentData?.orderPayment?.paymentMethods?.find { it is OrderPayment.Methods.LoanOrganization }?.let {
                        (it as OrderPayment.Methods.LoanOrganization)
                        // The term options come from the organization of the LoanOrganization
                        // method that matches the chosen provider. The list is empty when there is
                        // no such method or organization.
                        it.organizationList.find { org -> org.providerId == action.loanProvider.providerId }
                            ?.loanOptions?.map { option ->
                            Pair(option.term, option.insuranceRate)
                        }
                    } ?: emptyList()
                )
                paymentResultMutable.value = PaymentResult.OpenFastCash(orderInfo)
            }
            is PaymentAction.OpenRahmetService -> {
                startRahmetProcessing(action.providerId)
            }
            is PaymentAction.CloseFastCash -> {
                paymentResultMutable.value = PaymentResult.CloseFastCash
            }
            else -> Unit
        }
    }

    /**
     * Loads the payment for the order and stores its expiresIn as remainingTime. The order number
     * shown is the monolith number when the flag is on and that number is not 0, and the booked
     * order number otherwise. With the flag on and monolith 0, the booked number is used.
     */
    fun fetchOrder(orderId: String) {
        viewModelScope.launch {
            loadOrderPayment.invoke(orderId) {
                it.fold(::handleError) {
                    remainingTime = it.orderPayment.expiresIn
                    paymentResultMutable.value =
                        PaymentResult.OrderPaymentLoaded(
                            it, if (monolithOrderNumberShown && state.monolithOrderNumber != 0) {
                                state.monolithOrderNumber.toString()
                            } else {
                                it.bookedOrderInfo.orderNumber
                            }
                        )
                }
            }
        }
    }

    /**
     * создаём список ячеек
     */
    fun generateItems(): ArrayList<DelegateAdapterItem> {
        // Builds the cells in this order: order summary, optional timer, then one cell per payment
        // method. The list is empty when there is no payment data yet.
        val items = ArrayList<DelegateAdapterItem>()
        // Works on a snapshot so that one build reads a single state value, even if dispatch
        // replaces state meanwhile.
        val localState = state.copy()
        localState.paymentData?.let { paymentData ->
            items.add(
                OrderInfoAdapterModel(
                    orderPayment = paymentData.orderPayment,
                    flights = paymentData.bookedOrderInfo
                        .offer
                        .flatMap { it.flights }
                )
            )
            remainingTime?.let {
                items.add(
                    PaymentTimerAdapterModel(
                        expirationDate = it.toDateString(
                            format = "d MMMM"
                        ),
                        remainingTime = it
                    )
                )
            }
            // When the monolith number is expected but is still 0, InternetBanking methods are
            // hidden. Every other method is still listed.
            val methods = if (localState.monolithOrderNumber == 0 && monolithOrderNumberShown) {
                paymentData.orderPayment.paymentMethods.filter { it !is OrderPayment.Methods.InternetBanking }
            } else {
                paymentData.orderPayment.paymentMethods
            }
            methods.forEach {
                items.add(
                    PaymentMethodAdapterModel(
                        paymentMethod = it,
                        isExpansionEnabled = (it is OrderPayment.Methods.InternetBanking) ||
                                (it is OrderPayment.Methods.CashbackService) || (it is OrderPayment.Methods.InternetBankingDeeplink),
                        orderNumber = paymentData.bookedOrderInfo.orderNumber,
                        monolithOrderNumber = localState.monolithOrderNumber
                    )
                )
            }
        }

        return items
    }

    /**
     * Подписка на результат в MVI
     */
    fun getPaymentResult(): StateFlow<PaymentResult> {

        // The mutable flow is returned under its read-only type, so collectors cannot push results
        // into it.
        return paymentResultMutable
    }

    /**
     * Sorts failures by exception type: ApiException and TechnicalIssueException get their own
     * result types, and any other exception becomes GeneralError.
     */
    fun handleError(details: ErrorDetails) {
        paymentResultMutable.value = when (details.exception) {
            is ApiException -> PaymentResult.Failure.PaymentApiError(details)
            is TechnicalIssueException -> PaymentResult.Failure.TechnicalIssueError(details)
            else -> PaymentResult.Failure.GeneralError(details)
        }
    }

    /**
     * Emits loading first, then asks for the acquiring HTML. A success from a refresh only ends
     * loading. A first load hands the HTML on to be saved, which later comes back as
     * OpenPaymentAcquiring.
     */
    fun loadPaymentAcquiring(
        acquiringRequest: OrderAcquiringRequest,
        fromRefresh: Boolean = false
    ) {
        paymentResultMutable.value = PaymentResult.OrderPaymentLoading
        viewModelScope.launch {
            htmlInternetAcquiring.invoke(
                acquiringRequest
            ) {
                it.fold({ errorDetails ->

                    when (errorDetails.exception) {
                        is PaidBillException -> {
                            state.orderId?.let {
                                paymentResultMutable.value = PaymentResult.TicketIssued(it)
                            }
                        }
                        else -> {
                            handleError(errorDetails)
                        }
                    }
                }, {
                    if (fromRefresh) {
                        paymentResultMutable.value =
                            PaymentResult.LoadingState(isLoading = false)
                    } else {
                        paymentResultMutable.value =
                            PaymentResult.SavePaymentAcquiringInfo(html = it.html)
                    }
                })
            }
        }
    }

    /**
     * Emits RahmetLoading even for Kaspi, then returns without a request when paymentData or
     * orderId is missing. On success it emits the link from the service.
     */
    fun startKaspiProcessing(providerid: String) {
        paymentResultMutable.value = PaymentResult.RahmetLoading
        if (state.paymentData == null || state.orderId == null) return
        val data = state.paymentData!!
        val request = PaymentKaspiRequest(
            billId = data.orderPayment.billId,
            orderId = state.orderId!!,
            providerId = providerid
        )
        startKaspi.invoke(request) {
            it.fold(
                {
                    paymentResultMutable.value = PaymentResult.Failure.KaspiStartError(errorDetails = it)
                },
                {
                    paymentResultMutable.value = PaymentResult.PaymentStartServiceLoaded(link = it.link)
                }
            )
        }
    }

    /**
     * Builds the same bill, order and provider triple as the Kaspi flow. The two flows differ only
     * in the use case called and in the error result type.
     */
    fun startRahmetProcessing(providerid: String) {
        paymentResultMutable.value = PaymentResult.RahmetLoading
        if (state.paymentData == null || state.orderId == null) return
        val data = state.paymentData!!
        val request = RahmetRequest(
            billId = data.orderPayment.billId,
            providerId = providerid,
            orderId = state.orderId!!
        )
        startRahmet.invoke(request) {
            it.fold(
                {
                    paymentResultMutable.value = PaymentResult.Failure.RahmetStartError(errorDetails = it)
                },
                {
                    paymentResultMutable.value = PaymentResult.PaymentStartServiceLoaded(link = it.link)
                }
            )
        }
    }

    /**
     * Each call launches its own countdown coroutine, and nothing here cancels an earlier one.
     */
    fun startTimer() {
        val data = state
            .copy()
            .paymentData ?: return
        val expired = data.orderPayment.expiresIn
        viewModelScope.launch {
            // Counts down once per second, rebuilding the list on each tick
            for (i in expired downTo 0) {
                remainingTime = i
                paymentResultMutable.value = PaymentResult.BuildList(generateItems())
                delay(1000)
            }
            // Expiry is reported as a failure built from bill and order data, with a plain
            // Exception, so it does not depend on any API error.
            paymentResultMutable.value =
                PaymentResult.OrderHasExpired(
                    ErrorDetails(
                        apiUrl = data.orderPayment.billId,
                        outParams = data.bookedOrderInfo,
                        inParams = "",
                        xCorrelationId = "Order has expired",
                        exception = Exception("Order has expired")
                    )
                )
        }
    }

    /**
     * Fetches the order details with the current token. On success the monolith order id is
     * dispatched before fetchOrder, so fetchOrder reads the new monolithOrderNumber. On failure
     * the payment is still loaded, and the monolith number stays as it was.
     */
    fun syncOrder(platformOrderId: String) {
        paymentResultMutable.value = PaymentResult.OrderPaymentLoading
        viewModelScope.launch {
            fetchOrderDetails.invoke(OrderDetailsRequest(
                platformOrderId = platformOrderId,
                token = getToken.invoke()
            )).fold({
                fetchOrder(platformOrderId)
            }, {
                // This nested dispatch goes through the reducer as well, and
                // SaveMonolithOrderNumber falls into the else branch, so it only updates state.
                dispatch(PaymentAction.SaveMonolithOrderNumber(it.order.id))
                fetchOrder(platformOrderId)
            })
        }
    }
}
