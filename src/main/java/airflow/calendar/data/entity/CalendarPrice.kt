package airflow.calendar.data.entity

import kotlinx.serialization.Serializable

/**
 * Цена одного дня в календаре цен.
 *
 * @property price цена
 */
@Serializable
data class CalendarPrice(
    val price: Double
)
