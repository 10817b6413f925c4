/*
 * Carries a short summary of a refund or exchange application through Android Parcels. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR hands that constructor to the framework.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ApplicationShortInfo(
    val id: String,
    val productId: String?,
    val displayId: String,
    val title: String,
    val type: ApplicationType,
    val isCancelled: Boolean,
    val passengers: String,
    val route: String
) : Parcelable {

    /**
     * Every string except productId uses !!, so a null in those slots throws; the type is rebuilt
     * by enum name, and valueOf throws for any name other than REFUND or EXCHANGE.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        ApplicationType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(displayId)
        parcel.writeString(title)
        parcel.writeString(type.name)
        // Written as 1 or 0; any nonzero int reads back as true.
        parcel.writeInt(if (isCancelled) 1 else 0)
        parcel.writeString(passengers)
        parcel.writeString(route)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationShortInfo> {
        override fun createFromParcel(parcel: Parcel): ApplicationShortInfo {
            return ApplicationShortInfo(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationShortInfo?> {
            return arrayOfNulls(size)
        }
    }
}
