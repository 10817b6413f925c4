/*
 * Looks up stations for an array of codes by forwarding the array to a repository whose DAO comes
 * from ValnevikDatabase on first use.
 */
package com.valnevik.database.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.valnevik.database.ValnevikDatabase
import com.valnevik.database.dao.StationsDao
import com.valnevik.database.entities.Station
import com.valnevik.database.repository.StationsRepository

class StationsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * lazy computes this on the first read and reuses it afterwards. !! throws if getDatabase
     * returns null.
     */
    val stationsDao: StationsDao by lazy {
        ValnevikDatabase.getDatabase(application.applicationContext)!!
            .stationsDao()
    }

    val stationsRepository: StationsRepository by lazy {
        StationsRepository(stationsDao)
    }

    fun getStationsByCodes(codes: Array<String>): LiveData<List<Station>> {
        return stationsRepository.getStationsByCodes(codes)
    }
}
