/*
 * An order with an id and its bills, parcelled by writing the id, the bill count, then each bill
 * through Bill's own writer.
 */
package valnevik.com.cabinet.orders.data.model

import android.os.Parcel
import android.os.Parcelable

data class PlatformOrder(
    val id: String,
    val bills: List<Bill>
) : Parcelable {
    /**
     * The count written before the bills tells List how many Bill entries to read, and a count of
     * zero gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { Bill.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(bills.size)
        bills.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlatformOrder> {
        override fun createFromParcel(parcel: Parcel): PlatformOrder {
            return PlatformOrder(parcel)
        }

        override fun newArray(size: Int): Array<PlatformOrder?> {
            return arrayOfNulls(size)
        }
    }
}
