/*
 * Airport record decoded by kotlinx.serialization, with its nested city, coordinates, timezone and
 * names in several languages.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the input; the renamed optional keys decode to null
 * when missing.
 */
@Serializable
data class AirportsData(
    val city: CitiesData,
    val iata: String,
    @SerialName("iata_code") val iataCode: String? = null,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    @SerialName("name_en") val nameInEnglish: String? = null,
    @SerialName("name_kk") val nameInKazakh: String? = null,
    @SerialName("name_ru") val nameInRussian: String? = null,
    val timezone: String,
    val type: String
)
