/*
 * Models a bill for kotlinx.serialization, mapping snake_case keys such as expires_at to camelCase
 * properties; a bill holds its nested line items.
 */
package payment.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BillResponse(
    val id: String,
    val number: String,
    @SerialName("order") val orderId: String,
    val items: List<BillItem>,
    val amount: String,
    @SerialName("amount_currency") val amountCurrency: String,
    val status: String,
    @SerialName("expires_at") val expiresAt: String,
    @SerialName("expires_in") val expiresIn: Long,
) {
    /**
     * Line item of a bill; its amount stays a string, with the currency in a separate field.
     */
    @Serializable
    data class BillItem(
        val id: String,
        val bill: String,
        val product: String,
        val amount: String,
        @SerialName("amount_currency") val amountCurrency: String,
    )
}
