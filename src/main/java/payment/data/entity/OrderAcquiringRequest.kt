package payment.data.entity

data class OrderAcquiringRequest(
    val serviceName: String,
    val billId: String,
    val orderId: String,
    val providerId: String,
)
