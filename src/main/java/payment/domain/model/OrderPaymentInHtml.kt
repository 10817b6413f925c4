/*
 * Wraps an HTML string as a value with data-class equality.
 */
package payment.domain.model

data class OrderPaymentInHtml(val html: String)
