/*
 * Takes a LocalPassengersRepository as a constructor parameter and declares no members.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.repository.LocalPassengersRepository

class SavePassenger(repository: LocalPassengersRepository)
