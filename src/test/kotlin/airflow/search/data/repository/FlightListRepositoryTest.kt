/*
 * Runs FlightListRepositoryImpl against a local HTTP server under Robolectric. search() starts
 * getFlightList on the IO dispatcher and pumps the main looper until it completes, and the tests
 * read the OfferStorage or the error details from the AirflowResult. The success case checks each
 * offer's route, the ascending price order, one offer per group and the analytics. The failure
 * case checks that a refused query reports the search API path.
 */
package airflow.search.data.repository

import android.app.Application
import android.os.Looper
import airflow.search.data.service.SearchService
import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Hosts
import stubs.server.StubServer
import util.AirflowResult

/**
 * The flight search (search id, then its results) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightListRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.launch()
        }
    }

    /**
     * JUnit creates a new test instance per method, so each test gets its own repository and
     * service.
     */
    private val repository = FlightListRepositoryImpl(
        SearchService(
            AviaXInjector(
                baseUrl = Hosts.AVIA_PLATFORM,
                token = "",
                appCode = "valnevik",
                appVersion = "2.3.6",
                loggingParams = KtorLoggingParams(false, KtorLoggingLevel.NONE),
            )
        )
    )

    /** The offers are ordered on the main thread, so the main looper runs while the search waits. */
    private fun search(query: String): AirflowResult<OfferStorage> {
        // The coroutine runs unattached to any scope while this thread drives the looper.
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val result = GlobalScope.async(Dispatchers.IO) { repository.getFlightList(query) }
        // The main looper only runs when idled from this thread, so a plain blocking wait would
        // never let the posted work finish.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted throws unless the Deferred has finished, which the loop above ensures.
        return result.getCompleted()
    }

    @Test
    fun searchReturnsOneOfferPerGroupCheapestFirst() {
        val date = LocalDate.now().plusDays(10).format(DateTimeFormatter.BASIC_ISO_DATE)
        val result = search("ALA-NQZ${date}1000E")

        val storage = (result as AirflowResult.Success).data
        val offers = storage.offerList
        assertTrue(offers.isNotEmpty())
        // Each offer must be a single flight from the query's origin to its destination.
        offers.forEach { offer ->
            val flight = offer.flights.single()
            assertEquals("ALA", flight.originDepartureLocation.airportCode)
            assertEquals("NQZ", flight.destinationArrivalLocation.airportCode)
        }
        // sortedBy is stable, so the list equals its sorted copy only if it is already in
        // ascending order by whole price.
        assertEquals(offers.sortedBy { it.price.amount.toLong() }, offers)
        assertEquals(true, storage.analytics!!.isSuccess)
        // One offer per airline group, out of all the items found
        assertEquals(offers.map { it.group }.distinct(), offers.map { it.group })
        // offersCount counts all items found, so it cannot be less than the offers kept.
        assertTrue(storage.analytics!!.offersCount >= offers.size)
    }

    @Test
    fun aQueryTheServiceRefusesIsAnError() {
        val result = search("nonsense")

        // The error details destructure into the analytics and the details of the failed call.
        val (analytics, details) = (result as AirflowResult.Error).errorDetails
        assertEquals(false, analytics.isSuccess)
        assertEquals("airflow/search", details.apiUrl)
    }
}
