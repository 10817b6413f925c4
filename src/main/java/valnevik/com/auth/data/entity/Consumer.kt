/*
 * Serializable consumer record whose fields are all optional and default to null.
 */
package valnevik.com.auth.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Consumer(
    val name: String? = null,
    val tags: String? = null,
    val features: String? = null
)
