/*
 * Stores the booking contact state and the contacts data as JSON strings in SharedPreferences,
 * each under its own key, and reads them back. Every save overwrites the earlier value for its
 * key, and each load returns null until that key has been written.
 */
package valnevik.com.airflow.domain.repository

import android.content.SharedPreferences

import androidx.core.content.edit

import valnevik.com.airflow.domain.model.ContactsData
import valnevik.com.airflow.presentation.model.BookingContactsState

import extension.defaultJson

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class LocalContactsRepository(private val preferences: SharedPreferences) {

    fun saveContacts(contacts: BookingContactsState) {
        preferences.edit {
            // edit without commit applies the write asynchronously, so the value is visible in
            // memory at once but reaches disk later.
            putString(KEY_SAVED_CONTACTS, Json.encodeToString(contacts))
        }
    }

    fun loadSavedContacts(): BookingContactsState? {
        val savedContacts = preferences.getString(
            KEY_SAVED_CONTACTS, null
        )

        return if (savedContacts != null) {
            // Decoded with the plain Json instance that saveContacts encodes with; a stored string
            // that does not decode makes this throw.
            Json.decodeFromString<BookingContactsState>(savedContacts)
        } else null
    }

    fun loadContactsData(): ContactsData? {
        val savedData = preferences.getString(
            KEY_SAVED_CONTACTS_DATA, null
        )

        return if (savedData != null) {
            // Uses defaultJson, matching saveContactsData, so the two keys must not be read with
            // each other's instance.
            defaultJson.decodeFromString<ContactsData>(savedData)
        } else null
    }

    fun saveContactsData(contactsData: ContactsData) {
        preferences.edit {
            putString(
                KEY_SAVED_CONTACTS_DATA,
                defaultJson.encodeToString(contactsData)
            )
        }
    }

    private companion object {
        private const val KEY_SAVED_CONTACTS = "saved_contacts"
        private const val KEY_SAVED_CONTACTS_DATA = "saved_contacts_data"
    }

}
