/*
 * Parcelable bonus state, defaulting to unused with a zero amount.
 */
package valnevik.com.cabinet.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Bonus(
        val isUsed: Boolean = false,
        val amount: Int = 0
) : Parcelable
