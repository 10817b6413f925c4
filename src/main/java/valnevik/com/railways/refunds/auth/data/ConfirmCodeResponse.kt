/*
 * Models the server's reply to a refund confirmation code. Gson reads it from JSON using the
 * serialized names, and Android passes it between components as a Parcelable. The parcel
 * constructor reads fields in the same order that writeToParcel writes them: five strings, then a
 * presence flag and, when that is set, a count followed by each ticket serialized by RailTicket
 * itself.
 */
package valnevik.com.railways.refunds.auth.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfirmCodeResponse(

    val status: String,

    @SerializedName("error_msg")
    val error: String,

    @SerializedName("order_id")
    val orderId: String?,

    @SerializedName("departure_name")
    val departureName: String,

    @SerializedName("arrival_name")
    val arrivalName: String,

    val tickets: List<RailTicket>?
) : Parcelable {

    /**
     * Only the exact status "success" counts, so any other value, including a different case,
     * gives false.
     */
    val isSuccess: Boolean
        get() = status == "success"

    /**
     * Non-null reads use !!, so a parcel holding a null status, error or station name throws
     * instead of building the object; only orderId may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        // A non-zero flag marks a present ticket list, followed by its size
        if (parcel.readInt() != 0) {
            ArrayList<RailTicket>().apply {
                parcel.readInt().also { size ->
                    for (i in 0 until size) {
                        add(RailTicket.createFromParcel(parcel))
                    }
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(error)
        parcel.writeString(orderId)
        parcel.writeString(departureName)
        parcel.writeString(arrivalName)
        tickets?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmCodeResponse> {
        override fun createFromParcel(parcel: Parcel): ConfirmCodeResponse {
            return ConfirmCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
