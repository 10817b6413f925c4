package valnevik.com.railways.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Подписка на появление мест в поезде, найденном старым поиском
 *
 * @property journeyId идентификатор поездки
 * @property carType тип вагона (перед отправкой заменяется кодом класса обслуживания)
 * @property token FCM-токен устройства
 * @property email почта для уведомления
 * @property route маршрут, только для экрана
 * @property trainName название поезда, только для экрана
 */
@Parcelize
data class SubscribeParams(
    @SerializedName("journey_id")
    val journeyId: String?,
    @SerializedName("service_type")
    var carType: String?,
    @SerializedName("token")
    var token: String?,
    @SerializedName("email")
    var email: String?,
    @Transient
    val route: String?,
    @Transient
    val trainName: String?
) : Parcelable
