/*
 * Declares the Room database over the city, citizenship, airport and station tables, and hands out
 * one shared instance of it. Callers get it through getDatabase and then reach each table through
 * its DAO accessor. The first call builds the "travel.db" database with
 * AssetSQLiteOpenHelperFactory as its open helper, and later calls return that same object.
 */
package com.valnevik.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valnevik.database.dao.AirportsDao
import com.valnevik.database.dao.CitiesDao
import com.valnevik.database.dao.CitizenshipDao
import com.valnevik.database.dao.StationsDao
import com.valnevik.database.entities.Airport
import com.valnevik.database.entities.Citizenship
import com.valnevik.database.entities.City
import com.valnevik.database.entities.Station
import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory

@Database(
    entities = [City::class, Citizenship::class, Airport::class, Station::class],
    version = 1
)
abstract class ValnevikDatabase : RoomDatabase() {
    abstract fun citiesDao(): CitiesDao
    abstract fun citizenshipDao(): CitizenshipDao
    abstract fun airportsDao(): AirportsDao
    abstract fun stationsDao(): StationsDao

    companion object {
        var instance: ValnevikDatabase? = null

        fun getDatabase(context: Context): ValnevikDatabase? {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                synchronized(ValnevikDatabase::class) {
                    if (instance == null) {
                        // The application context is used so the shared instance holds no
                        // shorter-lived context.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            ValnevikDatabase::class.java,
                            "travel.db"
                        ).openHelperFactory(AssetSQLiteOpenHelperFactory()).build()
                    }
                }
            }
            return instance
        }
    }
}
