/*
 * Pairs an idx number with an iin string; property names become the serialized keys.
 */
package airflow.order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InsuranceIin(
    val idx: Int,
    val iin: String,
)
