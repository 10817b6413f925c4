/*
 * A bill identified only by its id string, parcelled as that single string.
 */
package valnevik.com.cabinet.orders.data.model

import android.os.Parcel
import android.os.Parcelable

data class Bill(
    val id: String
) : Parcelable {
    /**
     * If readString returns null, the !! throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bill> {
        override fun createFromParcel(parcel: Parcel): Bill {
            return Bill(parcel)
        }

        override fun newArray(size: Int): Array<Bill?> {
            return arrayOfNulls(size)
        }
    }
}
