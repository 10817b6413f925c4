/*
 * Runs the booking flow over HTTP under Robolectric. A phone is added and confirmed through
 * OauthService for a user token, a search is started and its first offer taken, and CreateOrder
 * runs with an injector carrying that token. The steps must run in this order, since the token and
 * the offer id feed the later calls. Booking the same offer again is then refused unless
 * cancelPreviousBooking is set, and an unknown offer id is refused as expired.
 */
package airflow.order.domain.usecase

import android.app.Application
import airflow.exception.OfferExpiredException
import airflow.order.data.entity.BookingContacts
import airflow.order.data.entity.BookingOrderRequest
import airflow.order.data.entity.BookingPassenger
import airflow.order.data.entity.BookingPassengerDocument
import airflow.order.data.exception.DoubleBookingException
import airflow.order.data.repository.CreateOrderRepositoryImpl
import airflow.order.data.service.OrderService
import airflow.order.domain.model.Order
import airflow.search.data.service.SearchService
import base.AviaXInjector
import base.Either
import base.KtorLoggingLevel
import base.KtorLoggingParams
import base.Result
import exceptions.model.ErrorDetails
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import oauth.data.entity.PhoneCodeRequest
import oauth.data.entity.PhoneNumberRequest
import oauth.data.service.OauthService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Hosts
import stubs.server.StubServer
import util.AirflowResult

/**
 * Booking a found offer after signing in by phone, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateOrderTest {

    companion object {
        /**
         * Launched once for the class, before any test opens a connection.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.launch()
        }
    }

    /**
     * The token defaults to empty for the calls made before sign-in.
     */
    private fun injector(host: String, token: String = "") = AviaXInjector(
        baseUrl = host,
        token = token,
        appCode = "valnevik",
        appVersion = "2.3.6",
        loggingParams = KtorLoggingParams(false, KtorLoggingLevel.NONE),
    )

    /**
     * Any result other than Success throws ClassCastException, failing the test at the call that
     * went wrong.
     */
    private fun <T : Any> Result<T>.data() = (this as Result.Success<T>).data

    /**
     * Contacts and the single passenger are the same on every call, so only the offer id and the
     * cancel flag vary.
     */
    private fun request(offerId: String, cancelPrevious: Boolean = false) = BookingOrderRequest(
        offerId = offerId,
        confirmWarning = false,
        cancelPreviousBooking = cancelPrevious,
        contacts = BookingContacts("+77015550123", "ivan@example.com"),
        passengers = hashMapOf(
            "ADT" to BookingPassenger(
                "M", "IVAN", "PETROV", "1990-03-15", "KZ", BookingPassengerDocument("N1234567", "2030-02-01")
            )
        ),
    )

    @Test
    fun foundOfferIsBookedOnceUnlessThePreviousBookingIsCancelled() = runBlocking {
        val oauth = OauthService(injector(Hosts.PLATFORM))
        // addPhone returns a hash that confirmPhone needs alongside the code to issue the token.
        val hash = oauth.addPhone(PhoneNumberRequest("+77015550123")).data().hash
        val token = oauth.confirmPhone(PhoneCodeRequest(code = "0123", hash = hash)).data().token

        val search = SearchService(injector(Hosts.AVIA_PLATFORM))
        // Twelve days ahead, formatted as yyyyMMdd, so the search date is never in the past.
        val date = LocalDate.now().plusDays(12).format(DateTimeFormatter.BASIC_ISO_DATE)
        // The query is the route, then the date, then a fixed suffix; the search id comes from the
        // first element of the returned pair, the offers from the second.
        val searchId = (search.getSearchId("ALA-NQZ${date}1000E") as AirflowResult.Success).data.first.id
        val offer = (search.getFlightList(searchId) as AirflowResult.Success).data.second.items.first()

        // Only the order service gets the signed-in token; sign-in and search ran without one.
        val createOrder = CreateOrder(CreateOrderRepositoryImpl(OrderService(injector(Hosts.AVIA_PLATFORM, token))))

        val order = (createOrder.run(request(offer.id)) as Either.Right<Order>).right
        assertTrue(order.code.isNotEmpty())
        assertEquals(false, order.isInternationalFlight)

        // The same offer booked again without cancelling comes back as Left carrying
        // DoubleBookingException.
        val again = (createOrder.run(request(offer.id)) as Either.Left<ErrorDetails>).left
        assertTrue(again.exception is DoubleBookingException)

        // With cancelPreviousBooking the booking goes through and yields an order with a new id.
        val rebooked = (createOrder.run(request(offer.id, cancelPrevious = true)) as Either.Right<Order>).right
        assertNotEquals(order.id, rebooked.id)

        // An id the search never produced, the search id with an added suffix, is refused with
        // OfferExpiredException.
        val expired = (createOrder.run(request("$searchId-999")) as Either.Left<ErrorDetails>).left
        assertTrue(expired.exception is OfferExpiredException)
    }
}
