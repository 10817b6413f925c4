/*
 * Stores a booking contacts state through the local contacts repository, and is called like a
 * function through operator invoke.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.repository.LocalContactsRepository
import valnevik.com.airflow.presentation.model.BookingContactsState

class SaveContacts(private val repository: LocalContactsRepository) {

    operator fun invoke(contacts: BookingContactsState) {
        repository.saveContacts(contacts)
    }
}
