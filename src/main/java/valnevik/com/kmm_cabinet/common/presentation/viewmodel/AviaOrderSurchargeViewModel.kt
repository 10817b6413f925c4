/*
 * Runs a surcharge payment screen. InitUI loads the bill's order payment, then a coroutine
 * countdown rebuilds the header, timer and payment-method list once per step and publishes it
 * through surchargeState. Other actions start a payment route: an internet-acquiring page, a Kaspi
 * link or deeplink, a Rahmet cashback service, or a loan form. Each route emits a result or
 * failure state, and the network-backed ones wrap the call in loading states. orderPayment and
 * remainingTime are written by the loader and timer and read when items are built, so the list
 * header and openFastCash depend on a successful load first.
 */
package valnevik.com.kmm_cabinet.common.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.domain.usecase.StartRahmet

import valnevik.com.kmm_cabinet.common.presentation.adaptermodel.SurchargeOrderHeaderAdapterModel
import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.PaymentMethodAdapterModel
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.PaymentTimerAdapterModel
import valnevik.com.kmm_payment.utils.toDateString
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.galnemex.aviaxaviata.plesso.shop.order.domain.usecase.GetSurchargePaymentMethods

import exceptions.model.ErrorDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import payment.data.entity.OrderAcquiringRequest
import payment.data.entity.PaymentKaspiRequest
import payment.data.exception.PaidBillException
import payment.domain.model.OrderPayment
import payment.domain.usecase.FetchHtmlInternetAcquiring
import payment.domain.usecase.FetchSurchargeOrderPayment
import payment.domain.usecase.PaymentKaspiStart

/**
 * Takes the bill and order ids from surchargeDto for every request it builds.
 */
class AviaOrderSurchargeViewModel internal constructor(
    private val surchargeDto: SurchargeDto,
    private val fetchSurchargeOrderPayment: FetchSurchargeOrderPayment,
    fetchSurchargePaymentMethods: GetSurchargePaymentMethods,
    private val htmlInternetAcquiring: FetchHtmlInternetAcquiring,
    private val startRahmet: StartRahmet,
    private val startKaspi: PaymentKaspiStart,
) : ViewModel() {

    /**
     * Single stream of UI events: loading flags, list snapshots, opened payment routes, failures
     * and expiry all replace one another here.
     */
    private val _surchargeState = MutableLiveData<SurchargeState>()
    val surchargeState: LiveData<SurchargeState>
        get() = _surchargeState

    /**
     * Set only after loadOrderPayment succeeds. While it is null, the header row is omitted and
     * openFastCash emits nothing.
     */
    private var orderPayment: OrderPayment? = null
    /**
     * Countdown value read by generateItems; the timer loop lowers it by one on each 1000 ms step.
     */
    private var remainingTime: Long? = null
    /**
     * Remembered from the first openInternetAcquiring call only, so that RefreshOrder can repeat
     * that same acquiring request later.
     */
    private var internetAcquiringProviderId: String? = null
    private var internetAcquiringProviderService: String? = null

    /**
     * Callers set the result state before LoadingState(false), so after each request the last
     * value held here is the loading flag.
     */
    private fun changeLoadingState(isLoading: Boolean) {
        _surchargeState.value = SurchargeState.LoadingState(isLoading)
    }

    /**
     * The when has no subject, so branches are tested in order and the first match wins. Unlisted
     * actions, and a RefreshOrder sent before any acquiring provider was opened, do nothing.
     */
    fun dispatch(action: SurchargeAction) {
        when {
            action is SurchargeAction.InitUI -> loadOrderPayment()
            action is SurchargeAction.OpenKaspi -> openKaspi(action.link)
            action is SurchargeAction.OpenKaspiDeeplink -> openKaspiDeeplink(action.providerId)
            action is SurchargeAction.OpenFastCash -> openFastCash(action.loanProvider)
            action is SurchargeAction.OpenPaymentAcquiring -> {
                openInternetAcquiring(action.providerId, action.providerService)
            }
            action is SurchargeAction.OpenRahmetService -> {
                openRahmet(action.providerId)
            }
            // Copying the mutable fields into locals lets the null checks smart-cast them. Passing
            // true re-checks payment without reopening the HTML page.
            action is SurchargeAction.RefreshOrder && internetAcquiringProviderService != null -> {
                val providerId = internetAcquiringProviderId
                val providerService: String? = internetAcquiringProviderService
                if (providerId != null && providerService != null) {
                    openInternetAcquiring(providerId, providerService, true)
                }
            }
        }
    }

    /**
     * Builds rows in a fixed order: price header, timer, then payment methods. Any row whose
     * source is null is skipped.
     */
    private fun generateItems(methods: List<OrderPayment.Methods>): List<DelegateAdapterItem> {
        val adapterItems = mutableListOf<DelegateAdapterItem>()

        orderPayment?.let {
            // The amount is truncated, not rounded: 12500.75 becomes "12500".
            val price = it.price.amount.toDouble()
            adapterItems.add(
                SurchargeOrderHeaderAdapterModel(
                    price.toInt().toString(),
                    surchargeDto.flights
                )
            )
        }

        // The timer row shows the remaining value formatted with the "d MMMM" pattern, along with
        // the raw value.
        remainingTime?.let { remainingTime ->
            adapterItems.add(
                PaymentTimerAdapterModel(
                    remainingTime.toDateString("d MMMM"),
                    remainingTime
                )
            )
        }

        // Loan organizations are left out of the list and are reached through OpenFastCash. The
        // flag is true only for InternetBanking, InternetBankingDeeplink and CashbackService; Kaspi
        // is paid by the surcharge bill's number.
        val paymentMethods = methods.filter { item ->
            item !is OrderPayment.Methods.LoanOrganization
        }.map { item ->
            PaymentMethodAdapterModel(
                item,
                item is OrderPayment.Methods.InternetBanking ||
                    item is OrderPayment.Methods.CashbackService ||
                    item is OrderPayment.Methods.InternetBankingDeeplink,
                orderPayment?.billNumber,
            )
        }

        adapterItems.addAll(paymentMethods)

        return adapterItems
    }

    /**
     * On success, the expiry and payment are stored before startTimer, which reads orderPayment.
     * On failure no timer starts and only the error is emitted.
     */
    private fun loadOrderPayment() {
        changeLoadingState(true)
        fetchSurchargeOrderPayment.invoke(surchargeDto.billId) { billResult ->
            billResult.fold(
                {
                    _surchargeState.value =
                        SurchargeState.Failure.PaymentApiError(it.exception.message)
                },
                {
                    remainingTime = it.expiresIn
                    orderPayment = it
                    startTimer()
                },
            )
            changeLoadingState(false)
        }
    }

    /**
     * Builds the loan form from the loaded payment and the chosen provider. The first call throws
     * NoSuchElementException if no loan option has selectedByDefault set.
     */
    private fun openFastCash(cash: OrderPayment.Methods.LoanOrganization.Provider.FastCash) {
        orderPayment?.let {
            _surchargeState.value = SurchargeState.FastCashOpened(
                OrderInfo(
                    billId = surchargeDto.billId,
                    orderId = surchargeDto.orderId,
                    billNumber = it.billNumber,
                    orderPrice = it.price.amount.toDouble().toInt(),
                    providerId = cash.providerId,
                    providerName = cash.title,
                    selectedOptionTerm = cash.loanOptions.first { it.selectedByDefault }.term,
                    insuranceRates = it.paymentMethods?.firstOrNull { loanMethod ->
                        loanMethod is OrderPayment.Methods.LoanOrganization
                    }?.let { loanOrganizationMethod ->
                        // Loan periods come from the chosen provider. If there is no
                        // LoanOrganization method, the list is empty.
                        cash.loanOptions.map { option ->
                            Pair(option.term, option.insuranceRate)
                        }
                    } ?: emptyList(),
                )
            )
        }
    }

    /**
     * Requests the acquiring HTML for the given provider. In checking mode a successful response
     * is ignored, so only BillPaid or an error reaches the UI.
     */
    private fun openInternetAcquiring(
        providerId: String,
        providerService: String,
        isPaymentCheckingEnabled: Boolean = false,
    ) {
        // Both fields are set together, so once the first provider is stored, later providers
        // never replace it.
        if (internetAcquiringProviderId == null && internetAcquiringProviderService == null) {
            internetAcquiringProviderService = providerService
            internetAcquiringProviderId = providerId
        }
        val billId = surchargeDto.billId
        val orderId = surchargeDto.orderId

        changeLoadingState(true)
        htmlInternetAcquiring.invoke(
            OrderAcquiringRequest(
                providerService,
                billId,
                orderId,
                providerId
            )
        ) { htmlResult ->
            htmlResult.fold(
                { error ->
                    _surchargeState.value = if (error.exception is PaidBillException) {
                        // A paid bill is reported as its own state rather than as an error, which
                        // lets a refresh detect completion.
                        SurchargeState.BillPaid
                    } else {
                        SurchargeState.Failure.GeneralError(error.exception.message)
                    }
                },
                { data ->
                    if (!isPaymentCheckingEnabled) {
                        _surchargeState.value = SurchargeState.InternetAcquiringOpened(data.html)
                    }
                },
            )
            changeLoadingState(false)
        }
    }

    /**
     * Makes no request; it hands the given link and the order id straight to the UI.
     */
    private fun openKaspi(link: String) {
        _surchargeState.value =
            SurchargeState.KaspiOpened(orderNumber = surchargeDto.orderId, link = link)
    }

    /**
     * Asks the Kaspi start use case for a link. Success is emitted as the same
     * PaymentServiceOpened state that Rahmet uses; only the failure type differs.
     */
    private fun openKaspiDeeplink(providerId: String) {
        changeLoadingState(true)
        startKaspi.invoke(
            PaymentKaspiRequest(
                billId = surchargeDto.billId,
                orderId = surchargeDto.orderId,
                providerId = providerId
            )
        ) { result ->
            result.fold(
                {
                    _surchargeState.value =
                        SurchargeState.Failure.KaspiStartError(it.exception.message)
                },
                {
                    _surchargeState.value =
                        SurchargeState.PaymentServiceOpened(it.link)
                }
            )
            changeLoadingState(false)
        }
    }

    /**
     * Same flow as openKaspiDeeplink, but with a RahmetRequest and RahmetStartError on failure.
     */
    private fun openRahmet(providerId: String) {
        changeLoadingState(true)
        startRahmet.invoke(
            params = RahmetRequest(
                billId = surchargeDto.billId,
                providerId = providerId,
                orderId = surchargeDto.orderId
            )
        ) { result ->
            result.fold(
                {
                    _surchargeState.value =
                        SurchargeState.Failure.RahmetStartError(it.exception.message)
                },
                {
                    _surchargeState.value =
                        SurchargeState.PaymentServiceOpened(it.link)
                }
            )
            changeLoadingState(false)
        }
    }

    /**
     * Runs in viewModelScope, so the countdown stops when the ViewModel is cleared. It uses
     * Dispatchers.IO, which is why it must use postValue: LiveData's setValue throws off the main
     * thread.
     */
    private fun startTimer() {
        orderPayment?.let { response ->
            val expiredAt = response.expiresIn
            viewModelScope.launch(Dispatchers.IO) {
                // Counts down once per second, then reports the order as expired
                for (i in expiredAt downTo 0) {
                    remainingTime = i
                    // postValue keeps only the latest pending value, so a main-thread setValue
                    // from another action can be overwritten by the next tick.
                    _surchargeState.postValue(SurchargeState.SubmitList(generateItems(response.paymentMethods)))
                    delay(1000)
                }
                // The expiry is reported as ErrorDetails carrying the bill id and the order id.
                _surchargeState.postValue(
                    SurchargeState.OrderHasExpired(
                        ErrorDetails(
                            apiUrl = "Order has expired",
                            outParams = response.billId,
                            inParams = surchargeDto.orderId,
                            xCorrelationId = "",
                            exception = Exception("Order has expired")
                        )
                    )
                )
            }
        }
    }
}
