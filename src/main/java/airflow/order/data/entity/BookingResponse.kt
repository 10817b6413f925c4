/*
 * Holds a booking decoded with kotlinx.serialization, with snake_case JSON keys mapped to
 * camelCase properties. Its helpers look only at products whose type is "airflow.booking".
 */
package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId and companyId may be missing from the JSON, and they then default to null. Every
 * other key must be present for decoding to succeed.
 */
@Serializable
data class BookingResponse(
    val id: String,
    val number: String,
    val status: String,
    val subtotal: String,
    @SerialName("subtotal_currency") val subtotalCurrency: String,
    val total: String,
    @SerialName("total_currency") val totalCurrency: String,
    @SerialName("contact_name") val contactName: String,
    @SerialName("contact_email") val contactEmail: String,
    @SerialName("contact_phone") val contactPhone: String,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("company_id") val companyId: String? = null,
    @SerialName("client_id") val clientId: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("expires_at") val expiresAt: String,
    @SerialName("payment_deadline_at") val paymentDeadlineAt: String,
    val products: List<BookingProduct>
) {
    /**
     * Uses the first "airflow.booking" product only. If there is no such product, or its
     * productData is null, the result is (0f, 0f).
     */
    fun configurePriceHasChanged(): Pair<Float, Float> {
        return products.firstOrNull { product -> product.type == "airflow.booking" }?.productData?.priceHasChanged()
            ?: Pair(0f, 0f)
    }

    /**
     * The list is rebuilt from products on every access. It keeps each "airflow.booking" product
     * whose productData has a non-null offer.
     */
    val offerProduct: List<BookingProduct> get() = products.filter {
        it.type == "airflow.booking" &&
                it.productData!!.offer != null
    }
}
