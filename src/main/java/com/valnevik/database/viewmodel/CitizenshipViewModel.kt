/*
 * Offers three citizenship lookups: by search text, by code and all at once. Each is forwarded to
 * a lazily built repository that wraps a lazily built DAO.
 */
package com.valnevik.database.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.valnevik.database.dao.CitizenshipDao
import com.valnevik.database.entities.Citizenship
import com.valnevik.database.repository.CitizenshipRepository

class CitizenshipViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The database is fetched on first access only. If getDatabase returns null, !! throws and no
     * DAO is made.
     */
    val citizenshipDao: CitizenshipDao by lazy {
        com.valnevik.database.ValnevikDatabase
            .getDatabase(application.applicationContext)!!
            .citizenshipDao()
    }

    val citizenshipRepository: CitizenshipRepository by lazy {
        CitizenshipRepository(citizenshipDao)
    }

    /**
     * The query string reaches the repository as given, with no trimming or checks here.
     */
    fun getCitizenships(query: String): LiveData<List<Citizenship>> {
        return citizenshipRepository.getCitizenships(query)
    }

    /**
     * Asks the repository again on every call.
     */
    fun getAllCitizenships(): LiveData<List<Citizenship>> = citizenshipRepository.getAllCitizenships()

    fun getCitizenship(code: String): LiveData<Citizenship> {
        return citizenshipRepository.getCitizenship(code)
    }
}
