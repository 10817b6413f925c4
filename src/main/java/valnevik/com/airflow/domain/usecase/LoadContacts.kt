/*
 * Returns the booking contacts state saved in the local contacts repository, passing its nullable
 * result through unchanged.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.repository.LocalContactsRepository
import valnevik.com.airflow.presentation.model.BookingContactsState

class LoadContacts(private val repository: LocalContactsRepository) {

    operator fun invoke(): BookingContactsState? {
        return repository.loadSavedContacts()
    }
}
