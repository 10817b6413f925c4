/*
 * Wraps a list of fare rule strings so it can pass through a Parcel as one string list.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class FareRulesDto(val rulesList: List<String>) : Parcelable {
    /**
     * Reads the list that writeToParcel wrote; !! throws if the Parcel holds a null list there.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(rulesList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FareRulesDto> {
        override fun createFromParcel(parcel: Parcel): FareRulesDto {
            return FareRulesDto(parcel)
        }

        override fun newArray(size: Int): Array<FareRulesDto?> {
            return arrayOfNulls(size)
        }
    }
}
