/*
 * Immutable pair of a nonce and a redirect URL, without a serialization annotation.
 */
package oauth.data.entity

data class AuthInitRequest(
    val nonce: String,
    val redirectUrl: String
)
