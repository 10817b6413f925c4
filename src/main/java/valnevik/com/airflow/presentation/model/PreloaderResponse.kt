/*
 * Decodes two optional preloader texts from JSON keys preloader_ru and preloader_kk; absent keys
 * give null.
 */
package valnevik.com.airflow.presentation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreloaderResponse(
    @SerialName("preloader_ru")
    val textRu: String? = null,
    @SerialName("preloader_kk")
    val textKk: String? = null
)
