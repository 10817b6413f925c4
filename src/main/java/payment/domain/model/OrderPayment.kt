package payment.domain.model

import kotlin.math.pow
import kotlin.math.round
import payment.data.entity.PaymentMethodsResponse

/**
 * Receiver is the sale price; non-numeric text throws NumberFormatException.
 */
fun String.calculateAnnuityAmount(options: PaymentMethodsResponse.LoanOption): Int {
    val salePrice = this
    return with(options) {
        val insurance = salePrice.toDouble() * insuranceRate
        val amount = salePrice.toDouble() + insurance
        // E.g. price 100000, insurance 0.01, zero rate, 10 months: 101000 / 10 = 10100.
        round(configureAnnuityRate(interestRate, term.toInt()) * amount).toInt()
    }
}

fun String.calculateOverpayment(options: PaymentMethodsResponse.LoanOption): Int {
    val salePrice = this
    return with(options) {
        val annuityAmount = salePrice.calculateAnnuityAmount(this)
        (annuityAmount * term.toInt() - salePrice.toDouble()).toInt()
    }
}

// Annuity coefficient; without interest the amount is split evenly over the months.
fun configureAnnuityRate(annualRate: Double, monthCount: Int): Double {
    val monthlyRate: Double
    val divisor: Double
    // At rate zero the divisor would become 1 - 1 = 0.
    if (annualRate != 0.00) {
        monthlyRate = annualRate / 12
        divisor =
            (1.00 - (1.00 / (1.00 + monthlyRate).pow(monthCount)))
    } else {
        monthlyRate = 1.00
        divisor = monthCount.toDouble()
    }
    return monthlyRate / divisor
}
