/*
 * Serves the airport list as LiveData. Reading airports creates the repository, which in turn
 * fetches the DAO from ValnevikDatabase, so the database is untouched until then.
 */
package com.valnevik.database.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.valnevik.database.ValnevikDatabase
import com.valnevik.database.dao.AirportsDao
import com.valnevik.database.entities.Airport
import com.valnevik.database.repository.AirportsRepository

class AirportsViewModel(application: Application) : AndroidViewModel(application) {

    val airportsDao: AirportsDao by lazy {
        ValnevikDatabase
            .getDatabase(application.applicationContext)!!
            .airportsDao()
    }

    val airportsRepository: AirportsRepository by lazy {
        AirportsRepository(airportsDao)
    }

    /**
     * This is a getter, not a stored field, so every read calls getAirports() again.
     */
    val airports: LiveData<List<Airport>>
        get() = airportsRepository.getAirports()
}
