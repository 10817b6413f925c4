package com.valnevik.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnevik.database.entities.Citizenship

@Dao
interface CitizenshipDao {

    @Query("SELECT * FROM citizenship")
    fun getAllCitizenships(): List<Citizenship>

    @Query("SELECT * FROM citizenship WHERE name LIKE '%' || :query || '%'")
    fun getCitizenships(query: String): List<Citizenship>

    /**
     * By the two-letter code or the three-letter ISO code (a scanned document's); IS compares
     * like = but also matches NULL; returns null when no row has the code.
     */
    @Query("SELECT * FROM citizenship WHERE code IS :code OR codeIso IS :code")
    fun getCitizenship(code: String): Citizenship?

}
