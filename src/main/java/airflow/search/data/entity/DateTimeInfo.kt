package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Информация о локальном времени на момент вылета и прилета
 */
@Serializable
data class DateTimeInfo(
    /**
     * Код аэропорта
     */
    val airport: String,
    /**
     * Локальное время прилета/вылета, обязательный
     */
    @SerialName("at")
    val dateAt: String,
    /**
     * Терминал, необязательный
     */
    val terminal: String? = null,
)
