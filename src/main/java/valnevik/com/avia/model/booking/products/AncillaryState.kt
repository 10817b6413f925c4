/*
 * Three singleton states for an ancillary, each able to pass through a parcel. Each object writes
 * a single int 1 as its payload. When a parent calls writeParcelable, Android records the concrete
 * class name first, and readParcelable then uses that class's CREATOR. The state therefore comes
 * from the class name, not from the int.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

sealed class AncillaryState : Parcelable {
    object Unselected : AncillaryState() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unselected> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Returns the same singleton for any nonzero marker, and null for 0.
                when (readInt()) {
                    0 -> null
                    else -> Unselected
                }
            }

            override fun newArray(size: Int): Array<Unselected?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Selected : AncillaryState() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Selected> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                when (readInt()) {
                    0 -> null
                    else -> Selected
                }
            }

            override fun newArray(size: Int): Array<Selected?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Unavailable : AncillaryState() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                when (readInt()) {
                    0 -> null
                    else -> Unavailable
                }
            }

            override fun newArray(size: Int): Array<Unavailable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
