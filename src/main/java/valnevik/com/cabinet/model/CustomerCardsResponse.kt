/*
 * Wraps a response code and a list of saved cards, with Parcel support. Writing stores the code,
 * then the card count, then each card, and the private constructor reads them back in that order.
 */
package valnevik.com.cabinet.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CustomerCardsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val cards: List<CustomerCard>
) : Parcelable {

    /**
     * A 404 code counts as "no cards", whatever the list holds.
     */
    fun isEmpty() = code == 404

    /**
     * Newest first, sorted by createdDate; a new list is built on each read.
     */
    val sortedCards get() = cards.sortedByDescending { it.createdDate }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<CustomerCard>().apply {
            // The count written by writeToParcel sets how many cards are read back.
            repeat(parcel.readInt()) {
                this += CustomerCard.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeInt(cards.size)
        cards.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerCardsResponse> {
            override fun createFromParcel(parcel: Parcel) = CustomerCardsResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CustomerCardsResponse>(size)
        }
    }
}
