/*
 * Parcelable bonus balance read by Gson from snake_case keys. Each flag tests whether its count is
 * positive, so zero or a negative value reads as false.
 */
package valnevik.com.cabinet.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BonusInfo(
        @SerializedName("bonus_sum") val bonusAmount: Int,
        @SerializedName("bonus_to_use_amount") val bonusToUse: Int,
        @SerializedName("remaining") val remainingBonuses: Int
) : Parcelable {

        val hasBonuses
                get() = bonusAmount > 0

        val hasRemainingBonuses
                get() = remainingBonuses > 0

        val isBonusActivated
                get() = bonusToUse > 0
}
