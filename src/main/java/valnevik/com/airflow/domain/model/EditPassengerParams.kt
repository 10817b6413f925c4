/*
 * Bundles a customer identifier, a passenger identifier and a MonolithPassenger; none may be null.
 */
package valnevik.com.airflow.domain.model

data class EditPassengerParams(
    val customerId: String,
    val passengerId: String,
    val monolithPassenger: MonolithPassenger
)
