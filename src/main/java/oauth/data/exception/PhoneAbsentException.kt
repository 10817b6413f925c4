/*
 * Exception whose message is supplied by the caller and overrides Exception's own message.
 */
package oauth.data.exception

class PhoneAbsentException(
    override val message: String,
    scope: String,
) : Exception()
