/*
 * Runs the picker view models against the bundled travel.db under Robolectric and checks what
 * city, country, airport, station and citizenship lookups return for sample queries. Each lookup
 * returns LiveData. await() repeatedly drains the main looper so the value posted from a
 * background load is delivered, then returns the first non-null value.
 */
package com.valnevik.database

import android.app.Application
import android.os.Looper

import androidx.lifecycle.LiveData

import com.valnevik.database.viewmodel.AirportsViewModel
import com.valnevik.database.viewmodel.CitiesViewModel
import com.valnevik.database.viewmodel.CitizenshipViewModel
import com.valnevik.database.viewmodel.StationsViewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pickers' lookups answered from the bundled travel.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferenceLookupsTest {

    /**
     * A getter, so every access reads the application Robolectric has set up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The loads run on the IO dispatcher and are posted back to the main looper. */
    private fun <T> LiveData<T>.await(): T {
        // Up to 200 rounds with a 10 ms sleep each, roughly two seconds plus looper time, before
        // the helper gives up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first non-null value. A LiveData that only ever posts null would
            // therefore time out.
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun lookupsReadTheBundledDatabase() {
        // The result is a map keyed by "city" and "country". The prefix "Алм" must match exactly
        // one city, coded "ALA".
        val found = CitiesViewModel(app).getCitiesWithCountries("Алм").await()
        assertEquals(listOf("ALA"), found["city"]!!.map { it.code })
        // The prefix "Казах" must match exactly one country; single() fails on zero or several.
        assertEquals("Казахстан", CitiesViewModel(app).getCitiesWithCountries("Казах").await()["country"]!!.single().country)

        assertTrue(AirportsViewModel(app).airports.await().any { it.iataCode == "NQZ" && it.city == "Астана" })

        // Stations are looked up by an array of codes, and exactly one name is expected for this
        // code.
        assertEquals(listOf("Алматы 2"), StationsViewModel(app).getStationsByCodes(arrayOf("2700000")).await().map { it.name })

        val citizenships = CitizenshipViewModel(app)
        // A two-letter code returns a record whose codeIso holds the three-letter form.
        assertEquals("KAZ", citizenships.getCitizenship("KZ").await().codeIso)
        assertEquals(listOf("Узбекистан"), citizenships.getCitizenships("Узб").await().map { it.name })
        // the world's citizenships, a foreign passport's three-letter code among them
        assertEquals("Турция", citizenships.getCitizenship("TUR").await().name)
    }

    @Test
    fun aCityIsFoundByItsEnglishName() {
        // A lowercase Latin query must match the city that the Cyrillic data names, and return
        // only code "NQZ".
        assertEquals(listOf("NQZ"), CitiesViewModel(app).getCitiesWithCountries("astana").await()["city"]!!.map { it.code })
    }
}
