/*
 * Common base type for booking payloads, serialized through BookingProductSerializer.
 */
package airflow.order.data.entity

import kotlinx.serialization.Serializable

@Serializable(with = BookingProductSerializer::class)
abstract class BookingProducts
