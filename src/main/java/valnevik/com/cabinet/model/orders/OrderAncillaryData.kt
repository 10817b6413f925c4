/*
 * A two-level map of extra products, keyed first by pin and then by segment, written to a Parcel
 * by hand as counts followed by entries.
 */
package valnevik.com.cabinet.model.orders

import android.os.Parcel
import android.os.Parcelable

data class OrderAncillaryData(
    val ancillaries: Map<String, Map<String, List<Product>>> // pin -> segment -> products
) : Parcelable {
    /**
     * The layout is the pin count, then for each pin its key and segment count, then for each
     * segment its key, product count and products. For example, one pin with one segment of two
     * products writes 1, pin, 1, segment, 2, product, product.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ancillaries.size)
        for (pin in ancillaries) {
            dest.writeString(pin.key)
            dest.writeInt(pin.value.size)
            for (segment in pin.value) {
                dest.writeString(segment.key)
                dest.writeInt(segment.value.size)
                for (product in segment.value) {
                    dest.writeParcelable(product, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderAncillaryData> {

        /**
         * Rebuilds the maps as LinkedHashMap so the written entry order is kept. Any null string
         * or product read back throws through !!.
         */
        override fun createFromParcel(source: Parcel): OrderAncillaryData {
            val pins = source.readInt()
            val ancillaries: MutableMap<String, Map<String, List<Product>>> = LinkedHashMap(pins)
            repeat(pins) {
                val pin = source.readString()!!
                val segmentsSize = source.readInt()
                val segments: MutableMap<String, List<Product>> = LinkedHashMap(segmentsSize)
                repeat(segmentsSize) {
                    val segment = source.readString()!!
                    val productsSize = source.readInt()
                    val products = ArrayList<Product>(productsSize)
                    repeat(productsSize) {
                        // The class's own class loader is passed so the Product class can be
                        // resolved while unparcelling.
                        products.add(source.readParcelable<Product>(OrderAncillaryData::class.java.classLoader)!!)
                    }
                    segments[segment] = products
                }
                ancillaries[pin] = segments
            }
            return OrderAncillaryData(ancillaries)
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderAncillaryData>(size)
    }
}
