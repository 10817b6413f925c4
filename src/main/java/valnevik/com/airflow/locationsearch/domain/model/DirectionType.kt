/*
 * Two-value direction enum that is written to a Parcel as its constant name.
 */
package valnevik.com.airflow.locationsearch.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class DirectionType : Parcelable {
    DEPARTURE,
    ARRIVAL;

    companion object CREATOR : Parcelable.Creator<DirectionType> {
        /**
         * Reading reverses writeToParcel: a null string fails the !! check, and an unknown name
         * makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DirectionType>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents() = 0
}
