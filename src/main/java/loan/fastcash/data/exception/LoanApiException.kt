/*
 * Wraps a serializable server error response as an exception and maps known error code strings to
 * enum constants. The message text is built from every error in the response, and Code.create
 * turns a raw code string into a constant, giving null for unknown codes instead of throwing.
 */
package loan.fastcash.data.exception

import exceptions.ErrorResponse

import kotlinx.serialization.Serializable

@Serializable
data class LoanApiException(
    val response: ErrorResponse,
) : Exception() {
    /**
     * Recomputed on each access by joining each error's message with the default ", " separator;
     * an empty error list gives an empty string.
     */
    override val message: String
        get() = response.errors.joinToString(transform = { it.message.toString() })

    enum class Code(val code: String) {
        CODE_BILL_IS_PAYED("bill_is_paid"),
        CODE_BILL_IS_EXPIRED("bill_is_expired"),
        CODE_FAST_CASH_ORDER_NOT_FOUND("fastcash_order_not_found"),
        CODE_PERSON_IDS_ARE_INVALID("iins_are_invalid"),
        CODE_AMOUNT_IS_INVALID("amount_is_invalid"),
        CODE_SCHEDULE_IS_EMPTY("schedule_is_empty"),
        CODE_EMPTY_URL("back_end_empty_url_sending");

        companion object {
            /**
             * Exact, case-sensitive match on the code string, so "bill_is_paid" gives
             * CODE_BILL_IS_PAYED while "BILL_IS_PAID" gives null.
             */
            fun create(value: String) = when (value) {
                CODE_BILL_IS_PAYED.code -> CODE_BILL_IS_PAYED
                CODE_BILL_IS_EXPIRED.code -> CODE_BILL_IS_EXPIRED
                CODE_FAST_CASH_ORDER_NOT_FOUND.code -> CODE_FAST_CASH_ORDER_NOT_FOUND
                CODE_PERSON_IDS_ARE_INVALID.code -> CODE_PERSON_IDS_ARE_INVALID
                CODE_AMOUNT_IS_INVALID.code -> CODE_AMOUNT_IS_INVALID
                CODE_SCHEDULE_IS_EMPTY.code -> CODE_SCHEDULE_IS_EMPTY
                CODE_EMPTY_URL.code -> CODE_EMPTY_URL
                else -> null
            }
        }
    }
}
