/*
 * Pairs a customer identifier with a MonolithPassenger so both travel as one value.
 */
package valnevik.com.airflow.domain.model

data class AddPassengerParams(
    val customerId: String,
    val monolithPassenger: MonolithPassenger
)
