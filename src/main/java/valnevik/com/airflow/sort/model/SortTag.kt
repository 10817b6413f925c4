/*
 * Defines the sort orders available for flight offers, each holding a string resource id for its
 * label. Because the enum is Parcelable, a chosen order can be put in a Bundle or Intent and
 * restored later.
 */
package valnevik.com.airflow.sort.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import com.valnevik.R

enum class SortTag(@StringRes val value: Int) : Parcelable {
    CHEAPEST(R.string.sort_cheapest),
    FASTEST(R.string.sort_fastest),
    DEPARTURE_EARLIEST(R.string.sort_departure_earliest),
    DEPARTURE_LATEST(R.string.sort_departure_latest),
    ARRIVAL_EARLIEST(R.string.sort_arrival_earliest),
    ARRIVAL_LATEST(R.string.sort_arrival_latest),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant name is written, so renaming a constant stops older parcels from being
        // restored.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SortTag> {
        /**
         * valueOf throws IllegalArgumentException for an unknown name, and a null string fails at
         * the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<SortTag?> = arrayOfNulls(size)
    }
}
