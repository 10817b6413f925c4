/*
 * Order detail data that combines the order with its product lists and tickets. Refund, exchange,
 * tariff and registration data are optional and left null unless set.
 */
package valnevik.com.cabinet.model.orders

import com.google.gson.annotations.SerializedName

class OrderDetailResponse(
        var order: Order,
        var order_details: ArrayList<Product>,
        var productMap: Map<String, Product>,
        val availableRefundTickets: ArrayList<Product>,
        var orderTickets: List<OrderTicket>,
        var roundtripOrderTickets: List<OrderTicket>,
        @SerializedName("pay_status")
        val payStatus: Int
) {
    var refunds: ArrayList<Refund>? = null
    var exchanges: ArrayList<Exchange>? = null
    var tariff: Tariff? = null
    var registration_link: String? = null
    var isRailways: Boolean = false
    var order_notification: Int = 0

    /**
     * PAY_STATUS_ISSUED is the payStatus value (read from the JSON key pay_status) that marks the
     * order as paid.
     */
    companion object {
        /**
         * Оплачен
         */
        const val PAY_STATUS_ISSUED = 1
    }
}
