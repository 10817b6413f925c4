/*
 * The Parcelable form of a booking product's information, parsed from JSON by Gson through the
 * SerializedName keys. writeToParcel and createFromParcel must keep the same field order: the
 * details list, the short description, the full description, then the country code. Changing one
 * order without the other misreads every later field.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import valnevik.com.avia.ui.adapter.booking.model.BookingProductDetail

/**
 * The "particular_product_information" of a booking product: its detail rows, extra texts and, for
 * visa support, the country the visa is asked for.
 */
data class ProductInformation(
        @SerializedName("product_details")
        val productDetails: ArrayList<BookingProductDetail>?,
        @SerializedName("short_description")
        val shortDescription: String?,
        @SerializedName("full_description")
        val fullDescription: String?,
        @SerializedName("country_code")
        val countryCode: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // survives the round trip.
        dest.writeTypedList(productDetails)
        dest.writeString(shortDescription)
        dest.writeString(fullDescription)
        dest.writeString(countryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInformation> = object : Parcelable.Creator<ProductInformation> {
            // Each element of the details list is rebuilt with BookingProductDetail.CREATOR, which
            // must match how writeTypedList wrote it.
            override fun createFromParcel(parcel: Parcel) = ProductInformation(
                    parcel.createTypedArrayList(BookingProductDetail.CREATOR),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<ProductInformation?> = arrayOfNulls(size)
        }
    }
}
