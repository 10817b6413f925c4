/*
 * Holds one saved payment card as parsed from JSON by Gson and lets it be passed between Android
 * components as a Parcelable. The private Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package valnevik.com.cabinet.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerCard(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("card_hash") val cardHash: String,
    @SerializedName("hash") val hash: String,
    @SerializedName("card_name") val cardName: String,
    @SerializedName("is_secure") val isSecure: String,
    @SerializedName("create_date") val createdDate: Long
): Parcelable {

    /**
     * When cardHash equals cardName, the name is a masked form of cardHash: for "1111222233334444"
     * it gives "1111 **** 4444". Otherwise cardName is returned unchanged.
     */
    val name: String
        get() = when (cardHash) {
            cardName -> "${cardHash.take(CARD_PART_LENGTH)} **** ${cardHash.takeLast(CARD_PART_LENGTH)}"
            else -> cardName
        }

    fun isActive() = isSecure == "1"

    /**
     * Any null string in the parcel makes the !! throw a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(cardHash)
        parcel.writeString(hash)
        parcel.writeString(cardName)
        parcel.writeString(isSecure)
        parcel.writeLong(createdDate)
    }

    override fun describeContents(): Int = 0

    companion object {

        private const val CARD_PART_LENGTH = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerCard> {

            override fun createFromParcel(parcel: Parcel) = CustomerCard(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CustomerCard>(size)
        }
    }
}
