/*
 * Describes one order product passenger as read from snake_case JSON through
 * kotlinx.serialization, with the document and citizenship nested as their own types.
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only fullName may be absent at this level; any other missing key makes decoding fail.
 */
@Serializable
data class ProductPassengerData(
    val dob: String,
    val idx: Int,
    val type: String,
    val gender: String,
    val prefix: String,
    val document: Document,

    @SerialName("full_name")
    val fullName: String? = null,

    @SerialName("last_name")
    val lastName: String,

    @SerialName("first_name")
    val firstName: String,

    val citizenship: Citizenship,

    @SerialName("prefixed_full_name")
    val prefixedFullName: String,
) {

    /**
     * expiresAt decodes as null when the key is absent.
     */
    @Serializable
    data class Document(
        val type: String,
        val number: String,

        @SerialName("expires_at")
        val expiresAt: String? = null
    )

    @Serializable
    data class Citizenship(
        val code: String,

        @SerialName("code_alpha_3")
        val codeAlpha3: String
    )
}
