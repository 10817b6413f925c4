/*
 * Exception carrying a mutable, nullable message and a mutable integer timeout.
 */
package authentication.choco.data.exception

data class RateLimitingException(
    override var message: String?,
    var timeout: Int
) : Exception()
