/*
 * Carries a low-price calendar search between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package valnevik.com.airflow.calendar.presentation.model

import airflow.search.domain.model.TravelData

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class SearchLowPricesRequestDto(
    val departureCityIata: String? = null,
    val arrivalCityIata: String? = null,
    val departureDate: Date,
    val arrivalDate: Date? = null,
    val adultCount: Int = 1,
    val childCount: Int = 0,
    val youthCount: Int = 0,
    val infantCount: Int = 0,
    val cabinClass: TravelData.CabinClass = TravelData.CabinClass.ECONOMY
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later value. departureDate is cast as non-null, so the parcel
     * must hold a date at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date?,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        TravelData.CabinClass.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departureCityIata)
        parcel.writeString(arrivalCityIata)
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(arrivalDate)
        parcel.writeInt(adultCount)
        parcel.writeInt(childCount)
        parcel.writeInt(youthCount)
        parcel.writeInt(infantCount)
        // The cabin class is stored by its enum name, and the constructor turns it back with
        // valueOf, so renaming a CabinClass constant breaks reading parcels written with the old
        // name.
        parcel.writeString(cabinClass.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLowPricesRequestDto> {
        override fun createFromParcel(parcel: Parcel): SearchLowPricesRequestDto {
            return SearchLowPricesRequestDto(parcel)
        }

        override fun newArray(size: Int): Array<SearchLowPricesRequestDto?> {
            return arrayOfNulls(size)
        }
    }
}
