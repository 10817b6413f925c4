/*
 * Flags which passenger details a booking requires, read from JSON and passed between Android
 * components as a Parcelable.
 */
package valnevik.com.railways.model.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names, e.g. "salutation" sets isGenderRequired.
 */
data class RequiredPaxData(
    @SerializedName("salutation") val isGenderRequired: Boolean = false,
    @SerializedName("birthDate") val isBirthDateRequired: Boolean = false,
    @SerializedName("residence") val isResidenceRequired: Boolean = false,
    @SerializedName("birthDateForChildren") val isBirthDateForChildrenRequired: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Writes each flag as an int, 1 for true and 0 for false, in parameter order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isGenderRequired) 1 else 0)
        parcel.writeInt(if (isBirthDateRequired) 1 else 0)
        parcel.writeInt(if (isResidenceRequired) 1 else 0)
        parcel.writeInt(if (isBirthDateForChildrenRequired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RequiredPaxData> {
        override fun createFromParcel(parcel: Parcel): RequiredPaxData {
            // The n-th readInt fills the n-th parameter, so reads must follow the write order; any
            // nonzero value becomes true.
            return RequiredPaxData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RequiredPaxData?> = arrayOfNulls(size)
    }
}
