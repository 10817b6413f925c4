/*
 * Returns the list of cabinet passengers saved in the local passengers repository, exactly as the
 * repository returns it.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.repository.LocalPassengersRepository
import valnevik.com.cabinet.model.CabinetPassenger

class LoadLocalPassengers(private val repository: LocalPassengersRepository) {

    operator fun invoke(): ArrayList<CabinetPassenger> {
        return repository.loadSavedPassengers()
    }
}
