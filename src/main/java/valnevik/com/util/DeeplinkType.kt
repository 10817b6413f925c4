/*
 * Defines a closed set of deeplink destinations that can be written to and restored from Android
 * Parcels, split into Unknown, Marketing and Cabinet branches. Objects with no payload write one
 * int marker, and their Creator returns the same singleton when that int is nonzero. Data classes
 * write their fields in declaration order, and their creators read them back in that same order,
 * so the writer and reader of each type must change together. MainPage hands its payload to
 * MainPageDeeplinkData's own writeToParcel and CREATOR. writeToParcel stores only field values,
 * never the subclass, so restoring one depends on the caller knowing or recording the concrete
 * type.
 */
package valnevik.com.util

import android.os.Parcel
import android.os.Parcelable

import valnevik.com.airflow.search.domain.model.MainPageDeeplinkData

/**
 * Because the class is sealed, every destination is one of the nested types below, so a when over
 * DeeplinkType can be exhaustive without an else branch.
 */
sealed class DeeplinkType : Parcelable {
    /**
     * Fallback destination with no payload; in a parcel it is just the int 1.
     */
    object Unknown : DeeplinkType() {
        @Suppress("unused")
        @JvmField
        val CREATOR = Creator()

        class Creator : Parcelable.Creator<Unknown> {
            override fun createFromParcel(`in`: Parcel): Unknown? {
                // writeToParcel always writes 1, so a round trip returns the shared Unknown
                // instance; a 0 at this position yields null instead.
                return if (`in`.readInt() != 0) Unknown else null
            }

            override fun newArray(size: Int): Array<out Unknown?> {
                // Returns size empty slots, e.g. size 3 gives [null, null, null].
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            // Nothing special such as a file descriptor is written, so the content flags are 0.
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a nonzero marker so createFromParcel can tell a written singleton apart from
            // a 0.
            dest.writeInt(1)
        }
    }

    /**
     * Marketing destinations; nesting them under their own sealed class lets callers match the
     * whole group with one branch.
     */
    sealed class Marketing : DeeplinkType() {
        object Start : Marketing() {
            @JvmField
            val CREATOR = Creator()

            class Creator : Parcelable.Creator<Start> {
                override fun createFromParcel(`in`: Parcel): Start? {
                    // Same marker check as Unknown: the 1 written below restores the single Start
                    // instance.
                    return if (`in`.readInt() != 0) Start else null
                }

                override fun newArray(size: Int): Array<out Start?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Payload-free singleton, stored in a parcel the same way as Start.
         */
        object SearchAvia : Marketing() {
            @JvmField
            val CREATOR = Creator()

            class Creator : Parcelable.Creator<SearchAvia> {
                override fun createFromParcel(`in`: Parcel): SearchAvia? {
                    // A nonzero int gives back the SearchAvia singleton and 0 gives null.
                    return if (`in`.readInt() != 0) SearchAvia else null
                }

                override fun newArray(size: Int): Array<out SearchAvia?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Payload-free singleton that uses the same one-int marker scheme.
         */
        object SearchRailways : Marketing() {
            @Suppress("unused")
            @JvmField
            val CREATOR = Creator()

            class Creator : Parcelable.Creator<SearchRailways> {
                override fun createFromParcel(`in`: Parcel): SearchRailways? {
                    // A nonzero int gives back the SearchRailways singleton and 0 gives null.
                    return if (`in`.readInt() != 0) SearchRailways else null
                }

                override fun newArray(size: Int): Array<out SearchRailways?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Carries a single trip hash, which takes one string slot in the parcel.
         */
        data class TripInfo(
            val tripHash: String,
        ) : Marketing() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(tripHash)
            }

            companion object CREATOR : Parcelable.Creator<TripInfo> {
                override fun createFromParcel(parcel: Parcel): TripInfo {
                    // !! throws NullPointerException if this slot holds a null string, for example
                    // when the reader is out of step with what was written.
                    return TripInfo(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<TripInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class MainPage(
            val mainPageDeeplinkData: MainPageDeeplinkData
        ) : Marketing() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The payload is written inline with flags 0 and no type tag, so createFromParcel
                // must read it back through MainPageDeeplinkData.CREATOR directly.
                mainPageDeeplinkData.writeToParcel(parcel, 0)
            }

            companion object CREATOR : Parcelable.Creator<MainPage> {
                override fun createFromParcel(parcel: Parcel): MainPage {
                    // Reads exactly the bytes MainPageDeeplinkData wrote, leaving the parcel
                    // positioned after the payload.
                    return MainPage(MainPageDeeplinkData.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<MainPage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Cabinet destinations, grouped in their own sealed class.
     */
    sealed class Cabinet : DeeplinkType() {
        object OrderList : Cabinet() {
            @JvmField
            val CREATOR = Creator()

            class Creator : Parcelable.Creator<OrderList> {
                override fun createFromParcel(`in`: Parcel): OrderList? {
                    // Marker check as for the other singletons: 1 restores OrderList and 0 yields
                    // null.
                    return if (`in`.readInt() != 0) OrderList else null
                }

                override fun newArray(size: Int): Array<out OrderList?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Identifies one refund by three string ids, all kept as non-null.
         */
        data class RefundStatus(
            val orderId: String,
            val productId: String,
            val refundId: String,
        ) : Cabinet() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Order is orderId, productId, refundId. Since all three are strings, reordering these
             * lines without changing the creator would swap ids on read instead of failing.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(orderId)
                parcel.writeString(productId)
                parcel.writeString(refundId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RefundStatus> {
                    override fun createFromParcel(parcel: Parcel): RefundStatus {
                        // Each readString moves the parcel position forward, so the arguments fill
                        // orderId, productId and refundId in the order they were written.
                        return RefundStatus(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<RefundStatus?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class ExchangeStatus(
            val orderId: String,
            val productId: String,
            val exchangeId: String,
        ) : Cabinet() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same three-string layout as RefundStatus, with exchangeId last.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(orderId)
                parcel.writeString(productId)
                parcel.writeString(exchangeId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ExchangeStatus> {
                    override fun createFromParcel(parcel: Parcel): ExchangeStatus {
                        // Reads the three strings back in write order; a null in any of them
                        // throws through !!.
                        return ExchangeStatus(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<ExchangeStatus?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class RefundApplication(
            val orderId: String,
            val productId: String,
        ) : Cabinet() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Two strings, orderId then productId, read back in that order by the creator.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(orderId)
                parcel.writeString(productId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RefundApplication> {
                    override fun createFromParcel(parcel: Parcel): RefundApplication {
                        // A null at either position throws NullPointerException through !!.
                        return RefundApplication(
                            parcel.readString()!!,
                            parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<RefundApplication?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class ExchangeApplication(
            val orderId: String,
            val productId: String,
        ) : Cabinet() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same two-string layout as RefundApplication: orderId, then productId.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(orderId)
                parcel.writeString(productId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ExchangeApplication> {
                    override fun createFromParcel(parcel: Parcel): ExchangeApplication {
                        // Reads orderId and then productId, matching the order writeToParcel uses.
                        return ExchangeApplication(
                            parcel.readString()!!,
                            parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<ExchangeApplication?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Holds only an order id, which takes one string slot.
         */
        data class Chat(val orderId: String) : Cabinet() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(orderId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Chat> {
                    override fun createFromParcel(parcel: Parcel): Chat {
                        // A null string here throws through !!, because orderId is non-null.
                        return Chat(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Chat?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Holds only an order id, with the same one-string layout as Chat.
         */
        data class OrderDetails(val orderId: String) : Cabinet() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(orderId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OrderDetails> {
                    override fun createFromParcel(parcel: Parcel): OrderDetails {
                        // Same single read as Chat; which of the two types is rebuilt depends only
                        // on which CREATOR the caller uses.
                        return OrderDetails(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<OrderDetails?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
