/*
 * Keeps passengers in SharedPreferences. Monolith passengers are stored as one kotlinx JSON object
 * that each save merges into. Cabinet passengers are read as a Gson JSON list under a second key.
 * Saving reads the stored list, puts the new entries first, keeps the first entry per typeCode and
 * writes the result back.
 */
package valnevik.com.airflow.domain.repository

import android.content.SharedPreferences

import androidx.core.content.edit

import valnevik.com.airflow.domain.model.MonolithPassengerDto
import valnevik.com.cabinet.model.CabinetPassenger

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class LocalPassengersRepository(
    private val preferences: SharedPreferences
) {
    fun saveMonolithPassenger(
        monolithPassengerDto: MonolithPassengerDto
    ) {
        // Reading first makes each save merge instead of overwrite. New [A(typeCode 1)] plus
        // stored [B(1), C(2)] gives [A, C]. With nothing stored, the union is just the new
        // passengers, deduplicated.
        val loaded = loadSavedMonolithPassengers()

        // New passengers come first, so they replace saved ones with the same typeCode
        val union =
            (monolithPassengerDto.passengers + (loaded?.passengers ?: emptyList()))
                .distinctBy { it.typeCode }

        preferences.edit {
            putString(
                KEY_SAVED_MONOLITH_PASSENGERS,
                Json.encodeToString(MonolithPassengerDto(union))
            )
        }
    }

    fun loadSavedPassengers(): ArrayList<CabinetPassenger> {
        val gson = Gson()
        val passengersFromPreferences: String? =
            preferences.getString(KEY_SAVED_DISTINCT_PASSENGER_LIST, null)
        val listType = object : TypeToken<ArrayList<CabinetPassenger>>() {}.type
        // The TypeToken keeps the ArrayList element type that erasure would lose. An absent key
        // passes null to fromJson, which returns null, so an empty list comes back.
        return gson.fromJson(passengersFromPreferences, listType) ?: arrayListOf()
    }

    fun loadSavedMonolithPassengers(): MonolithPassengerDto? {
        val savedPassengers =
            preferences.getString(
                KEY_SAVED_MONOLITH_PASSENGERS,
                null
            )
        return if (
            savedPassengers != null
        ) {
            Json.decodeFromString<MonolithPassengerDto>(savedPassengers)
        } else {
            null
        }
    }

    private companion object {
        private const val KEY_SAVED_MONOLITH_PASSENGERS = "saved_monolith_passengers"

        private const val KEY_SAVED_DISTINCT_PASSENGER_LIST = "saved_distinct_passenger_list"
    }

}
