/*
 * Mutable refund or exchange request fields, all nullable strings except isCompulsory, which
 * defaults to 0.
 */
package valnevik.com.cabinet.orders.data

data class RefundExchangeParams(
    var userId: String? = null,
    var orderId: String? = null,
    var products: String? = null,
    var message: String? = null,
    var dateFrom: String? = null,
    var dateTo: String? = null,
    var isCompulsory: Int = 0
)
