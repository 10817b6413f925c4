/*
 * Serializable passenger name pair, mapped to the snake_case JSON keys first_name and last_name.
 */
package loan.fastcash.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerValue(
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
)
