/*
 * Holds a popular destination country with its display label and city codes, and passes it between
 * Android components as a Parcelable.
 */
package valnevik.com.avia.model.search

import android.os.Parcel
import android.os.Parcelable

data class PopularLocation(
        val countryCode: String,
        val countryName: String,
        val label: String,
        val cityCodes: List<String>
): Parcelable {

    class Creator: Parcelable.Creator<PopularLocation> {
        override fun createFromParcel(parcel: Parcel): PopularLocation {
            // Reads the four values in the order writeToParcel writes them; a null string or list
            // read here throws.
            return PopularLocation(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<PopularLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(label)
        parcel.writeStringList(cityCodes)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android parcel framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PopularLocation> = Creator()
    }
}
