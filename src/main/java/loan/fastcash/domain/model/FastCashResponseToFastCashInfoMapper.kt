/*
 * Converts a FastCashResponse into FastCashInfo, building the passenger list, the loan segments
 * and an optional nested scoring result. Both mappers are function-typed values with a receiver,
 * so they are called on the source object.
 */
package loan.fastcash.domain.model

import loan.fastcash.data.entity.FastCashOrder
import loan.fastcash.data.entity.FastCashResponse

/**
 * Passengers come from passengerData when it is non-null, otherwise from personIdsList with empty
 * names; distinct drops only fully equal entries, then sorting is by personId string order.
 */
val fastCashResponseToFastCashInfoMapper: FastCashResponse.() -> FastCashInfo = {
    val loanPassengerList = passengerData?.map {
        // passengerData is keyed by person id.
        LoanPassenger(
            personId = it.key,
            firstName = it.value.firstName,
            lastName = it.value.lastName
        )
    } ?: personIdsList.map { LoanPassenger(it, "", "") }
    val sortedPassengerList = loanPassengerList
        .distinct()
        .sortedBy { it.personId }

    FastCashInfo(
        fastCashResult = fastCashOrder?.let { fastCashOrderToFastCashResultMapper(it) },
        loanPassengerList = ArrayList(sortedPassengerList),
        loanSegmentList = scheduleList.map {
            // Unknown type strings become LOAN; overpaymentAmount is truncated toward zero, so
            // 1500.75 becomes 1500.
            LoanInfo(
                segment = it.segment,
                price = it.amount,
                loanType = LoanType.create(it.type),
                isSelectedSegment = it.default,
                overpaymentAmount = it.overpaymentAmount.toDouble().toInt()
            )
        }
    )
}

/**
 * scoringId becomes orderId; unknown status or payment type strings fall back to NEW and LOAN.
 */
val fastCashOrderToFastCashResultMapper: FastCashOrder.() -> FastCashResult = {
    FastCashResult(
        orderId = scoringId,
        personId = personId,
        loanStatus = LoanStatus.create(loanStatus),
        phoneNumber = phoneNumber,
        segment = segment,
        loanType = LoanType.create(paymentType),
        url = url,
        rejectReason = rejectReason
    )
}
