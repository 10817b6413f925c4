/*
 * Models one ancillary item decoded with kotlinx.serialization; every property has a default, so
 * JSON lacking any key still decodes.
 */
package airflow.details.ancillaries.data.entity

import airflow.search.data.entity.Price
import airflow.search.data.entity.Pricing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AncillaryItem(
    val type: String? = null,
    val code: String? = null,
    val title: String? = null,
    val pricing: Pricing? = null,
    val segments: List<Int>? = null,
    @SerialName("passenger_idx")
    val passengerIdx: Int? = null,
    @SerialName("airline_code")
    val airlineCode: String? = null,
    val params: HashMap<String, String>? = HashMap(),
    val price: Price? = null,
    val id: String? = null,
    @SerialName("parent_code")
    val parentCode: String? = null,
    @SerialName("booking_product_id")
    val bookingProductId: String? = null
)
