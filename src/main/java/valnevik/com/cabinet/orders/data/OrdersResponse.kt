/*
 * Holds an orders response mapped by Gson, with the JSON data field as the order list, and can be
 * passed through a Parcel. The parcel layout is the code, then the order count, then each order as
 * written by OrderRef. The Parcel constructor reads in that same order, so both sides must change
 * together.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrdersResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val orders: List<OrderRef>
) : Parcelable {
    constructor(parcel: Parcel) :
            this(
                parcel.readInt(),
                parcel.readInt().let { count ->
                    ArrayList<OrderRef>(count).apply {
                        repeat(count) {
                            add(OrderRef.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeInt(orders.size)
        orders.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrdersResponse> {

        override fun createFromParcel(parcel: Parcel) = OrdersResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<OrdersResponse?>(size)
    }
}
