package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * Данные о проезде
 *
 * @property fareOffer Данные о проезде
 */
data class FareOfferObject(
    @SerializedName("fareOffer")
    val fareOffer: FareOffer? = null
)
