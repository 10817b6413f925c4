/*
 * Order and product ids used to load refund data.
 */
package refund.domain.params

data class ServiceDataParams(
  val orderId: String,
  val productId: String
)
