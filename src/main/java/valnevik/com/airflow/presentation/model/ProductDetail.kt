/*
 * Holds one product's display fields and is Parcelable by hand: writeToParcel writes five values
 * and the Parcel constructor reads them back in that exact order, so both must change together.
 */
package valnevik.com.airflow.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDetail(
    val title: String,
    val amount: String,
    val service: String,
    val isSelected: Boolean,
    val description: String
) : Parcelable {
    /**
     * Each string read is asserted non-null, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeString(service)
        // Parcel has no boolean slot here, so true becomes 1 and false 0; reading treats any
        // nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
