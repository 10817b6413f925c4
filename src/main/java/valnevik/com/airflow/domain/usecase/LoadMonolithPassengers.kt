package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.model.MonolithPassengerDto
import valnevik.com.airflow.domain.repository.LocalPassengersRepository

class LoadMonolithPassengers(private val repository: LocalPassengersRepository) {

    /**
     * Plain member function, not an operator, so invoke() must be written out.
     */
    fun invoke(): MonolithPassengerDto {
        return repository.loadSavedMonolithPassengers()
    }
}
