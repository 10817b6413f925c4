/*
 * Describes a city decoded from JSON; only country, iata and name must be present, and the other
 * fields take their defaults.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Alternative cities nest further CitiesData values and default to an empty list, not null, when
 * the key is missing.
 */
@Serializable
data class CitiesData(
  val country: Country,
  val iata: String,
  @SerialName("iata_code")
  val iataCode: String? = null,
  val name: String,
  @SerialName("name_en")
  val nameInEnglish: String? = null,
  @SerialName("name_kk")
  val nameInKazakh: String? = null,
  @SerialName("name_ru")
  val nameInRussian: String? = null,
  @SerialName("alternative_cities")
  val alternativeCities: List<CitiesData>? = emptyList(),
  val distance: Double? = null)
