/*
 * Lists the ancillary screen kinds and makes them Parcelable by writing each constant's name and
 * reading it back.
 */
package valnevik.com.airflow.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class AncillaryScreenType : Parcelable {
    BAGGAGE,
    MEAL;

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AncillaryScreenType> {
        /**
         * A null or unknown name throws here.
         */
        override fun createFromParcel(parcel: Parcel): AncillaryScreenType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AncillaryScreenType?> =
            arrayOfNulls(size)
    }

}
