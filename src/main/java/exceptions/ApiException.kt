package exceptions

/**
 * A back-end error answer; the message joins the messages of its errors with ", ".
 */
class ApiException(val response: ErrorResponse) : Exception() {
    override val message: String
        get() = response.errors.joinToString(transform = { it.message.toString() })
}
