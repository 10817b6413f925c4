/*
 * Carries the server's answer on whether to show the user a message, read from the JSON fields
 * need_to_show and data, and lets it pass through a Parcel. writeToParcel and createFromParcel
 * must use the same order: the show flag, a presence marker, then the text and url of Data.
 */
package valnevik.com.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Response Модель для получения информации о том,
 * нужно ли показывать сообщение пользователю или нет.
 * */
class UserNotificationResponse(
    @SerializedName("need_to_show")
    val needToShow: Boolean,
    @SerializedName("data")
    val data: Data?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (needToShow) 1 else 0)
        // A marker of 1 or 0 comes before the optional Data, so the reader knows whether a Data
        // follows.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): UserNotificationResponse {
            // Reads the values in the order they were written, and a second int of 0 gives null
            // data.
            return UserNotificationResponse(
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Data.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<UserNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    class Data (
        val text: String,
        val url: String
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Both strings are asserted non-null, because writeToParcel always writes the
                // non-null text and url fields.
                return Data(
                    text = parcel.readString()!!,
                    url = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
