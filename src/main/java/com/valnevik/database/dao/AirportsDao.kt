/*
 * Room DAO returning every airport row, with no filter and no set order.
 */
package com.valnevik.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnevik.database.entities.Airport

@Dao
interface AirportsDao {
    @Query("SELECT * FROM airport")
    fun getAirports(): List<Airport>
}
