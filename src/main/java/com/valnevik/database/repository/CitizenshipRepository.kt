package com.valnevik.database.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valnevik.database.dao.CitizenshipDao
import com.valnevik.database.entities.Citizenship
import com.valnevik.database.utils.Coroutines

import kotlinx.coroutines.delay

class CitizenshipRepository(private val citizenshipDao: CitizenshipDao) {

    /**
     * Shared by getAllCitizenships and getCitizenships, so observers of either one receive the
     * results of both.
     */
    private lateinit var citizenships: MutableLiveData<List<Citizenship>>

    /** Number of the latest load; a getCitizenships result is posted only while its load is the latest. */
    @Volatile
    private var latestQueryId = 0

    fun getAllCitizenships(): LiveData<List<Citizenship>> {
        if (!::citizenships.isInitialized) {
            citizenships = MutableLiveData()
        }
        latestQueryId++
        Coroutines.ioThenMain(
            { citizenshipDao.getAllCitizenships() },
            { citizenships.value = it })
        return citizenships
    }

    /**
     * Each call has its own LiveData: one shared by all calls handed every code's answer to the
     * observers of every other (a second passenger's country rebuilt the avia booking form).
     */
    fun getCitizenship(code: String): LiveData<Citizenship> {
        val citizenship = MutableLiveData<Citizenship>()
        Coroutines.ioThenMain(
            { citizenshipDao.getCitizenship(code) },
            { citizenship.value = it })
        return citizenship
    }

    fun getCitizenships(query: String): LiveData<List<Citizenship>> {
        if (!::citizenships.isInitialized) {
            citizenships = MutableLiveData()
        }
        // Each call starts its own delayed load, and nothing here cancels an earlier call that is
        // still waiting or running; only the latest call's result is posted.
        val queryId = ++latestQueryId
        Coroutines.ioThenMain(
            {
                // Wait 300 ms before running the query
                delay(300)
                citizenshipDao.getCitizenships(query)
            },
            { if (queryId == latestQueryId) citizenships.value = it }
        )
        return citizenships
    }

}
