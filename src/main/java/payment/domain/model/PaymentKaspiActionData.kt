/*
 * Wraps a single link string as an immutable value type.
 */
package payment.domain.model

data class PaymentKaspiActionData(val link: String)
