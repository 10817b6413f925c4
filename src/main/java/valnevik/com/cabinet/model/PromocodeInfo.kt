/*
 * Promo code name and integer sum, made Parcelable so it can be passed between Android components.
 */
package valnevik.com.cabinet.model

import android.os.Parcel
import android.os.Parcelable

data class PromocodeInfo(val name: String, val sum: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(sum)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromocodeInfo> {

        /**
         * Fields are read back in the order writeToParcel writes them, and the !! throws if the
         * name arrives as null.
         */
        override fun createFromParcel(source: Parcel) = PromocodeInfo(source.readString()!!, source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<PromocodeInfo>(size)
    }
}
