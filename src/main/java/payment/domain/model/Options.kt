/*
 * Immutable loan option values with data-class equality, hashing and copy.
 */
package payment.domain.model

data class Options(
    val term: Int,
    val interestRate: Double,
    val insuranceRate: Double,
    val annuityPaymentAmount: Int,
    val overpayingAmount: Int,
    val selectedByDefault: Boolean
)
