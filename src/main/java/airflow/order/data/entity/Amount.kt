/*
 * Serializable holder for a single whole-number amount in order data.
 */
package airflow.order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Amount(
    val amount: Int
)
