/*
 * Carries an order's bill, order, provider and insurance-rate data between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and createFromParcel reads them
 * back in that same order, so the two must change together. The rate list is written as its size
 * followed by one serialized Pair per entry.
 */
package valnevik.com.kmm_payment.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class OrderInfo(
    val billId: String,
    val orderId: String,
    val billNumber: String,
    val orderPrice: Int,
    val providerId: String,
    val providerName: String,
    val selectedOptionTerm: Int,
    val insuranceRates: List<Pair<Int, Double>>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billId)
        parcel.writeString(orderId)
        parcel.writeString(billNumber)
        parcel.writeInt(orderPrice)
        parcel.writeString(providerId)
        parcel.writeString(providerName)
        parcel.writeInt(selectedOptionTerm)
        parcel.writeInt(insuranceRates.size)
        // Each Pair goes through writeSerializable, and the size written just above tells the
        // reader how many to expect.
        insuranceRates.forEach { parcel.writeSerializable(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {

        /**
         * A missing string in the parcel throws a NullPointerException here through !!.
         */
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<Pair<Int, Double>>(size)
                        .also { list ->
                            var i = size
                            // Counts down from size, so a size of 3 reads three Pairs and a size
                            // of 0 reads none.
                            while (i-- != 0) {
                                @Suppress("UNCHECKED_CAST")
                                list.add(parcel.readSerializable() as Pair<Int, Double>)
                            }
                        }
                }
            )
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
