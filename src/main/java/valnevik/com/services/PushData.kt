/*
 * Holds the six optional string fields of a custom push and carries them inside an Intent as a
 * Parcelable.
 */
package valnevik.com.services

import android.os.Parcel
import android.os.Parcelable

data class PushData(
    val action: String? = null,
    val promoUrl: String? = null,
    val pushName: String? = null,
    val dateSent: String? = null,
    val amountSent: String? = null,
    val deeplink: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them. Adding or reordering a field
     * means changing both, or values land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(promoUrl)
        parcel.writeString(pushName)
        parcel.writeString(dateSent)
        parcel.writeString(amountSent)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        // No file descriptors are carried, so the mask is 0.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            return PushData(parcel)
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }
}
