/*
 * Parcelable surcharge, a total plus itemized lines, so it can pass through Android bundles.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketSurcharge(
    val total: Double,
    val items: List<Item>,
) : Parcelable {
    @Parcelize
    data class Item(
        val title: String,
        val count: Int,
        val amount: Double,
    ) : Parcelable
}
