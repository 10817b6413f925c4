/*
 * Serializable payload nesting optional consumer and user records.
 */
package valnevik.com.auth.data.entity

import kotlinx.serialization.Serializable

/**
 * Absent fields decode as null, except exp, which becomes 0.0.
 */
@Serializable
data class Payload(
    val iss: String? = null,
    val iat: String? = null,
    val exp: Double = 0.0,
    val consumer: Consumer? = null,
    val jti: String? = null,
    val user: User? = null
)
