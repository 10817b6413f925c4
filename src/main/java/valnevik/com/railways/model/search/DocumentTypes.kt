/*
 * Holds the list of document types from the JSON field "values" and makes it Parcelable.
 * writeToParcel writes the list as a count followed by each element in order. createFromParcel
 * reads the count and then exactly that many DocumentTypeValue records, so both element formats
 * must match.
 */
package valnevik.com.railways.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Типы документов
 *
 * @property documentTypeValues Перечисление типов документов
 */
data class DocumentTypes(
    @SerializedName("values")
    val documentTypeValues: List<DocumentTypeValue>

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The size must come first, because the reader relies on it to know how many records
            // follow; an empty list writes only 0.
            writeInt(documentTypeValues.size)
            documentTypeValues.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentTypes> {
        override fun createFromParcel(parcel: Parcel): DocumentTypes {
            // For example, a count of 3 presizes the list to 3 and reads three records in their
            // written order.
            val count = parcel.readInt()
            return DocumentTypes(
                ArrayList<DocumentTypeValue>(count).apply {
                    repeat(count) { add(DocumentTypeValue.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<DocumentTypes?> =
            arrayOfNulls(size)
    }
}
