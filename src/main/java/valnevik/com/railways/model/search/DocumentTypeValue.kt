/*
 * Wraps one nullable DocumentType so that Gson can read it from the JSON field "value" and so that
 * it can be passed between Android components as a Parcelable. writeToParcel writes a presence
 * flag and then lets the nested type write its own fields. CREATOR reads them back in the same
 * order, so both sides must change together.
 */
package valnevik.com.railways.model.search

import android.os.Parcel
import android.os.Parcelable
import valnevik.com.railways.model.DocumentType
import com.google.gson.annotations.SerializedName

/**
 * Тип документа
 *
 * @property documentType Тип документа
 */
data class DocumentTypeValue(
    @SerializedName("value")
    var documentType: DocumentType? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Перед значением пишется признак его наличия: 1 - есть, 0 - null
        val documentType = documentType
        if (documentType != null) {
            parcel.writeInt(1)
            documentType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentTypeValue> {
        /**
         * Any non-zero flag counts as present. The nested type is read only in that case, so a
         * null value takes up just one int in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): DocumentTypeValue =
            DocumentTypeValue(
                if (parcel.readInt() != 0) DocumentType.CREATOR.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<DocumentTypeValue?> =
            arrayOfNulls(size)
    }
}
