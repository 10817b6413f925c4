/*
 * Pairs a product's title, description and type with its ancillary selection data and parcels
 * them. The three strings are written first, then the nested AncillaryInfo, and the Parcel
 * constructor reads them back in the same order.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

data class AncillaryProduct(
    val title: String,
    val description: String,
    val type: String,
    var ancillaryInfo: AncillaryInfo
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AncillaryInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(type)
        // No null marker or length is written before the nested info, so the constructor must read
        // it directly after the three strings.
        ancillaryInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AncillaryProduct> {
        override fun createFromParcel(parcel: Parcel): AncillaryProduct {
            return AncillaryProduct(parcel)
        }

        override fun newArray(size: Int): Array<AncillaryProduct?> {
            return arrayOfNulls(size)
        }
    }
}
