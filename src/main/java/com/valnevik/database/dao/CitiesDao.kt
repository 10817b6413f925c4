/*
 * Room DAO that searches the city table by a name or country substring, or fetches rows by exact
 * codes.
 */
package com.valnevik.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnevik.database.entities.City

@Dao
interface CitiesDao {
    /**
     * An empty query matches every row, since the pattern becomes %%.
     */
    @Query("SELECT * FROM city WHERE name LIKE '%' || :query || '%'")
    fun getCities(query: String): List<City>

    @Query("SELECT * FROM city WHERE country LIKE '%' || :query || '%'")
    fun getCountries(query: String): List<City>

    @Query("SELECT * FROM city WHERE code IN (:codes)")
    fun getCitiesByCodes(codes: Array<String>): List<City>
}
