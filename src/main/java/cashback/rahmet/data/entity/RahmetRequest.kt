/*
 * Carries the bill, provider and order identifiers as strings for a Rahmet cashback request.
 */
package cashback.rahmet.data.entity

data class RahmetRequest(
    val billId: String,
    val providerId: String,
    val orderId: String
)
