package valnevik.com.railways.model.request

import com.google.gson.annotations.SerializedName

/**
 * Регистрация устройства для пуш-уведомлений о поездках
 */
data class PushTokenRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("token")
    val token: String
)
