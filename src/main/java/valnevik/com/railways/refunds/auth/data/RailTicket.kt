/*
 * Holds one ticket's refund breakdown from the confirmation response: integer amounts, the
 * departure time as text and a round-trip flag as an integer. It is parceled field by field in
 * declaration order. ConfirmCodeResponse embeds it by calling writeToParcel and createFromParcel
 * directly, with no type header.
 */
package valnevik.com.railways.refunds.auth.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.toDate
import java.util.Date

data class RailTicket(
    @SerializedName("order_detail_id")
    val orderDetailId: String,

    @SerializedName("full_name")
    val fullName: String,

    @SerializedName("ticket_number")
    val ticketNumber: String,

    @SerializedName("total_amount")
    val totalAmount: Int,

    @SerializedName("valnevik_commission")
    val valnevikCommission: Int,

    @SerializedName("ktj_fee")
    val ktjFee: Int,

    @SerializedName("total_refund_amount")
    val totalRefundAmount: Int,

    @SerializedName("departure_date_time")
    val departureDateTime: String,

    @SerializedName("is_roundtrip_direction")
    val isRoundTrip: Int,
) : Parcelable {
    /**
     * Parsed again on every access with the pattern "yyyy-MM-dd HH:mm:ss", so departureDateTime
     * must arrive in that layout.
     */
    val formattedDepartureDate: Date
        get() = departureDateTime.toDate("yyyy-MM-dd HH:mm:ss")

    /**
     * Only the value 1 marks the return direction, so 0 or any other number gives false.
     */
    val isToBack: Boolean
        get() = isRoundTrip == 1

    /**
     * Reads must mirror writeToParcel's order exactly, because reordering either side shifts every
     * later field. String reads use !!, so a null string in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderDetailId)
        parcel.writeString(fullName)
        parcel.writeString(ticketNumber)
        parcel.writeInt(totalAmount)
        parcel.writeInt(valnevikCommission)
        parcel.writeInt(ktjFee)
        parcel.writeInt(totalRefundAmount)
        parcel.writeString(departureDateTime)
        parcel.writeInt(isRoundTrip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RailTicket> {
        override fun createFromParcel(parcel: Parcel): RailTicket {
            return RailTicket(parcel)
        }

        override fun newArray(size: Int): Array<RailTicket?> {
            return arrayOfNulls(size)
        }
    }
}
