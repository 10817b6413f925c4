/*
 * Holds an identity-document type that Gson reads from the code and name fields. It is written to
 * and read from a Parcel by hand, and the constants list known code values.
 */
package valnevik.com.railways.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentType(

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("name")
    var text: String? = null

) : Parcelable {

    /**
     * An explicit override replaces the data-class toString, so super here is Any's
     * class-name-and-hash form, used when text is null.
     */
    override fun toString(): String {
        return text ?: super.toString()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel, which reads code first and then text.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(text)
    }


    class Creator : Parcelable.Creator<DocumentType> {
        override fun createFromParcel(`in`: Parcel): DocumentType {
            return DocumentType(`in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<DocumentType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ID_RU = "PSRU"
        const val KZ_PASSPORT = "PSKZ"
        const val RU_PASSPORT = "FPRU"
        const val ID_KD = "IDKZ"
        const val CHILD_DOCUMENT = "BC"

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentType> = Creator()
    }
}
