/*
 * Describes a serializable error body made of a list of Error entries; each entry field is
 * optional and defaults to null, except title, which defaults to an empty string.
 */
package exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse (
    val errors: List<Error>
) {
    @Serializable
    data class Error (
        val scope: String? = null,
        val message: String? = null,
        val code: String? = null,
        val timeout: Int? = null,
        val property: String? = null,
        @SerialName("order_id")
        val orderId: String? = null,
        val title: String? = ""
    )
}
