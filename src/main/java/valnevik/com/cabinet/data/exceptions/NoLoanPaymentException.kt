/*
 * Runtime exception with an optional message, which it exposes through message.
 */
package valnevik.com.cabinet.data.exceptions

class NoLoanPaymentException(override val message: String? = null) : RuntimeException(message)
