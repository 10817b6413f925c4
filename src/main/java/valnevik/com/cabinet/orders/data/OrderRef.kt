/*
 * Holds one order parsed from JSON by Gson field names and passed between Android components as a
 * Parcelable. Computed properties derive status and display data from the product list. The last
 * "eticket" product (or else the last "flight_booking") drives flight timing, and the last
 * "railways" product supplies rail journeys. Companion lookups map payStatus codes to string and
 * color resources. writeToParcel and Creator must keep the same field order, with products written
 * as a count followed by each product.
 */
package valnevik.com.cabinet.orders.data

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseIntArray
import valnevik.com.util.StringUtil
import valnevik.com.util.TimeUtils
import com.valnevik.R
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class OrderRef(
    @SerializedName("id") val id: String,
    @SerializedName("date_created") val createdDateTimestamp: Long,
    @SerializedName("expire_date") val expireDateTimestamp: Long,
    @SerializedName("pay_status") val payStatus: Int,
    @SerializedName("products") val products: List<ProductRef>
) : Parcelable {

    /**
     * Declared in the class body, so it is neither parcelled nor part of equals or hashCode.
     */
    private val stringUtil = StringUtil()

    @Suppress("MemberVisibilityCanBePrivate")
    val createdDate: String
        get() {
            // Timestamps are in seconds, so they are multiplied by 1000 for Date; for example,
            // 1000 s becomes 1,000,000 ms.
            return stringUtil.getFormattedDateWithShortMonth(Date(createdDateTimestamp * 1000))
        }

    fun getDirectionInfo(): String? {
        // Returns null when the matching product or any link in its chain is absent.
        return if (isRailways) {
            railJourney?.directionInfo
        } else {
            eticket?.directionInfo
        }
    }

    val eticket: ProductRef?
        get() = products.findLast {
            return@findLast it.name == "eticket"
        } ?: products.findLast {
            return@findLast it.name == "flight_booking"
        }

    val railJourney: RailJourneySegment?
        get() = products.findLast { it.name == "railways" }?.productInfo?.fareInfo?.journeySegment

    val railRoundtripJourney: RailJourneySegment?
        get() = products.findLast { it.name == "railways" }?.productInfo?.fareInfo?.roundtripJourneySegment

    val isDeparted: Boolean
        get() {
            // A null anywhere in the chain returns false; first() needs the flights list, when
            // present, to be non-empty.
            val flight = eticket
                ?.productInfo
                ?.route
                ?.flightTo
                ?.flights?.first() ?: return false

            val departTimeMillis = StringUtil.getFormattedSegmentDate(flight.departureTime).time

            // A departure time equal to now already counts as departed.
            return departTimeMillis - Calendar.getInstance().timeInMillis <= 0
        }

    val timeUntilDepart: String?
        get() {
            val flight = eticket
                ?.productInfo
                ?.route
                ?.flightTo
                ?.flights?.first() ?: return null

            // The difference is negative once the flight has left.
            return TimeUtils.formatTime(
                StringUtil.getFormattedSegmentDate(flight.departureTime).time - Calendar.getInstance().timeInMillis
            )
        }

    /**
     * Unlike eticket, this takes whichever of the two names comes last, so a later
     * "flight_booking" beats an earlier "eticket".
     */
    val isOneway: Boolean?
        get() = products.findLast {
            return@findLast it.name == "eticket" ||
                    it.name == "flight_booking"
        }?.productInfo?.route?.isOneway

    val isExpired: Boolean
        get() = Calendar.getInstance().timeInMillis > expireDateTimestamp * 1000

    val isPurchased: Boolean
        get() = payStatus == 1

    val isRailways: Boolean
        get() = products.any { it.name == "railways" }

    val exchangedProducts: List<ProductRef>
        get() = products.filter { it.exchanged == 1 }

    val refundedProducts: List<ProductRef>
        get() = products.filter { it.refunded == 1 }

    /**
     * Compares counts only and needs at least one refund. With 2 refundable products and 2
     * refunded, it is true. With no refunded products it is false, even when nothing is
     * refundable.
     */
    val isRefunded: Boolean
        get() = refundedProducts.size == products.filter { it.refundable == 1 }.size && refundedProducts.isNotEmpty()

    /**
     * True when every exchangeable product has been exchanged.
     */
    val isExchanged: Boolean
        get() = exchangedProducts.size == products.filter { it.exchangable == 1 }.size && exchangedProducts.isNotEmpty()

    val hasRefundedProducts: Boolean
        get() = refundedProducts.isNotEmpty()

    val hasExchangedProducts: Boolean
        get() = exchangedProducts.isNotEmpty()

    companion object {
        // Keys are appended in ascending order, which SparseIntArray.append handles cheaply.
        // Status 5 maps to -1 rather than a resource id.
        val payStatusTextLookup = SparseIntArray().apply {
            append(0, R.string.status_new_order)
            append(1, R.string.status_completed_order)
            append(2, R.string.status_pending_error)
            append(3, R.string.status_error_order)
            append(4, R.string.status_canceled_order)
            append(5, -1)
        }

        val payStatusColorLookup = SparseIntArray().apply {
            append(0, R.color.pending_order_color)
            append(1, R.color.purchased_order_color)
            append(2, R.color.pending_order_color)
            append(3, R.color.canceled_order_color)
            append(4, R.color.canceled_order_color)
            append(5, R.color.pending_order_color)
        }

        // @JvmField exposes CREATOR as a static field, where the Android Parcelable mechanism
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRef> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createdDateTimestamp)
        parcel.writeLong(expireDateTimestamp)
        parcel.writeInt(payStatus)
        parcel.writeInt(products.size)
        // Each product writes itself; createFromParcel reads the same count and then each product
        // back with ProductRef.CREATOR in the same order.
        products.forEach { it.writeToParcel(parcel, 0) }
    }

    /**
     * Compares exactly the fields hashCode combines, so equal orders share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderRef) return false

        if (id != other.id) return false
        if (createdDateTimestamp != other.createdDateTimestamp) return false
        if (expireDateTimestamp != other.expireDateTimestamp) return false
        if (payStatus != other.payStatus) return false
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createdDateTimestamp.hashCode()
        result = 31 * result + expireDateTimestamp.hashCode()
        result = 31 * result + payStatus
        result = 31 * result + products.hashCode()
        return result
    }

    class Creator : Parcelable.Creator<OrderRef> {
        override fun createFromParcel(parcel: Parcel): OrderRef {
            // Reads follow the write order in writeToParcel; !! throws if the id comes back null.
            val id = parcel.readString()!!
            val createdDate = parcel.readLong()
            val expireDate = parcel.readLong()
            val payStatus = parcel.readInt()
            val size = parcel.readInt()
            val products: MutableList<ProductRef> = mutableListOf()
            for (i in 0 until size) {
                products.add(ProductRef.CREATOR.createFromParcel(parcel))
            }
            return OrderRef(id, createdDate, expireDate, payStatus, products)
        }

        override fun newArray(size: Int): Array<OrderRef?> {
            return arrayOfNulls(size)
        }
    }
}
