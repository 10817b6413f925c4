/*
 * Passes a MonolithPassengerDto to the local passengers repository's saveMonolithPassenger, and is
 * called by invoking the instance directly as a function.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.model.MonolithPassengerDto
import valnevik.com.airflow.domain.repository.LocalPassengersRepository

class SaveMonolithPassengers(private val repository: LocalPassengersRepository) {

    operator fun invoke(passengersDto: MonolithPassengerDto) {
        repository.saveMonolithPassenger(passengersDto)
    }
}
