/*
 * Holds a customer identifier plus two optional flight dates, kept as unvalidated nullable
 * strings.
 */
package valnevik.com.airflow.domain.model

data class GetPassengerParams(
    val customerId: String,
    val firstFlightDate: String?,
    val lastFlightDate: String?
)
