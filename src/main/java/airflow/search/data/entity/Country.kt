/*
 * Describes a country for kotlinx.serialization, mapping snake_case JSON keys such as iso_code
 * onto Kotlin properties; every field except name defaults to null when absent.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if the name key is missing, since name has no default.
 */
@Serializable
data class Country (
    @SerialName ("iso_code")
    val isoCode: String? = null,
    val name: String,
    @SerialName ("name_en")
    val nameInEnglish: String? = null,
    @SerialName ("name_kk")
    val nameInKazakh: String? = null,
    @SerialName ("name_ru")
    val nameInRussian: String? = null,
    // Serialized and compared, but has no public getter
    @SerialName ("phone_code")
    private val phoneCode: String? = null,
)
