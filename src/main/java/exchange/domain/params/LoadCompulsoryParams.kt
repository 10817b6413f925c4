/*
 * Bundles order and product ids with a reason for a compulsory-documents query.
 */
package exchange.domain.params

data class LoadCompulsoryParams(
  val orderId: String,
  val productId: String,
  val reason: String
)
