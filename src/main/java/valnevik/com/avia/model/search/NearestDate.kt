/*
 * Sealed parcelable result for one date: either the Empty singleton or a Price carrying an
 * outbound date, an optional return date, price text and a min-price flag. Each variant has its
 * own Creator, exposed as a static CREATOR field so that a Parcel can rebuild that exact subtype.
 * Writes and reads must use the same field order.
 */
package valnevik.com.avia.model.search

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed class NearestDate : Parcelable {
    object Empty : NearestDate() {

        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = Creator()

        class Creator : Parcelable.Creator<Empty> {
            // Empty writes only the int 1, so any nonzero int returns the singleton and 0 returns
            // null.
            override fun createFromParcel(`in`: Parcel): Empty? {
                return if (`in`.readInt() != 0) Empty else null
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data class Price(
            val date: Date,
            val dateBack: Date? = null,
            val price: String,
            val isMinPrice: Boolean) : NearestDate() {

        override fun describeContents(): Int = 0

        /**
         * Both dates use Java serialization, and dateBack may be null; the Creator reads fields in
         * this exact order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(date)
                writeSerializable(dateBack)
                writeString(price)
                writeInt(if (isMinPrice) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<Price> {
            /**
             * The casts assume writeToParcel's order. price uses !!, so a null string read here
             * throws NullPointerException.
             */
            override fun createFromParcel(`in`: Parcel): Price {
                return Price(
                        date = `in`.readSerializable() as Date,
                        dateBack = `in`.readSerializable() as Date?,
                        price = `in`.readString()!!,
                        isMinPrice = `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @SuppressLint("ParcelCreator")
            @JvmField
            val CREATOR: Parcelable.Creator<Price> = Creator()
        }
    }
}
