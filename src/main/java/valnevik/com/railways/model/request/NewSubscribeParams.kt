package valnevik.com.railways.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Подписка на появление мест в поезде, найденном новым поиском: поезд задан номером, датой и
 * временем отправления и кодами станций
 */
@Parcelize
data class NewSubscribeParams(
    @SerializedName("train_number")
    val trainNumber: String,
    @SerializedName("departure_date")
    val departureDate: String?,
    @SerializedName("departure_time")
    val departureTime: String?,
    @SerializedName("station_from")
    val departureCityKey: String?,
    @SerializedName("station_to")
    val arrivalCityKey: String?,
    @SerializedName("service_type")
    var carType: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @Transient
    val route: String? = null,
    @Transient
    val trainName: String? = null
) : Parcelable
