/*
 * Input to FetchOrderDetails: the order id plus an optional bearer token.
 */
package valnevik.com.kmm_payment.domain.model

data class OrderDetailsRequest(
    val platformOrderId: String,
    val token: String?
)
