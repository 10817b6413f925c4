/*
 * Fetches cities from CitiesDao in the background and publishes them through two LiveData objects,
 * each created on first use and then reused. One holds the cities looked up by code, and the other
 * holds a search result that pairs matching cities with matching countries.
 */
package com.valnevik.database.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valnevik.database.dao.CitiesDao
import com.valnevik.database.entities.City
import com.valnevik.database.utils.Coroutines

class CitiesRepository(private val citiesDao: CitiesDao) {

    private lateinit var cities: MutableLiveData<List<City>>
    private lateinit var citiesWithCountries: MutableLiveData<Map<String, List<City>>>

    fun getCitiesByCodes(codes: Array<String>): LiveData<List<City>> {
        if (!::cities.isInitialized) {
            cities = MutableLiveData()
        }
        // All calls share one LiveData, so observers see the codes of whichever load set the value
        // last.
        Coroutines.ioThenMain(
            { citiesDao.getCitiesByCodes(codes) },
            { cities.value = it })
        return cities
    }

    fun getCitiesWithCountries(query: String): LiveData<Map<String, List<City>>> {
        if (!::citiesWithCountries.isInitialized) {
            citiesWithCountries = MutableLiveData()
        }
        // Runs the city and country queries as two loads and passes both results together to
        // setValue.
        Coroutines.biLoad(
            loadOne = { citiesDao.getCities(query) },
            loadTwo = { citiesDao.getCountries(query) },
            setValue = { cities, countries ->
                citiesWithCountries.value = mapOf("city" to cities.orEmpty(), "country" to countries.orEmpty())
            }
        )
        return citiesWithCountries
    }

}
