/*
 * Two parcelable click actions: the singleton Add with no fields, and Edit carrying an index and
 * an optional passenger id; each writes and reads its own parcel layout through its CREATOR.
 */
package valnevik.com.airflow.presentation.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed class PassengerClickAction : Parcelable {

    object Add : PassengerClickAction() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a non-zero marker; createFromParcel below returns the Add singleton only when
            // the int it reads is non-zero, and otherwise returns null.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Add> {
            override fun createFromParcel(parcel: Parcel): Add? {
                return if (parcel.readInt() != 0) Add else null
            }

            override fun newArray(size: Int): Array<Add?> = arrayOfNulls(size)
        }
    }

    data class Edit(val index: Int, val passengerId: String? = null) : PassengerClickAction() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int must be written before the nullable string because createFromParcel reads
            // them back in that same order.
            parcel.writeInt(index)
            parcel.writeString(passengerId)
        }

        companion object CREATOR : Parcelable.Creator<Edit> {
            override fun createFromParcel(parcel: Parcel): Edit {
                return Edit(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Edit?> = arrayOfNulls(size)
        }
    }

}
