/*
 * Holds a token pair, its lifetime value and a validity flag.
 */
package authentication.consumer.domain.model

data class TokenData(
    val token: String?,
    val refreshToken: String?,
    val expiresIn: Double,
    val isValid: Boolean
)
