package valnevik.com.railways.model.response

import com.google.gson.annotations.SerializedName

/**
 * Реквизиты ответа на отправку пуш-токена
 *
 * @property code код в теле ответа
 */
data class SendPushTokenResponse(
    @SerializedName("code")
    val code: Int
)
