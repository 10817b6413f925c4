/*
 * Carries a compulsory exchange request between Android components as a Parcelable, writing itself
 * to a Parcel and rebuilt from one through CREATOR. writeToParcel and createFromParcel must keep
 * the same field order: the parameter count, each key and value pair, the order id, the product
 * id, the reason, then the flag as an int. Equality and hashing use all five properties.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import android.os.Parcel
import android.os.Parcelable

class CompulsoryExchangeDto(
    val params: HashMap<String, String>,
    val orderId: String,
    val productId: String,
    val reason: String?,
    val isFromProduct: Boolean,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The size goes first so the reader knows how many key and value pairs follow.
            writeInt(params.size)
            for ((key, value) in params) {
                writeString(key)
                writeString(value)
            }
            writeString(orderId)
            writeString(productId)
            writeString(reason)
            // Stored as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isFromProduct) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompulsoryExchangeDto) return false

        if (params != other.params) return false
        if (orderId != other.orderId) return false
        if (productId != other.productId) return false
        if (reason != other.reason) return false
        if (isFromProduct != other.isFromProduct) return false

        return true
    }

    override fun hashCode(): Int {
        var result = params.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + productId.hashCode()
        // A null reason adds 0 before the flag is folded in.
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (if (isFromProduct) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CompulsoryExchangeDto(params=$params, orderId=$orderId, productId=$productId, reason=$reason, isFromProduct=$isFromProduct)"
    }

    companion object CREATOR : Parcelable.Creator<CompulsoryExchangeDto> {
        override fun createFromParcel(parcel: Parcel): CompulsoryExchangeDto {
            var i = parcel.readInt()
            val params = HashMap<String, String>(i)
            var paramKey: String? = null
            var paramValue: String? = null
            // Counts down from the written size, reading one key and one value per pass, and a
            // null string read here fails on the non-null assertion.
            while (i != 0) {
                paramKey = parcel.readString()
                paramValue = parcel.readString()
                params[paramKey!!] = paramValue!!
                --i
            }
            // After the map, the same two variables take the order id and then the product id, in
            // the order they were written.
            paramKey = parcel.readString()
            paramValue = parcel.readString()
            val reason = parcel.readString()
            val isFromProduct = parcel.readInt() != 0

            return CompulsoryExchangeDto(
                params,
                paramKey!!,
                paramValue!!,
                reason,
                isFromProduct
            )
        }

        override fun newArray(size: Int): Array<CompulsoryExchangeDto?> {
            return arrayOfNulls(size)
        }
    }
}
