/*
 * Looks up stations by code through the DAO on an IO thread and delivers the list on the main
 * thread.
 */
package com.valnevik.database.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valnevik.database.dao.StationsDao
import com.valnevik.database.entities.Station
import com.valnevik.database.utils.Coroutines

class StationsRepository(private val stationsDao: StationsDao) {

    private lateinit var stations: MutableLiveData<List<Station>>

    fun getStationsByCodes(codes: Array<String>): LiveData<List<Station>> {

        // Created once, so later calls return the same LiveData and existing observers also
        // receive each new query's result.
        if (!::stations.isInitialized) {
            stations = MutableLiveData<List<Station>>()
        }

        Coroutines.ioThenMain(
            { stationsDao.getStationsByCodes(codes) },
            { stations.value = it }
        )

        return stations
    }

}
