/*
 * Order, product and service ids for the status, confirm and cancel use cases.
 */
package refund.domain.params

data class ServiceStatusParams(
  val orderId: String,
  val productId: String,
  val serviceId: String
)
