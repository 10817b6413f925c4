/*
 * Holds integer flags and counts for optional extras plus a list of GroupProduct entries, and
 * passes them between Android components as a Parcelable. A flag counts as set only when it equals
 * 1, and updateWithBookingProductData copies three of the flags from selection state.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, with the
 * list written as a count followed by each item.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable

import valnevik.com.avia.ui.adapter.booking.model.BookingProductData

data class AdditionalProducts(
        var insuranceDuringFlight: Int = 0,
        var visaSupport: Int = 0,
        var smsNotification: Int = 0,
        var luggagePacking: Int = 0,
        var luggageCount: Int = 0,
        var visaRequestCountry: String? = null,
        var selectedProducts: List<GroupProduct> = ArrayList()
): Parcelable {

    fun hasInsuranceDuringFlight(): Boolean = insuranceDuringFlight == 1
    /**
     * True for any positive luggageCount, such as 2, whatever luggagePacking holds.
     */
    fun hasLuggagePacking(): Boolean = luggageCount > 0
    fun hasSmsNotification(): Boolean = smsNotification == 1
    fun hasVisaSupport(): Boolean = visaSupport == 1

    fun updateWithBookingProductData(data: BookingProductData) {
        // A missing group resets its flag to 0, and the luggage fields are left unchanged.
        insuranceDuringFlight = data.insuranceDuringFlight?.isSelected ?: 0
        visaSupport = data.visa?.isSelected ?: 0
        smsNotification = data.smsGroup?.isSelected ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(insuranceDuringFlight)
        parcel.writeInt(visaSupport)
        parcel.writeInt(smsNotification)
        parcel.writeInt(luggagePacking)
        parcel.writeInt(luggageCount)
        parcel.writeString(visaRequestCountry)

        // This size prefix tells createFromParcel how many GroupProduct entries to read back.
        parcel.writeInt(selectedProducts.size)
        selectedProducts.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalProducts> {
        override fun createFromParcel(parcel: Parcel): AdditionalProducts {
            // Fields are read in the order writeToParcel wrote them, and reordering either side
            // corrupts every later field.
            return AdditionalProducts(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    mutableListOf<GroupProduct>().apply {
                        val count = parcel.readInt()
                        repeat(count) {
                            add(GroupProduct.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<AdditionalProducts?> {
            return arrayOfNulls(size)
        }
    }
}
