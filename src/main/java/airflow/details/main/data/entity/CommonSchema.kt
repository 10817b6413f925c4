/*
 * Describes the rules for a value, such as type, length, range and allowed entries, and is decoded
 * with kotlinx.serialization.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, except validators and allowed, which default to empty lists.
 */
@Serializable
data class CommonSchema(
    val type: String? = null,
    val required: Boolean? = null,
    val empty: Boolean? = null,
    val validators: List<String?>? = emptyList(),
    val schema: Schema? = null,
    val regex: String? = null,
    val coerce: String? = null,
    val nullable: Boolean? = null,
    @SerialName("minlength")
    val minLength: Int? = null,
    @SerialName("maxlength")
    val maxLength: Int? = null,
    val allowed: List<String?>? = emptyList(),
    val min: Int? = null,
    val max: Int? = null
) {
    /**
     * Phone and email entries reuse CommonSchema, so rules can nest recursively.
     */
    @Serializable
    data class Schema(
        val phone: CommonSchema? = null,
        val email: CommonSchema? = null
    )
}
