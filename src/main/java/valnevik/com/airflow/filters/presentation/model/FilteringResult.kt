/*
 * Holds the user's filter choices and moves them through a Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order. Booleans are stored as 1 or 0 ints,
 * and the price range is stored as a serializable object.
 */
package valnevik.com.airflow.filters.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class FilteringResult(
    val isDirectFlight: Boolean = false,
    val isOnlyBaggage: Boolean = false,
    val isRefundable: Boolean = false,
    val airlines: List<String> = listOf(),
    val timeList: List<String> = listOf(),
    val priceRange: Pair<Int, Int>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FilteringResult> {
        override fun createFromParcel(parcel: Parcel): FilteringResult {
            return FilteringResult(
                isDirectFlight = parcel.readInt() != 0,
                isOnlyBaggage = parcel.readInt() != 0,
                isRefundable = parcel.readInt() != 0,
                airlines = parcel.createStringArrayList()!!,
                timeList = parcel.createStringArrayList()!!,
                priceRange = parcel.readSerializable() as Pair<Int, Int>?
            )
        }

        override fun newArray(size: Int): Array<FilteringResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any nonzero int reads back as true, so writing 1 and 0 is enough.
        parcel.writeInt(if (isDirectFlight) 1 else 0)
        parcel.writeInt(if (isOnlyBaggage) 1 else 0)
        parcel.writeInt(if (isRefundable) 1 else 0)
        parcel.writeStringList(airlines)
        parcel.writeStringList(timeList)
        // A null priceRange is written as a serialized null and comes back null, the same unset
        // value that ResetFilter produces.
        parcel.writeSerializable(priceRange)
    }

    override fun describeContents(): Int = 0
}
