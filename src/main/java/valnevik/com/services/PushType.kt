/*
 * Tags a PushData with what a tap on the push should do: open the app, open a promo or open a
 * deeplink. Each variant parcels only its PushData. The variant itself is recovered from the class
 * name Android stores with a Parcelable extra, which picks that variant's CREATOR.
 */
package valnevik.com.services

import android.os.Parcel
import android.os.Parcelable

sealed class PushType : Parcelable {
    data class OpenApp(val pushData: PushData) : PushType() {
        /**
         * Must read exactly what writeToParcel wrote, which is the six PushData strings with no
         * leading tag.
         */
        constructor(parcel: Parcel) : this(
            PushData.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The incoming flags are not passed on; 0 is given instead, and PushData.writeToParcel
            // does not read its flags anyway.
            pushData.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenApp> {
            override fun createFromParcel(parcel: Parcel): OpenApp {
                return OpenApp(parcel)
            }

            override fun newArray(size: Int): Array<OpenApp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same parcel layout as OpenApp, so only the class name stored alongside the parcel
     * tells the two apart.
     */
    data class OpenPromo(val pushData: PushData) : PushType() {
        constructor(parcel: Parcel) : this(
            PushData.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pushData.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenPromo> {
            override fun createFromParcel(parcel: Parcel): OpenPromo {
                return OpenPromo(parcel)
            }

            override fun newArray(size: Int): Array<OpenPromo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Also has the same layout, so the same rule holds: the class, not the bytes, decides which
     * variant comes back.
     */
    data class OpenDeeplink(val pushData: PushData) : PushType() {
        constructor(parcel: Parcel) : this(
            PushData.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pushData.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenDeeplink> {
            override fun createFromParcel(parcel: Parcel): OpenDeeplink {
                return OpenDeeplink(parcel)
            }

            override fun newArray(size: Int): Array<OpenDeeplink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
