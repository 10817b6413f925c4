/*
 * Carries a surcharge bill and its flights between screens as a Parcelable. Each class writes its
 * fields in a fixed order, and its Parcel constructor reads them back in that same order.
 * SurchargeDto writes three strings, the flight count, each Flight, then price. Each Flight nests
 * a Duration inline. Changing the order on either side breaks unparcelling.
 */
package valnevik.com.kmm_cabinet.common.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class SurchargeDto(
    val orderId: String,
    val billId: String,
    val displayId: String,
    val flights: List<Flight>,
    val price: Int?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel step for step. Each !! throws if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { Flight.CREATOR.createFromParcel(parcel) },
        // price is stored as a presence flag followed by the value
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(billId)
        dest.writeString(displayId)
        // The count goes first so the reader knows how many records follow. For example, two
        // flights write 2 and then two Flight blocks, and List(2) in the constructor calls
        // createFromParcel twice.
        dest.writeInt(flights.size)
        flights.forEach { it.writeToParcel(dest, 0) }
        // An Int? cannot be written directly, so a presence flag comes first. A price of 500
        // writes 1 then 500, while null writes only 0, and the constructor reads the flag to
        // decide whether a value follows.
        if (price != null) {
            dest.writeInt(1)
            dest.writeInt(price)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Flight(
        val departureLocation: String,
        val arrivalLocation: String,
        val departureTime: String,
        val arrivalTime: String,
        val reversedIcon: Boolean,
        val duration: Duration,
        val stops: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            Duration.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(departureLocation)
            dest.writeString(arrivalLocation)
            dest.writeString(departureTime)
            dest.writeString(arrivalTime)
            // The Boolean travels as an Int, and the constructor treats any nonzero value as true.
            dest.writeInt(if (reversedIcon) 1 else 0)
            // Duration sits between the flag and stops, so the constructor must call
            // Duration.CREATOR at this same position before it reads stops.
            duration.writeToParcel(dest, 0)
            dest.writeInt(stops)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Flight> {
                override fun createFromParcel(parcel: Parcel): Flight {
                    return Flight(parcel)
                }

                override fun newArray(size: Int): Array<Flight?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * totalDuration and the days, hours and minutes breakdown are stored separately, and
         * nothing here checks that they agree.
         */
        data class Duration(
            val totalDuration: Long,
            val days: Int,
            val hours: Int,
            val minutes: Int
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(totalDuration)
                dest.writeInt(days)
                dest.writeInt(hours)
                dest.writeInt(minutes)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Duration> {
                    override fun createFromParcel(parcel: Parcel): Duration {
                        return Duration(parcel)
                    }

                    override fun newArray(size: Int): Array<Duration?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SurchargeDto> {
        override fun createFromParcel(parcel: Parcel): SurchargeDto {
            return SurchargeDto(parcel)
        }

        override fun newArray(size: Int): Array<SurchargeDto?> {
            return arrayOfNulls(size)
        }
    }
}
