package airflow.calendar.data.entity

import kotlinx.serialization.Serializable

/**
 * Ответ API с идентификатором календаря цен.
 *
 * @property id идентификатор
 */
@Serializable
data class CalendarIdResponse(
    val id: String
)
