package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * Реквизиты массива с объектами поездов с данными о проезде
 *
 * @property journeys Массив с объектами поездов - [FareOfferJourneyObject]
 */
data class FareOfferData(
    @SerializedName("journeys")
    val journeys: List<FareOfferJourneyObject>? = null
)
