/*
 * Holds order, product, free-form values and attached files; files default to an empty list.
 */
package refund.domain.params

data class RefundInitParams(
  val orderId: String,
  val productId: String,
  val params: HashMap<String, Any>,
  val files: List<File> = listOf()
) {
  data class File(
    val key: String,
    val type: String,
    val name: String,
    val base64String: String
  )
}
