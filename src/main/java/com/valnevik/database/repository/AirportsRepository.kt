/*
 * Loads every airport from AirportsDao in the background and hands the list to callers through one
 * LiveData that is created on the first call and reused afterwards.
 */
package com.valnevik.database.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valnevik.database.dao.AirportsDao
import com.valnevik.database.entities.Airport
import com.valnevik.database.utils.Coroutines

class AirportsRepository(private val airportsDao: AirportsDao) {

    private lateinit var airports: MutableLiveData<List<Airport>>

    fun getAirports(): LiveData<List<Airport>> {
        if (!::airports.isInitialized) {
            airports = MutableLiveData()
        }
        // Each call starts a new load whose result replaces the shared value seen by all
        // observers.
        Coroutines.ioThenMain(
            { airportsDao.getAirports() },
            { airports.value = it })
        return airports
    }

}
