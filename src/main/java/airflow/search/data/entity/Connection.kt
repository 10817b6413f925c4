package airflow.search.data.entity

import kotlinx.serialization.Serializable

/**
 * Модель пересадки
 */
@Serializable
data class Connection (
    /**
     * Продолжительность, обязательный
     */
    val duration: Int,
    /**
     * Признак короткого стыка, необязательный, по умолчанию false
     */
    val isShortConnection: Boolean? = false,
    /**
     * Гарантированность стыковки при трансферных перелетах, необязательный
     */
    val guarantor: String? = null,
)
