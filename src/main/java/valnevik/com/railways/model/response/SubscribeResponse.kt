package valnevik.com.railways.model.response

import com.google.gson.annotations.SerializedName

/**
 * Данные ответа на запрос о подписке
 *
 * @property status статус
 * @property text текст ответа
 */
data class SubscribeResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("text")
    val text: String?
)
