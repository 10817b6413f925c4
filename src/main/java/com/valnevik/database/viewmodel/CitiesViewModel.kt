/*
 * Gives the UI two city queries, each passed unchanged to the repository. The first call to either
 * one builds the repository and, through it, the DAO.
 */
package com.valnevik.database.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.valnevik.database.ValnevikDatabase
import com.valnevik.database.dao.CitiesDao
import com.valnevik.database.entities.City
import com.valnevik.database.repository.CitiesRepository

class CitiesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once on first access. getDatabase receives the Application itself, and !! throws if it
     * returns null.
     */
    val citiesDao: CitiesDao by lazy {
        ValnevikDatabase.getDatabase(application)!!
            .citiesDao()
    }

    val citiesRepository: CitiesRepository by lazy {
        CitiesRepository(citiesDao)
    }

    fun getCitiesWithCountries(query: String): LiveData<Map<String, List<City>>> {
        return citiesRepository.getCitiesWithCountries(query)
    }

    fun getCitiesByCodes(codes: Array<String>): LiveData<List<City>> {
        return citiesRepository.getCitiesByCodes(codes)
    }
}
