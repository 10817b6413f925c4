/*
 * Holds one flight alert decoded with kotlinx.serialization: a level, a code, and an unsuffixed
 * title and message plus ru, kz and en variants.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or defaulted, so decoding fails if any of the ten keys, including the
 * snake_case SerialName ones, is missing or null.
 */
@Serializable
data class FlightAlerts(
    val level: String,
    val code: String,
    val title: String,
    val message: String,
    @SerialName("title_ru") val titleRu: String,
    @SerialName("message_ru") val messageRu: String,
    @SerialName("title_kz") val titleKz: String,
    @SerialName("message_kz") val messageKz: String,
    @SerialName("title_en") val titleEn: String,
    @SerialName("message_en") val messageEn: String
)
