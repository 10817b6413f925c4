/*
 * Holds whether a promocode is used and its amount, and can be passed as a Parcelable with default
 * values of false and 0. The Boolean is written as an Int, and the private constructor reads both
 * Ints in the order writeToParcel writes them.
 */
package valnevik.com.cabinet.model

import android.os.Parcel
import android.os.Parcelable

class Promocode(
    val isUsed: Boolean = false,
    val amount: Int = 0
): Parcelable {

    /**
     * Any non-zero Int reads back as true, not just the 1 that is written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isUsed) 1 else 0)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Promocode> {
            override fun createFromParcel(parcel: Parcel): Promocode {
                return Promocode(parcel)
            }

            override fun newArray(size: Int): Array<Promocode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
