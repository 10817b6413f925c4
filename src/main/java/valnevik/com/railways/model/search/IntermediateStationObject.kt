package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * Промежуточная станция
 *
 * @property intermediateStation Промежуточная станция
 */
data class IntermediateStationObject(
    @SerializedName("intermediateStation")
    val intermediateStation: IntermediateStation
)
