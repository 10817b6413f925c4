/*
 * Wraps a passenger list so it serializes as one object with a passengers field.
 */
package valnevik.com.airflow.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MonolithPassengerDto(
    val passengers: List<MonolithPassenger>
)
