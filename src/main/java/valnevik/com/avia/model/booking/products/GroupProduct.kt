/*
 * Describes one selectable item inside a booking product or its packet, read from JSON by Gson.
 * writeToParcel and Creator handle it in matching order. Because conditions sits outside the
 * constructor, Creator builds the object first and then fills that list from the parcel.
 */
package valnevik.com.avia.model.booking.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupProduct(
        @SerializedName("id")
        val id: String,
        @SerializedName("is_chosen")
        val isChosen: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("short_description")
        val shortDescription: String,
        @SerializedName("full_description")
        val fullDescription: String,
        @SerializedName("price")
        val price: Int) : Parcelable {

    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, copy and
     * toString.
     */
    @SerializedName("conditions")
    val conditions: ArrayList<String> = ArrayList()

    override fun describeContents() = 0

    /**
     * Write order must match the Creator's read order: id, isChosen, title, both descriptions,
     * price, then conditions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(isChosen)
        dest.writeString(title)
        dest.writeString(shortDescription)
        dest.writeString(fullDescription)
        dest.writeInt(price)
        dest.writeStringList(conditions)
    }

    class Creator : Parcelable.Creator<GroupProduct> {
        /**
         * readStringList fills the list already created at construction, since conditions is a val
         * and cannot be reassigned.
         */
        override fun createFromParcel(parcel: Parcel) = GroupProduct(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt()).apply { parcel.readStringList(conditions) }

        override fun newArray(size: Int): Array<GroupProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupProduct> = Creator()
    }
}
