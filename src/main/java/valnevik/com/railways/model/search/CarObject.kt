package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * Реквизиты объекта с вагоном
 *
 * @property car Данные вагона
 */
data class CarObject(
    @SerializedName("car")
    val car: Car? = null
)
