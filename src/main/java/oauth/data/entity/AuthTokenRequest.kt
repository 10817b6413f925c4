/*
 * Plain holder of nonce, redirect URL, state and code, without serialization annotations.
 */
package oauth.data.entity

data class AuthTokenRequest(
    val nonce: String,
    val redirectUrl: String,
    val state: String,
    val code: String
)
