/*
 * Carries the refund, total and commission amounts as plain integers.
 */
package valnevik.com.railways.refunds.sum.data

class RefundCalculationModel(
    val refundSum: Int,
    val totalSum: Int,
    val commissionFee: Int
)
