/*
 * A refund notice from JSON: an enabled flag plus refund and important-message texts, carried as a
 * Parcelable.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessRefundMessage(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("refund_info") val refundInfo: String,
    @SerializedName("important_message") val importantMessage: String
) : Parcelable {
    /**
     * The flag travels as an int, with true written as 1 and false as 0, and any nonzero value
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The write order must match the read order in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(refundInfo)
        parcel.writeString(importantMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessRefundMessage> {
        override fun createFromParcel(parcel: Parcel): SuccessRefundMessage {
            return SuccessRefundMessage(parcel)
        }

        override fun newArray(size: Int): Array<SuccessRefundMessage?> {
            return arrayOfNulls(size)
        }
    }
}
