/*
 * Drives a loan-payment screen. The UI sends LoanAction values to dispatch, which loads the loan
 * offer for an order, records the chosen term and passenger identifier, starts scoring and then
 * fetches the scoring outcome. Each network step runs inside launch and publishes its outcome to
 * loanStateMutable, which the UI observes through loanState. loadFastCashInfo must succeed before
 * changeLoanTerm, startScoring or selectedTerm are used, because schedule and passengerIins start
 * empty and those members index into them. Failures from all three use cases go through
 * handleException, which turns them into LoanState values.
 */
package valnevik.com.kmm_payment.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.kmm_payment.presentation.action.LoanAction
import valnevik.com.kmm_payment.presentation.model.OrderInfo
import valnevik.com.kmm_payment.presentation.model.orderInfoToLoanRequestMapper
import valnevik.com.kmm_payment.presentation.result.ErrorMessage
import valnevik.com.kmm_payment.presentation.result.LoanState

import com.valnevik.R
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import exceptions.model.ErrorDetails

import java.io.IOException

import kotlinx.coroutines.launch

import loan.fastcash.data.entity.FastCashScoringRequest
import loan.fastcash.data.exception.LoanApiException
import loan.fastcash.domain.model.LoanInfo
import loan.fastcash.domain.model.LoanStatus
import loan.fastcash.domain.usecase.FetchFastCashScoringResult
import loan.fastcash.domain.usecase.StartFastCashProcessing
import loan.fastcash.domain.usecase.StartFastCashScoring

/**
 * orderInfo supplies both the initial loan request and the bill, order and provider ids sent with
 * scoring.
 */
class LoanPaymentViewModel(
    private val orderInfo: OrderInfo,
    private val startFastCashProcessing: StartFastCashProcessing,
    private val startFastCashScoring: StartFastCashScoring,
    private val fetchFastCashScoringResult: FetchFastCashScoringResult,
) : SuspendableViewModel() {

    private val loanStateMutable: MutableLiveData<LoanState> = MutableLiveData()

    val loanState: LiveData<LoanState> = loanStateMutable

    /**
     * Indices into passengerIins and schedule, both starting at 0. Nothing here checks their
     * bounds.
     */
    private var selectedIinIndex = 0
    private var selectedTermIndex = 0

    private var schedule: List<LoanInfo> = emptyList()
    /**
     * Mutable because checkResult removes the identifier of each rejected person, narrowing the
     * choices for the next scoring attempt.
     */
    private var passengerIins = mutableListOf<String>()

    /**
     * Valid only once schedule holds an entry at selectedTermIndex.
     */
    val selectedTerm: LoanInfo
        get() = schedule[selectedTermIndex]

    fun dispatch(action: LoanAction) {
        when (action) {
            is LoanAction.LoadFastCashInfo -> loadFastCashInfo()

            is LoanAction.ChangeIin -> changeIin(action.iinIndex)

            is LoanAction.ChangeTerm -> changeLoanTerm(action.termIndex)

            is LoanAction.StartScoring -> startScoring(action.phoneNumber)
        }
    }

    fun loadFastCashInfo() {
        launch {
            // fold sends a failure to handleException and runs the block below on success.
            startFastCashProcessing(orderInfoToLoanRequestMapper(orderInfo)) { result ->
                result.fold(::handleException) { fastCashInfo ->
                    schedule = fastCashInfo.loanSegmentList
                    passengerIins = fastCashInfo.loanPassengerList.map { it.personId }.toMutableList()


                    // With no earlier scoring result, the offer is simply shown as loaded.
                    if (fastCashInfo.fastCashResult == null) {
                        loanStateMutable.value = LoanState.FastCashInfoLoaded(fastCashInfo)
                        return@fold
                    }

                    // Preselects the term whose segment matches the earlier result. For example,
                    // with segments A, B and C and a result for B, the index is 1.
                    selectedTermIndex =
                        schedule.indexOfFirst { it.segment == fastCashInfo.fastCashResult!!.segment }

                    // An unmatched segment gives -1, so the first term is used instead.
                    if (selectedTermIndex == -1) selectedTermIndex = 0

                    when (fastCashInfo.fastCashResult?.loanStatus) {
                        LoanStatus.APPROVED -> {
                            loanStateMutable.value = LoanState.Approved(
                                fastCashInfo = fastCashInfo,
                                loanInfo = schedule[selectedTermIndex],
                                url = fastCashInfo.fastCashResult!!.url!!
                            )
                            return@fold
                        }
                        // On rejection, any identifiers left in passengerIins send the UI back to
                        // the loaded state so another person can be tried. Rejected is shown only
                        // when the list is empty.
                        LoanStatus.REJECTED -> {
                            if (fastCashInfo.fastCashResult != null) {
                                val loanState =
                                    if (passengerIins.isNotEmpty())
                                        LoanState.FastCashInfoLoaded(fastCashInfo)
                                    else {
                                        LoanState.Rejected(
                                            fastCashInfo = fastCashInfo,
                                            loanInfo = schedule[selectedTermIndex],
                                            reason = fastCashInfo.fastCashResult?.rejectReason,
                                            iins = passengerIins
                                        )
                                    }
                                loanStateMutable.value = loanState
                            }
                            return@fold
                        }
                        else -> {}
                    }

                    // Reached for statuses other than APPROVED or REJECTED.
                    loanStateMutable.value = LoanState.FastCashInfoLoaded(fastCashInfo)
                }
            }
        }
    }

    fun startScoring(phoneNumber: String) {
        launch {
            // Combines the order ids with the segment of the selected term and the selected
            // identifier, so both lists must already be loaded.
            val request = FastCashScoringRequest(
                orderInfo.billId,
                orderInfo.orderId,
                orderInfo.providerId,
                schedule[selectedTermIndex].segment,
                passengerIins[selectedIinIndex],
                phoneNumber
            )

            startFastCashScoring(request) { result ->
                result.fold(::handleException) {
                    // The orderId from the scoring response is used as the id for fetching the
                    // scoring result.
                    checkResult(it.orderId)
                }
            }
        }
    }

    fun handleException(exceptionDetails: ErrorDetails) {
        when (val exception = exceptionDetails.exception) {
            is IOException -> loanStateMutable.value = LoanState.Timeout

            is LoanApiException -> {
                // Only the first error in the response is inspected.
                val code = exception.response.errors.firstOrNull()?.code

                // A code counts as known when Code.create returns a value. The bill-paid code maps
                // to a resource message, and every other known code maps to ServerError.
                if (code != null && LoanApiException.Code.create(code) != null) {
                    loanStateMutable.value = when {
                        LoanApiException.Code.create(code) == LoanApiException.Code.CODE_BILL_IS_PAYED ->
                            LoanState.Error(ErrorMessage.ResourceMessage(R.string.bill_already_paid))
                        else -> LoanState.ServerError
                    }
                } else {
                    // A missing or unrecognised code shows the first error's message, which may be
                    // null.
                    loanStateMutable.value =
                        LoanState.FastcashError(exception.response.errors.firstOrNull()?.message)
                }
            }

            else -> loanStateMutable.value = LoanState.ServerError
        }
    }

    /**
     * The index is stored and used without a range check against schedule.
     */
    fun changeLoanTerm(newLoanTermIndex: Int) {
        selectedTermIndex = newLoanTermIndex
        loanStateMutable.value = LoanState.LoanTermChanged(schedule[newLoanTermIndex])
    }

    /**
     * Only records the choice. It is read by the next startScoring call.
     */
    fun changeIin(newIinIndex: Int) {
        selectedIinIndex = newIinIndex
    }

    fun checkResult(scoringId: String) {
        launch {
            fetchFastCashScoringResult(scoringId) { result ->
                result.fold(::handleException) { fastCashScoringResult ->

                    when (fastCashScoringResult.loanStatus) {
                        // Unlike the Approved state built in loadFastCashInfo, this one is built
                        // without fastCashInfo.
                        LoanStatus.APPROVED -> {
                            loanStateMutable.value = LoanState.Approved(
                                loanInfo = selectedTerm,
                                url = fastCashScoringResult.url!!
                            )
                        }
                        else -> {
                            // Removes the scored person from the choices. For example, ["1", "2"]
                            // with a rejection for "1" leaves ["2"].
                            passengerIins.remove(fastCashScoringResult.personId)
                            loanStateMutable.value = LoanState.Rejected(
                                loanInfo = selectedTerm,
                                reason = fastCashScoringResult.rejectReason,
                                iins = passengerIins
                            )
                        }
                    }
                }
            }
        }
    }
}
