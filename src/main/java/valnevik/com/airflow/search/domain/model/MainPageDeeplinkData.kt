/*
 * Carries optional travel dates and city strings into the main search page and crosses Android
 * component boundaries through a hand-written Parcelable implementation. Both validated getters
 * compare against the current date on every read, so their results can change as days pass.
 */
package valnevik.com.airflow.search.domain.model

import android.os.Parcel
import android.os.Parcelable

import valnevik.com.airflow.search.extension.isBeforeWithoutTimePortion

import com.galnemex.extensionkit.addDay

import java.util.Date

data class MainPageDeeplinkData(
    val departureDate: Date? = null,
    val arrivalDate: Date? = null,
    val originCity: String? = null,
    val arrivalCity: String? = null,
) : Parcelable {
    val validatedDepartureDate: Date?
        get() =
            departureDate?.let {
                // A departure day earlier than today becomes Date().addDay(1); today or any later
                // day is returned unchanged.
                return@let if (it.isBeforeWithoutTimePortion(Date())) Date().addDay(1) else departureDate
            }
    val validatedArrivalDate: Date?
        get() =
            if (departureDate?.isBeforeWithoutTimePortion(Date()) != true && arrivalDate != null && arrivalDate!! >= (departureDate ?: Date())) {
                arrivalDate
            } else {
                null
            }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The write order must match the read order in createFromParcel: two dates, then origin,
        // then arrival city.
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(arrivalDate)
        parcel.writeString(originCity)
        parcel.writeString(arrivalCity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MainPageDeeplinkData> {
        override fun createFromParcel(parcel: Parcel): MainPageDeeplinkData =
            MainPageDeeplinkData(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<MainPageDeeplinkData?> = arrayOfNulls(size)
    }
}
