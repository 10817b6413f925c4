/*
 * Checks the instalment and loan arithmetic of calculateAnnuityAmount and calculateOverpayment on
 * a price string, and configureAnnuityRate at a zero rate.
 */
package payment.domain.model

import base.Price
import payment.data.entity.PaymentMethodsResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class LoanOptionsTest {

    @Test
    fun installmentSplitsThePriceWithInsuranceEvenly() {
        // Ten months with no interest and a 0.01 insurance rate: 100000 × 1.01 / 10 = 10100 a
        // month, and an overpayment of 1000.
        val option = PaymentMethodsResponse.LoanOption("10", 0.0, 0.01, true)

        assertEquals(10100, "100000".calculateAnnuityAmount(option))
        assertEquals(1000, "100000".calculateOverpayment(option))
    }

    @Test
    fun loanAddsMonthlyInterestToTheAnnuity() {
        val option = PaymentMethodsResponse.LoanOption("12", 0.24, 0.0, false)

        // 100000 at 2% a month over 12 months
        assertEquals(9456, "100000".calculateAnnuityAmount(option))
        // The overpayment is 9456 × 12 − 100000 = 113472 − 100000 = 13472.
        assertEquals(13472, "100000".calculateOverpayment(option))
        // At a zero rate the annuity factor is plainly 1/12, an even split over twelve months.
        assertEquals(1.0 / 12, configureAnnuityRate(0.0, 12), 1e-12)
    }
}
