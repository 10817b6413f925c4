package airflow.calendar.data.entity

import java.util.HashMap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ответ API календаря цен.
 *
 * @property status статус ответа
 * @property minPrices карта минимальных цен по ключам
 */
@Serializable
data class CalendarResponse(
    val status: String,
    @SerialName("min_prices")
    val minPrices: HashMap<String, CalendarPrice?>
)
