/*
 * Holds one ordered product parsed by Gson from its JSON keys and passes it between Android
 * components through a Parcel. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The nested product info sits inline between price and the four
 * integer flags.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductRef(
    @SerializedName("id") val id: String,
    @SerializedName("product_name") val name: String,
    @SerializedName("price") val price: String,
    @SerializedName("product_info") val productInfo: ProductInfoRef, // Продукт
    @SerializedName("is_refunded") val refunded: Int,
    @SerializedName("is_exchanged") val exchanged: Int,
    @SerializedName("is_refundable") val refundable: Int,
    @SerializedName("is_exchangable") val exchangable: Int,
) : Parcelable {
    /**
     * Builds "departure - arrival" from the first flight's departure city and the last flight's
     * arrival city of the outbound route, so a multi-leg trip shows only its endpoints. first()
     * and last() throw if the flight list is empty.
     */
    val directionInfo: String
        get() = with(productInfo.route.flightTo) {
            "${this.flights.first().departureCity} - ${this.flights.last().arrivalCity}"
        }

    /**
     * Each readString()!! throws if a null string was written. ProductInfoRef is read inline
     * rather than as a nested parcelable, so it must consume exactly what its writeToParcel
     * produced, or the four ints that follow are misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ProductInfoRef.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(price)
        productInfo.writeToParcel(parcel, 0)
        parcel.writeInt(refunded)
        parcel.writeInt(exchanged)
        parcel.writeInt(refundable)
        parcel.writeInt(exchangable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductRef> {
        override fun createFromParcel(parcel: Parcel): ProductRef {
            return ProductRef(parcel)
        }

        override fun newArray(size: Int): Array<ProductRef?> {
            return arrayOfNulls(size)
        }
    }
}
