/*
 * Carries the full airline list and the chosen subset through a Parcel as two string lists, and
 * reading expects both lists to be present.
 */
package valnevik.com.airflow.filters.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AirlineFilterDto(
    val airlines: List<String>,
    val selectedAirlines: List<String>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AirlineFilterDto> {
        override fun createFromParcel(parcel: Parcel): AirlineFilterDto {
            // Lists are read in the order writeToParcel wrote them, so swapping either side would
            // mix up the two lists.
            return AirlineFilterDto(
                airlines = parcel.createStringArrayList()!!,
                selectedAirlines = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AirlineFilterDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(airlines)
        parcel.writeStringList(selectedAirlines)
    }

    override fun describeContents(): Int = 0
}
