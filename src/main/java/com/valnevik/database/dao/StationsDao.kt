/*
 * Room DAO fetching the stations whose code is among the given codes; codes with no matching row
 * add nothing.
 */
package com.valnevik.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnevik.database.entities.Station

@Dao
interface StationsDao {
    @Query("SELECT * FROM station WHERE code IN (:codes)")
    fun getStationsByCodes(codes: Array<String>): List<Station>
}
