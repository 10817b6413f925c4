/*
 * Exception type whose constructor takes an ErrorResponse and passes no message or cause to
 * Exception.
 */
package payment.data.exception

import exceptions.ErrorResponse

class PaidBillException(response: ErrorResponse) : Exception()
