/*
 * Carries provider, provider service, bill and order identifiers as plain strings.
 */
package payment.data.entity

data class OrderAcquiringRequest(
    val providerService: String,
    val billId: String,
    val orderId: String,
    val providerId: String,
)
