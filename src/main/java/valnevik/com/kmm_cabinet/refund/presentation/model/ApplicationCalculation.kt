/*
 * Holds one refund or exchange calculation as a Parcelable, so it can be passed between Android
 * components: two flags, a total, an optional service fee and three lists of Item rows. The Parcel
 * constructors read fields in exactly the order writeToParcel writes them, so any change to one
 * side must be made to the other. A nullable fee is stored as a presence flag followed by its
 * value, and each list is stored as a count followed by its items. The CREATOR companions give
 * Android the factory it uses to rebuild both classes.
 */
package valnevik.com.kmm_cabinet.refund.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ApplicationCalculation(
    val isVoucher: Boolean,
    val totalRefundableAmount: Int,
    val refundServiceFee: Int? = null,
    val passengers: List<Item>,
    val calculations: List<Item>,
    val surcharge: List<Item>,
    val isExchange: Boolean = false,
) : Parcelable {
    data class Item(
        val title: String,
        val value: Int,
        val type: String,
        val count: Int,
    ) : Parcelable {
        /**
         * Reads title, value, type and count in the order writeToParcel writes them; the !! throws
         * if a null string comes back.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(value)
            parcel.writeString(type)
            parcel.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Booleans come back from ints, where any non-zero value means true, matching the 1/0 written
     * by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        mutableListOf<Item>().apply {
            // The count written before each list controls how many Items are read; for example, a
            // stored 2 reads two Items back to back, and an empty list stores 0 with no items
            // after it.
            repeat(parcel.readInt()) {
                add(Item(parcel))
            }
        },
        mutableListOf<Item>().apply {
            repeat(parcel.readInt()) {
                add(Item(parcel))
            }
        },
        mutableListOf<Item>().apply {
            repeat(parcel.readInt()) {
                add(Item(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVoucher) 1 else 0)
        parcel.writeInt(totalRefundableAmount)
        // A fee of 150 is written as the ints 1, 150, and a null fee as a single 0, so the reader
        // knows whether a second int follows.
        refundServiceFee?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(passengers.size)
        // Items are written directly with no class marker, which is why the reader can call
        // Item(parcel) itself instead of going through a class loader.
        passengers.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(calculations.size)
        calculations.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(surcharge.size)
        surcharge.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (isExchange) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationCalculation> {
        override fun createFromParcel(parcel: Parcel): ApplicationCalculation {
            return ApplicationCalculation(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationCalculation?> {
            return arrayOfNulls(size)
        }
    }
}
