/*
 * Holds one bookable add-on as Gson reads it from JSON, and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the fields into a fixed sequence, and
 * Creator.createFromParcel reads that sequence back. Nested ProductInformation and GroupProduct
 * entries are handed to their own writeToParcel and CREATOR. The two sides share nothing but the
 * Parcel, so their orders must stay identical.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingProduct(
        @SerializedName("product_name")
        val productName: String,
        @SerializedName("is_active")
        val isActive: Int,
        @SerializedName("is_chosen")
        val isChosen: Int,
        @SerializedName("price")
        val price: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("short_title")
        val shortTitle: String,
        @SerializedName("short_description")
        val shortDescription: String,
        @SerializedName("full_description")
        val fullDescription: String,
        @SerializedName("conditions")
        val conditions: ArrayList<String>,
        @SerializedName("particular_product_information")
        val productInformation: ProductInformation?,
        @SerializedName("products")
        val products: ArrayList<GroupProduct> = ArrayList(),
        @SerializedName("packet")
        val packet: GroupProduct? = null) : Parcelable {
    /**
     * Flags arrive as integers, and only exactly 1 counts as active, so 0, 2 or -1 all give false.
     */
    fun active(): Boolean = isActive == 1

    /**
     * BookingProductType has source retention, so it does not survive into the compiled classes.
     */
    companion object {
        const val SMS_NOTIFIER = "sms_schedule_change_notifier"
        const val SMS_GROUP = "sms_group"
        const val VISA = "visa"
        const val INSURANCE_DURING_FLIGHT = "insurance_during_flight"
        const val LUGGAGE_PACKING = "luggage_packing"

        @Retention(AnnotationRetention.SOURCE)
        annotation class BookingProductType

        @JvmField
        val CREATOR: Parcelable.Creator<BookingProduct> = Creator()
    }

    class Creator : Parcelable.Creator<BookingProduct> {
        override fun createFromParcel(parcel: Parcel): BookingProduct {
            // Arguments are read strictly in writeToParcel's order: productName, then isActive,
            // isChosen and price, then the four text fields, then the variable-length sections.
            return BookingProduct(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    kotlin.run {
                        // A count comes first; for conditions ["a", "b"] the parcel holds 2, "a",
                        // "b", and this loop reads two strings.
                        val size = parcel.readInt()
                        val result = ArrayList<String>(size)
                        for (i in 0 until size) {
                            result.add(parcel.readString())
                        }

                        result
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached only when the presence flag is nonzero; a 0 flag means nothing
                        // else was written for this field.
                        ProductInformation.CREATOR.createFromParcel(parcel)
                    },
                    kotlin.run {
                        // Uses the same count-then-items layout, but each item is a whole
                        // GroupProduct parcel, so a change to its layout shifts every read after
                        // it.
                        val size = parcel.readInt()
                        val result = ArrayList<GroupProduct>(size)
                        for (i in 0 until size) {
                            result.add(GroupProduct.CREATOR.createFromParcel(parcel))
                        }

                        result
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // packet uses the same 1/0 presence flag and is the last field read.
                        GroupProduct.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<BookingProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeInt(isActive)
        dest.writeInt(isChosen)
        dest.writeInt(price)
        dest.writeString(title)
        dest.writeString(shortTitle)
        dest.writeString(shortDescription)
        dest.writeString(fullDescription)
        dest.writeInt(conditions.size)
        conditions.forEach {
            dest.writeString(it)
        }
        dest.apply {
            // Writes 1 followed by the object, or only 0; the smart cast works because
            // productInformation is a val.
            if (productInformation != null) {
                writeInt(1)
                productInformation.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
        dest.apply {
            writeInt(products.size)
            products.forEach {
                it.writeToParcel(this, 0)
            }
        }
        dest.apply {
            if (packet != null) {
                writeInt(1)
                packet.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

}
