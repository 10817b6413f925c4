/*
 * Returns the saved MonolithPassengerDto from the local passengers repository without any
 * transformation, giving null when the repository yields null.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.model.MonolithPassengerDto
import valnevik.com.airflow.domain.repository.LocalPassengersRepository

class LoadMonolithPassengers(private val repository: LocalPassengersRepository) {

    operator fun invoke(): MonolithPassengerDto? {
        return repository.loadSavedMonolithPassengers()
    }
}
