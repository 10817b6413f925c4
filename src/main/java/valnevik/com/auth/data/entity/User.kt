/*
 * Serializable user record; both fields decode to null when missing from the input.
 */
package valnevik.com.auth.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String? = null,
    val username: String? = null
)
