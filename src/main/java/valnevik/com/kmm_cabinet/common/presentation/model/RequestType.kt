/*
 * Names the two request kinds, refund and exchange.
 */
package valnevik.com.kmm_cabinet.common.presentation.model

enum class RequestType {
    REFUND,
    EXCHANGE
}
