/*
 * Hands a ContactsData object to the local contacts repository for saving, and is called by
 * invoking the instance like a function.
 */
package valnevik.com.airflow.domain.usecase

import valnevik.com.airflow.domain.model.ContactsData
import valnevik.com.airflow.domain.repository.LocalContactsRepository

class SaveContactsData(private val repository: LocalContactsRepository) {

    operator fun invoke(contactsData: ContactsData) {
        repository.saveContactsData(contactsData)
    }
}
