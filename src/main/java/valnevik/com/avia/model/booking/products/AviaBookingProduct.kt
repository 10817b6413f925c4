/*
 * Models one product offered during booking, with display text, a selection flag, a type string
 * and optional detail and group lists, and moves it through Android parcels. writeToParcel and
 * CREATOR.createFromParcel share one fixed layout: title, price, conditions and description come
 * first, then each nullable field behind an int marker of 1 or 0, with isSelected and type between
 * them. A field added to one side must be added at the same position in the other.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import valnevik.com.avia.ui.adapter.booking.model.BookingProductDetail

data class AviaBookingProduct(
    val title: String,
    val price: String,
    val conditions: List<String>,
    val description: String,
    val productDetails: ArrayList<BookingProductDetail>?,
    var isSelected: Int,
    val type: String,
    var packet: GroupProduct? = null,
    var products: ArrayList<GroupProduct>? = null
) : Parcelable {

    /**
     * This is an exact, case-sensitive match against the type string, and any other value makes
     * all three checks false.
     */
    fun isInsurance() = type == "insurance_during_flight"
    fun isSms() =  type == "sms_schedule_change_notifier"
    fun isVisa() = type == "visa"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(price)
            writeStringList(conditions)
            writeString(description)
            // A null list gives a single 0, while a list of 2 gives 1, then 2, then the two detail
            // payloads back to back.
            when (productDetails != null) {
                true -> {
                    writeInt(1)
                    writeInt(productDetails.size)
                    productDetails.forEach {
                        it.writeToParcel(this, 0)
                    }
                }
                false -> writeInt(0)
            }
            writeInt(isSelected)
            writeString(type)
            when (packet != null) {
                true -> {
                    writeInt(1)
                    // packet is a mutable property, so Kotlin does not smart-cast it after the
                    // null check and needs the safe call here.
                    packet?.writeToParcel(this, 0)
                }
                false -> writeInt(0)
            }
            when (products != null) {
                true -> {
                    writeInt(1)
                    writeInt(products?.size ?: 0)
                    products?.forEach {
                        it.writeToParcel(this, 0)
                    }
                }
                false -> writeInt(0)
            }
        }

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AviaBookingProduct> {
        override fun createFromParcel(parcel: Parcel): AviaBookingProduct {
            return parcel.run {
                AviaBookingProduct(
                    title = readString()!!,
                    price = readString()!!,
                    conditions = createStringArrayList()!!,
                    description = readString()!!,
                    productDetails = when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            ArrayList<BookingProductDetail>(size).apply {
                                for (i in 0 until size) {
                                    add(BookingProductDetail.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    isSelected = readInt(),
                    type = readString()!!,
                    packet = when (readInt()) {
                        0 -> null
                        else -> GroupProduct.CREATOR.createFromParcel(parcel)
                    },
                    products = when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            ArrayList<GroupProduct>(size).apply {
                                for (i in 0 until size) {
                                    add(GroupProduct.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<AviaBookingProduct?> {
            return arrayOfNulls(size)
        }
    }
}
