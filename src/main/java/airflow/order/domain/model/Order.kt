/*
 * Holds a created booking's id, code, price-change pair and international-flight flag.
 */
package airflow.order.domain.model

data class Order(
    val id: String,
    val code: String,
    val priceHasChanged: Pair<Float, Float?>,
    val isInternationalFlight: Boolean,
)
