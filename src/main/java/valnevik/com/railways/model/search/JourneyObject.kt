package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * Поездка
 *
 * @property journey Поездка
 */
data class JourneyObject(
    @SerializedName("journey")
    val journey: Journey? = null
)
