/*
 * Serializable airline record with an IATA code, a name and optional localized names under
 * snake_case JSON keys.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null, so JSON lacking those keys still decodes.
 */
@Serializable
data class AirlinesData(
    val iata: String,
    @SerialName("iata_code") val iataCode: String? = null,
    val name: String,
    @SerialName("name_en") val nameInEnglish: String? = null,
    @SerialName("name_kk") val nameInKazakh: String? = null,
    @SerialName("name_ru") val nameInRussian: String? = null,
)
