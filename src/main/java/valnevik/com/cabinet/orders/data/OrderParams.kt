/*
 * Two identical builders that create an empty RefundExchangeParams and configure it through the
 * receiver lambda.
 */
package valnevik.com.cabinet.orders.data

fun exchangeParams(block: RefundExchangeParams.() -> Unit): RefundExchangeParams =
    RefundExchangeParams().apply {
        block.invoke(this)
    }

fun refundParams(block: RefundExchangeParams.() -> Unit): RefundExchangeParams =
    RefundExchangeParams().apply {
        block.invoke(this)
    }
