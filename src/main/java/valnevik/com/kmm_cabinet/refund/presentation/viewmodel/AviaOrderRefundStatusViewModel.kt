/*
 * Backs a refund status screen: it loads a refund's status through a use case, turns it into list
 * items, and publishes every result as a RefundStatusState on a single LiveData. The screen drives
 * it through dispatch. The loaded RefundStatus and the bill id taken from the confirmation
 * response are shared between calls: confirmRefund stores the bill id and reads the loaded status,
 * and paySurcharge needs both to build its SurchargeDto. A successful cancel or confirm reloads
 * the status, so the list is refreshed after each change.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundButtonModel
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundStatusAdapterModel
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundStatusHeaderAdapterModel
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundVoucherAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import orders.domain.model.ApplicationStatus

import refund.domain.model.RefundStatus
import refund.domain.params.ServiceStatusParams
import refund.domain.usecase.CancelRefundDataUseCase
import refund.domain.usecase.ConfirmRefundDataUseCase
import refund.domain.usecase.LoadRefundStatusUseCase

class AviaOrderRefundStatusViewModel(
    private val orderId: String,
    private val productId: String,
    private val refundId: String,
    private val loadRefundStatus: LoadRefundStatusUseCase,
    private val confirmRefundData: ConfirmRefundDataUseCase,
    private val cancelRefundData: CancelRefundDataUseCase
) : ViewModel() {

    /**
     * Written with value, which LiveData allows only on the main thread, so the use case callbacks
     * must deliver there.
     */
    private val _refundStatusState = MutableLiveData<RefundStatusState>()

    /**
     * Stays null until the first successful load, and keeps the old data when a later load fails.
     */
    private var refundStatus: RefundStatus? = null
    /**
     * Set only from a confirmation response that carries a url, and never cleared afterwards.
     */
    private var surchargeBillId: String? = null

    val refundStatusState: LiveData<RefundStatusState>
        get() = _refundStatusState

    // The bill id is the last path segment of the confirmation URL
    private fun String.extractBillId() = split("/").lastOrNull()

    /**
     * The only public entry besides loadRefundStatus. Confirming routes on the status of the
     * tapped item, not on the refund's current status.
     */
    fun dispatch(action: RefundStatusAction) {
        when (action) {
            is RefundStatusAction.LoadRefundStatus -> loadRefundStatus(action.fromSwipe)
            is RefundStatusAction.CancelRefund -> cancelRefund()
            is RefundStatusAction.ConfirmAction -> confirmAction(action.item.status)
        }
    }

    /**
     * A swipe load emits no LoadingState at either end. A normal load wraps the result in
     * LoadingState(true) and LoadingState(false).
     */
    fun loadRefundStatus(fromSwipe: Boolean = false) {
        if (!fromSwipe) changeLoadingState(true)
        val params = ServiceStatusParams(orderId, productId, refundId)
        loadRefundStatus(params) {
            it.fold({ failure ->
                _refundStatusState.value = RefundStatusState.Error(failure.exception.message)
            }) { data ->
                refundStatus = data
                constructUI()
            }
            // This runs after Error or SubmitList is set. A LiveData observer that subscribes
            // later only gets the latest value, so it sees the LoadingState and not the result.
            if (!fromSwipe) changeLoadingState(false)
        }
    }

    private fun cancelRefund() {
        changeLoadingState(true)

        val params = ServiceStatusParams(orderId, productId, refundId)
        cancelRefundData(params) {
            // The loader is hidden before the result is handled. On success, loadRefundStatus
            // shows it again right away.
            changeLoadingState(false)
            it.fold({
                _refundStatusState.value = RefundStatusState.CancelError(it.exception.message)
            }) {
                loadRefundStatus()
            }
        }
    }

    private fun confirmRefund() {
        changeLoadingState(true)

        val params = ServiceStatusParams(orderId, productId, refundId)
        confirmRefundData(params) {
            changeLoadingState(false)
            it.fold({ failure ->
                _refundStatusState.value = RefundStatusState.ConfirmError(failure.exception.message)
            }) { response ->
                response.url?.let { url -> surchargeBillId = url.extractBillId() }
                // With a bill id, any voucher status, not just the current one, sends the flow to
                // surcharge payment; otherwise the status is reloaded. Nothing happens if no status
                // was loaded yet.
                refundStatus?.also {
                    when {
                        surchargeBillId != null && it.statuses.any { status ->
                            status.modalData?.isVoucher == true
                        } -> paySurcharge()
                        else -> loadRefundStatus()
                    }
                }
            }
        }
    }

    private fun changeLoadingState(needDisplay: Boolean) {
        _refundStatusState.value = RefundStatusState.LoadingState(needDisplay)
    }

    /**
     * With no bill id, this first starts a confirmation and then does nothing else here. In that
     * case PaySurcharge is emitted later, from confirmRefund's callback, once the bill id has been
     * stored.
     */
    private fun paySurcharge() {
        if (surchargeBillId == null) confirmRefund()
        refundStatus?.also {
            surchargeBillId?.also { billId ->
                val totalSurchargeAmount = it.statuses.find {
                    it.status in listOf(ApplicationStatus.CALCULATED, ApplicationStatus.PAID_WAIT)
                }?.modalData?.surcharge?.find { it.type == "bold" }?.value
                _refundStatusState.value = RefundStatusState.PaySurcharge(
                    SurchargeDto(
                        orderId,
                        billId,
                        it.displayId,
                        it.booking.flights.map {
                            SurchargeDto.Flight(
                                departureLocation = it.origin.cityName,
                                arrivalLocation = it.destination.cityName,
                                departureTime = it.origin.atDate,
                                arrivalTime = it.destination.atDate,
                                reversedIcon = it.reversedIcon,
                                duration = SurchargeDto.Flight.Duration(
                                    totalDuration = it.travelDuration.totalDuration,
                                    days = it.travelDuration.days,
                                    hours = it.travelDuration.hours,
                                    minutes = it.travelDuration.minutes
                                ),
                                stops = it.totalTransferCount
                            )
                        },
                        price = totalSurchargeAmount
                    )
                )
            }
        }
    }

    /**
     * CALCULATED needs confirmation before payment. PAID_WAIT goes straight to payment. CANCELLED
     * and EXPIRED ask the screen to request the refund again. Any other status is ignored.
     */
    private fun confirmAction(status: ApplicationStatus) {
        when (status) {
            ApplicationStatus.CALCULATED -> confirmRefund()
            ApplicationStatus.PAID_WAIT -> paySurcharge()
            ApplicationStatus.CANCELLED,
            ApplicationStatus.EXPIRED -> _refundStatusState.value = RefundStatusState.RefundedAgain
            else -> Unit
        }
    }

    /**
     * The flag is true only when the current status is REFUNDED, COMMITTED or COMMITTED_VOUCHER.
     */
    private fun constructUI() {
        if (refundStatus != null) {
            _refundStatusState.value =
                RefundStatusState.SubmitList(
                    generateRefundItems(),
                    refundStatus!!.displayId,
                    listOf(
                        ApplicationStatus.REFUNDED,
                        ApplicationStatus.COMMITTED,
                        ApplicationStatus.COMMITTED_VOUCHER
                    ).contains(refundStatus!!.currentStatus)
                )
        }
    }

    /**
     * Items are built in a fixed order: voucher item, header, status list, cancel button. A
     * voucher current status with possibleToCancel gives 4 items, and a plain status without
     * cancel gives 2. The list is empty while no status is loaded.
     */
    private fun generateRefundItems(): ArrayList<DelegateAdapterItem> {
        val items = arrayListOf<DelegateAdapterItem>()
        if (refundStatus != null) {
            // The voucher item depends only on the status entry that matches currentStatus. If no
            // entry matches, the voucher item is left out.
            val currentInfo = refundStatus!!.statuses.find { it.status == refundStatus!!.currentStatus }

            currentInfo?.apply {
                if (this.modalData?.isVoucher == true) {
                    items.add(AviaOrderRefundVoucherAdapterModel())
                }
            }

            items.add(
                AviaOrderRefundStatusHeaderAdapterModel(
                    statuses = refundStatus!!.statuses,
                    currentStatus = refundStatus!!.currentStatus,
                    possibleToRequestAgain = refundStatus!!.possibleToRequestAgain
                )
            )
            items.add(
                AviaOrderRefundStatusAdapterModel(
                    statuses = refundStatus!!.statuses,
                    currentStatus = refundStatus!!.currentStatus
                )
            )
            if (refundStatus!!.possibleToCancel) {
                items.add(AviaOrderRefundButtonModel())
            }
        }
        return items
    }
}
