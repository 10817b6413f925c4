/*
 * Carries the inputs of a compulsory request as a Parcelable: the order and product ids, a flag
 * for where the request started, and several labelled pairs for type, optional reason, tickets,
 * optional flights and language. The ids and the flag are written as a string and an int. Each
 * Pair goes through writeSerializable and comes back with readSerializable plus a cast. Reading
 * must follow the same field order as writing.
 */
package valnevik.com.kmm_cabinet.refund.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CompulsoryRequestDto(
    val orderId: String,
    val productId: String,
    val isFromProduct: Boolean,
    val type: Pair<String, String>,
    val reason: Pair<String, String>?,
    val tickets: Pair<String, List<String>>,
    val flights: Pair<String, List<String>>?,
    val language: Pair<String, String>,
): Parcelable {
    /**
     * The casts are unchecked because generics are erased, so a wrong element type only shows up
     * later when it is used. The nullable casts accept the null that writeSerializable stores for
     * a null reason or flights.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        @Suppress("UNCHECKED_CAST") (parcel.readSerializable() as Pair<String, String>),
        @Suppress("UNCHECKED_CAST") (parcel.readSerializable() as Pair<String, String>?),
        @Suppress("UNCHECKED_CAST") (parcel.readSerializable() as Pair<String, List<String>>),
        @Suppress("UNCHECKED_CAST") (parcel.readSerializable() as Pair<String, List<String>>?),
        @Suppress("UNCHECKED_CAST") (parcel.readSerializable() as Pair<String, String>),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(productId)
        parcel.writeInt(if (isFromProduct) 1 else 0)
        parcel.writeSerializable(type)
        parcel.writeSerializable(reason)
        // The list inside the pair is serialized together with it, so its elements also go through
        // Java serialization.
        parcel.writeSerializable(tickets)
        parcel.writeSerializable(flights)
        parcel.writeSerializable(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompulsoryRequestDto> {
        override fun createFromParcel(parcel: Parcel): CompulsoryRequestDto {
            return CompulsoryRequestDto(parcel)
        }

        override fun newArray(size: Int): Array<CompulsoryRequestDto?> {
            return arrayOfNulls(size)
        }
    }
}
