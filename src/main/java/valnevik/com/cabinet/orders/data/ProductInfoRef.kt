/*
 * Describes one booked product and its passenger. It is read from JSON, where the name and route
 * fields may arrive under any of several listed keys, and it is passed between components as a
 * Parcelable.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductInfoRef(
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("control_pnr")
    val controlPnr: String?,
    @SerializedName("eticket")
    val eticket: String?,
    @SerializedName(value = "fname", alternate = ["first_name", "passenger_name"])
    val passengerName: String,
    @SerializedName(value = "sname", alternate = ["last_name", "passenger_surname"])
    val passengerSurname: String,
    @SerializedName(value = "routes_mobile", alternate = ["comb_info_mobile"])
    val route: RouteRef,
    @SerializedName("fare_info")
    val fareInfo: RailFareInfo?
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them: five strings, the route, then a
     * presence flag. pnr and both passenger names are asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        RouteRef.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0)
            null
        else
            RailFareInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pnr)
        parcel.writeString(controlPnr)
        parcel.writeString(eticket)
        parcel.writeString(passengerName)
        parcel.writeString(passengerSurname)
        route.writeToParcel(parcel, 0)
        // The 1 or 0 flag tells the reader whether fare info follows; with no fare info, only the
        // 0 is written and the constructor yields null.
        if (fareInfo != null) {
            parcel.writeInt(1)
            fareInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductInfoRef> {
        override fun createFromParcel(parcel: Parcel): ProductInfoRef {
            return ProductInfoRef(parcel)
        }

        override fun newArray(size: Int): Array<ProductInfoRef?> {
            return arrayOfNulls(size)
        }
    }
}
