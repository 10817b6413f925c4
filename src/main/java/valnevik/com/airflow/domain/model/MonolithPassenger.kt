/*
 * Holds a passenger record as plain strings that can be serialized with kotlinx and also passed
 * between Android components as a Parcelable. A scanned Document can be turned into one through
 * createFromDocument. The parcel constructor and writeToParcel must handle the fields in the same
 * order, and Creator is what Android uses to rebuild instances.
 */
package valnevik.com.airflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import valnevik.com.scanner.model.Document
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kotlinx.serialization.Serializable

@Serializable
data class MonolithPassenger(
    val monolithId: String? = null,
    val type: String? = null,
    val typeCode: String? = null,
    val gender: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val citizenship: String,
    val documentNumber: String,
    val documentExpirationDate: String? = null,
    val iin: String? = null
) : Parcelable {

    /**
     * Joined with one space, so a passenger built by createFromDocument, whose names are empty,
     * gets a single space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonolithPassenger> = Creator()

        /**
         * Only birth date, document number, expiration date and IIN come from the document; the
         * rest are fixed values. Both dates are reformatted from yyyy-MM-dd to dd-MM-yyyy, e.g.
         * 1990-05-17 becomes 17-05-1990.
         */
        fun createFromDocument(document: Document): MonolithPassenger {
            return MonolithPassenger(
                gender = "F",
                firstName = "",
                lastName = "",
                dateOfBirth = document.birthDay.toDate("yyyy-MM-dd").toString("dd-MM-yyyy"),
                citizenship = "KZ",
                documentNumber = document.documentNumber,
                documentExpirationDate = document.expirationDate.toDate("yyyy-MM-dd").toString("dd-MM-yyyy"),
                iin = document.iin
            )
        }

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The six non-null properties use
     * !!, so a parcel with a null in any of those slots throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null optional fields are written as null strings, which readString returns as null when the
     * object is rebuilt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(monolithId)
        parcel.writeString(type)
        parcel.writeString(typeCode)
        parcel.writeString(gender)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(citizenship)
        parcel.writeString(documentNumber)
        parcel.writeString(documentExpirationDate)
        parcel.writeString(iin)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MonolithPassenger> {
        override fun createFromParcel(parcel: Parcel): MonolithPassenger {
            return MonolithPassenger(parcel)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<MonolithPassenger?> {
            return arrayOfNulls(size)
        }
    }

}
