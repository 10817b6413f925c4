/*
 * Returns the saved ContactsData from the local contacts repository as it is, which may be null.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.model.ContactsData
import valnevik.com.airflow.domain.repository.LocalContactsRepository

class LoadContactsData(private val repository: LocalContactsRepository) {

    operator fun invoke(): ContactsData? {
        return repository.loadContactsData()
    }
}
