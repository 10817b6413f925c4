/*
 * Serializable price breakdown with amounts kept as strings; only total is required, and every
 * other field defaults to null when absent.
 */
package airflow.search.data.entity

import java.util.HashMap

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Pricing(
    val base: String? = null,
    val converted: Pricing? = null,
    val costs: String? = null,
    val currency: String? = null,
    val rate: String? = null,
    val passengers: HashMap<String, Pricing?>? = null,
    val taxes: String? = null,
    val total: String,
    val extra: String? = null,
    @SerialName("is_refundable") val isRefundable: Boolean? = null,
    val profit: String? = null,
)
