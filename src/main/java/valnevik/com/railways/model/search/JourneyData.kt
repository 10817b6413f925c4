package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * Ответ на запрос о наличии проездов
 *
 * @property roundtripOriginDestination Направление обратного пути
 * @property journeys Поездки
 * @property roundtripJourneys Поездки обратного пути
 * @property roundtripNearbyDates Ближайшие даты обратного пути
 */
data class JourneyData(
    @SerializedName("roundtripOriginDestination")
    val roundtripOriginDestination: OriginDestination?,
    @SerializedName("journeys")
    val journeys: List<JourneyObject>?,
    @SerializedName("roundtripJourneys")
    val roundtripJourneys: List<JourneyObject>?,
    @SerializedName("roundtripNearbyDates")
    val roundtripNearbyDates: List<NearbyDate>? = null
)
