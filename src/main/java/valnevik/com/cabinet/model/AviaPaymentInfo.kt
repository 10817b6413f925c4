/*
 * Holds an order's parcelable payment state (price, bonus, promocode, countdown), with derived
 * prices and expiry recomputed on each read.
 */
package valnevik.com.cabinet.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

const val NUMBER_SIGN = "\u2116"
const val TENGE_SIGN = "\u20b8"

@Parcelize
data class AviaPaymentInfo(
        val orderId: String,
        var platformOrderId: String? = null,
        var orderPrice: Int? = null,
        var bonus: Bonus = Bonus(),
        var promocode: Promocode = Promocode(),
        var remainingTime: Long = 0,
        var isLoanSupported: Boolean = true,
        var isLoanEnabled: Boolean = false,
        var isInstallmentEnabled: Boolean = false
        ) : Parcelable {

    /**
     * Thirty percent of the price, truncated: 1000 gives 300. A null price gives 0.
     */
    val altynIPrice: Int
        get() = orderPrice?.let { (it * 0.3f).toInt() } ?: 0

    /**
     * Price plus two percent, truncated: 999 gives 1018.
     */
    val qiwiPrice: Int
        get() = orderPrice?.let { (it * 1.02f).toInt() } ?: 0

    /**
     * remainingTime counts seconds. A value of 60 gives the current epoch milliseconds plus 60000.
     */
    val expireDate: Long
        get() = Date().time + remainingTime * 1000

    val orderNo: String
        get() = NUMBER_SIGN + orderId

    /**
     * Copies only the price, bonus, promocode and timer. The ids and loan flags keep their current
     * values.
     */
    fun update(paymentInfo: AviaPaymentInfo) {
        orderPrice = paymentInfo.orderPrice
        bonus = paymentInfo.bonus
        promocode = paymentInfo.promocode
        remainingTime = paymentInfo.remainingTime
    }
}
