/*
 * Two kinds of application: refund or exchange.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.model

enum class ApplicationType {
    REFUND,
    EXCHANGE
}
