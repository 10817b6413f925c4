/*
 * Turns refund modal data and exchange surcharge actions into the shared ApplicationCalculation
 * model. The refund mapper copies every field and maps all three item lists. The exchange mapper
 * fills only the total and the calculations, leaves the other lists empty, and sets isExchange.
 * JvmName fixes the Java-facing class name for these top-level values.
 */
@file:JvmName("ApplicationCalculationKt")

package valnevik.com.kmm_cabinet.refund.presentation.model

import exchange.domain.model.ExchangeStatus
import refund.domain.model.RefundStatus

val refundApplicationCalculationMapper: (RefundStatus.Status.ModalData) -> ApplicationCalculation = {
    ApplicationCalculation(
        isVoucher = it.isVoucher,
        totalRefundableAmount = it.totalRefundableAmount,
        refundServiceFee = it.refundServiceFee,
        passengers = it.passengers.map(refundCalculationItemMapper),
        calculations = it.calculations.map(refundCalculationItemMapper),
        surcharge = it.surcharge.map(refundCalculationItemMapper),
        isExchange = false,
    )
}

/**
 * The fee argument is omitted, so refundServiceFee keeps its null default, and the total is
 * narrowed with toInt().
 */
val exchangeApplicationCalculationMapper: (ExchangeStatus.Action.SurchargeAction) -> ApplicationCalculation = {
    ApplicationCalculation(
        isVoucher = false,
        totalRefundableAmount = it.total.toInt(),
        passengers = listOf(),
        calculations = it.items.map(exchangeCalculationItemMapper),
        surcharge = emptyList(),
        isExchange = true,
    )
}

private val refundCalculationItemMapper: (RefundStatus.Status.ModalData.Item) -> ApplicationCalculation.Item = {
    ApplicationCalculation.Item(
        title = it.title,
        value = it.value,
        type = it.type,
        count = it.count,
    )
}

/**
 * The amount is narrowed with toInt(), and type is set to an empty string while count is copied
 * unchanged.
 */
private val exchangeCalculationItemMapper: (ExchangeStatus.Action.ExchangeSurcharge) -> ApplicationCalculation.Item = {
    ApplicationCalculation.Item(
        title = it.title,
        value = it.amount.toInt(),
        type = "",
        count = it.count,
    )
}
