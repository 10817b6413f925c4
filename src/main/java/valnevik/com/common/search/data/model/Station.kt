/*
 * A station as parsed from JSON, with its full name, its code, a parent flag and its country.
 */
package valnevik.com.common.search.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Parcelable, so a station can be passed in a Bundle; isParent is false when the JSON has no value
 * for it.
 */
@Parcelize
data class Station(
    @SerializedName("name_full")
    val stationName: String,
    @SerializedName("code")
    val stationCode: String,
    @SerializedName("is_parent")
    val isParent: Boolean = false,
    val country: Country
): Parcelable
