/*
 * Starts StubServer once for the whole class and calls the app's HTTPS URLs with a plain
 * OkHttpClient. Each test walks one flow end to end: version alerts, consumer and user tokens,
 * flight and train search, booking through payment and chat, saved passengers, refunds, password
 * sign-in and offer form schemas. The server keeps its state between tests and JUnit sets no order
 * among them. Tests therefore use their own phones, customer ids, routes and dates, and the order
 * list expects exactly one order for its user. call() sends JSON POSTs or GETs. send() sends any
 * method with query-string parameters and an empty body.
 */
package stubs.server

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64

/**
 * The stand-in server reached as the app reaches its backends: OkHttp under Robolectric, calling the
 * app's own https URLs, which the setting (hosts file + trust store) points at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // @BeforeClass runs once before any test, so every test shares one server and its
            // data.
            StubServer.launch()
        }
    }

    private val client = OkHttpClient()

    /**
     * A POST when json is given, otherwise a GET. Returns the status code and body text; use
     * closes the response, and the !! assumes every answer has a body.
     */
    private fun call(url: String, json: String? = null, headers: Map<String, String> = emptyMap()): Pair<Int, String> {
        val builder = Request.Builder().url(url)
        headers.forEach { (k, v) -> builder.header(k, v) }
        if (json != null) builder.post(json.toRequestBody("application/json".toMediaType()))
        client.newCall(builder.build()).execute().use { return it.code to it.body!!.string() }
    }

    /**
     * Throws if the text is not a JSON object, which fails the calling test.
     */
    private fun obj(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    @Test
    fun importanceAlertDependsOnTheAppVersion() {
        // An older app version gets need_to_show true, with a text naming that version.
        val (status, old) = call("https://api.travel-app.example/v1/Importance", headers = mapOf("X-App-Version" to "2.3.6"))
        assertEquals(200, status)
        assertTrue(obj(old)["need_to_show"].asBoolean)
        assertTrue(obj(old)["data"].asJsonObject["text"].asString.contains("2.3.6"))
        // The latest version known to CabinetRoutes gets no alert.
        val current = call("https://api.travel-app.example/v1/Importance", headers = mapOf("X-App-Version" to CabinetRoutes.LATEST_VERSION)).second
        assertFalse(obj(current)["need_to_show"].asBoolean)
    }

    @Test
    fun consumerTokenIsCheckedAgainstWhatWasIssued() {
        val platform = "https://api.travel-platform.example/"
        // A token is issued for the name and key pair.
        val issued = obj(call(platform + "auth/consumers/token", """{"name":"app","key":"secret"}""").second)["token"].asString
        val check = obj(call(platform + "auth/consumers/token/check", """{"token":"$issued"}""").second)
        assertTrue(check["valid"].asBoolean)
        // A freshly issued token must be valid for more than 86400 seconds, one day.
        assertTrue(check["expires_in"].asDouble > 86400)
        val unknown = obj(call(platform + "auth/consumers/token/check", """{"token":"other"}""").second)
        assertFalse(unknown["valid"].asBoolean)
        // Without a key, the token request is refused with 401.
        assertEquals(401, call(platform + "auth/consumers/token", """{"name":"app"}""").first)
    }

    @Test
    fun phoneSignInIssuesTheUsersTokensAndRefreshRenewsThemOnce() {
        val platform = "https://api.travel-platform.example/choco-account/auth/"
        val hash = obj(call(platform + "phone", """{"phone":"+7 (701) 123-45-67"}""").second)["hash"].asString
        // "0000" is rejected with 400 and "4567" accepted. In the later order test, phone
        // 77015550011 signs in with "0011", so the accepted code is the phone's last four digits.
        assertEquals(400, call(platform + "code", """{"code":"0000","hash":"$hash"}""").first)
        val tokens = obj(call(platform + "code", """{"code":"4567","hash":"$hash"}""").second)
        // The access token is a JWT. Its second dot-separated part is base64url JSON, whose
        // username is the phone with its formatting stripped.
        val payload = String(Base64.getUrlDecoder().decode(tokens["token"].asString.split('.')[1]))
        assertEquals("77011234567", obj(payload)["user"].asJsonObject["username"].asString)

        val refresh = """{"refresh_token":"${tokens["refresh_token"].asString}"}"""
        // The refresh token works once and yields a new access token. Reusing it then gets 401.
        val (status, renewed) = call("https://api.travel-platform.example/auth/users/token/refresh", refresh)
        assertEquals(200, status)
        assertTrue(obj(renewed)["token"].asString != tokens["token"].asString)
        assertEquals(401, call("https://api.travel-platform.example/auth/users/token/refresh", refresh).first)
    }

    @Test
    fun flightSearchAnswersTheQueriedRouteAndDate() {
        // Twenty days ahead keeps the date in the future whenever the test runs.
        val date = java.time.LocalDate.now().plusDays(20)
        val day = date.toString().replace("-", "")
        val booking = "https://api.booking-service.example/"
        // The query is the route, the date as yyyyMMdd and a passenger code. "2000E" searches two
        // adults and "1000E" one, and "1100E" later adds a child.
        val id = obj(call(booking + "airflow/search", """{"query":"ALA-NQZ${day}2000E"}""").second)["id"].asString
        // The results path needs the search id and a trailing slash.
        val result = obj(call(booking + "airflow/search/results/$id/").second)
        assertEquals("done", result["status"].asString)
        val items = result["items"].asJsonArray
        assertTrue(items.size() > 0)
        items.forEach { item ->
            val segment = item.asJsonObject["flights"].asJsonArray[0].asJsonObject["segments"].asJsonArray[0].asJsonObject
            assertEquals("ALA", segment["dep"].asJsonObject["airport"].asString)
            assertEquals("NQZ", segment["arr"].asJsonObject["airport"].asString)
            // Each offer's first segment must match the queried route and begin on the queried
            // date.
            assertTrue(segment["dep"].asJsonObject["at"].asString.startsWith(date.toString()))
        }
        // Two adults pay twice the one-adult fare of the same flights.
        val single = obj(call(booking + "airflow/search", """{"query":"ALA-NQZ${day}1000E"}""").second)["id"].asString
        val one = obj(call(booking + "airflow/search/results/$single/").second)["items"].asJsonArray
        // Compares the first offer of each search, so it relies on both searches listing the same
        // flights in the same order.
        assertEquals(one[0].asJsonObject["price"].asJsonObject["amount"].asInt * 2, items[0].asJsonObject["price"].asJsonObject["amount"].asInt)
        // A query that does not fit the pattern is answered with 400.
        assertEquals(400, call(booking + "airflow/search", """{"query":"nonsense"}""").first)
    }

    @Test
    fun lowPriceCalendarIsTheCheapestFlightOfEachDay() {
        val date = java.time.LocalDate.now().plusDays(30)
        val calendar = obj(call("https://api.booking-service.example/low-prices/calendar/ALA-NQZ${date.toString().replace("-", "")}1000E?date_range=3").second)
        // date_range=3 gives seven entries keyed by ISO date, three on each side of the queried
        // day: 2 × 3 + 1.
        assertEquals(7, calendar.size())
        // The calendar's price, sent as a string, must equal the cheapest flight that StubData
        // generates for that day.
        val cheapest = StubData.flights("ALA", "NQZ", date).minOf { it.price }
        assertEquals(cheapest, calendar[date.toString()].asJsonObject["price"].asString.toInt())
    }

    @Test
    fun trainSearchKeepsItsDirectionForTheNearbyDates() {
        val rail = "https://api.platform.example/v1/"
        val date = java.time.LocalDate.now().plusDays(10)
        // The station codes are sent as strings and the date as ISO yyyy-MM-dd.
        val search = obj(call(rail + "train_searches", """{"station_from":"2700000","station_to":"2700152","departure_date":"$date"}""").second)
        search["train_search_results"].asJsonArray.forEach {
            assertTrue(it.asJsonObject["admin_departure_datetime"].asString.startsWith(date.toString()))
            assertEquals("2700152", it.asJsonObject["direction"].asJsonObject["station_to"].asJsonObject["code"].asString)
        }
        // The nearby searches start three days before the searched date.
        val nearby = obj(call(rail + "train_searches/${search["id"].asString}/nearby_searches").second)["train_searches"].asJsonArray
        assertEquals(date.minusDays(3).toString(), nearby[0].asJsonObject["departure_date"].asString)
        // An unknown departure station is answered with 404.
        assertEquals(404, call(rail + "train_searches", """{"station_from":"1","station_to":"2700152","departure_date":"$date"}""").first)
    }

    @Test
    fun bookedOrderIsTheOneTheAccountListReturns() {
        val auth = "https://api.travel-platform.example/choco-account/auth/"
        // A separate phone gives this test its own user, whose order list must stay at one entry.
        val hash = obj(call(auth + "phone", """{"phone":"77015550011"}""").second)["hash"].asString
        val token = obj(call(auth + "code", """{"code":"0011","hash":"$hash"}""").second)["token"].asString
        // The user id comes from the "user" object of the JWT payload.
        val userId = obj(String(Base64.getUrlDecoder().decode(token.split('.')[1])))["user"].asJsonObject["id"].asString
        val bearer = mapOf("Authorization" to "Bearer $token")

        val booking = "https://api.booking-service.example/"
        val day = java.time.LocalDate.now().plusDays(40).toString().replace("-", "")
        val id = obj(call(booking + "airflow/search", """{"query":"ALA-IST${day}1000E"}""").second)["id"].asString
        val offer = obj(call(booking + "airflow/search/results/$id/").second)["items"].asJsonArray[0].asJsonObject
        val request = """{"offer_id":"${offer["id"].asString}","confirm_warning":false,"cancel_previous_booking":false,
            "contacts":{"phone":"77015550011","email":"a@b.kz"},
            "passengers":{"ADT":{"gender":"M","first_name":"ASKAR","last_name":"ALIEV","date_of_birth":"1990-01-02","citizenship":"KZ","document":{"number":"N1234567"}}}}"""
        // The order is created with the user's bearer token.
        val (status, created) = call(booking + "airflow/orders", request, bearer)
        assertEquals(200, status)
        val order = obj(created)
        // The order total equals the offer's price amount, compared as strings.
        assertEquals(offer["price"].asJsonObject["amount"].asString, order["total"].asString)
        // Sending the same booking request again is refused with 409.
        assertEquals(409, call(booking + "airflow/orders", request, bearer).first)

        // The account order list shows the new order, including its IST arrival.
        val list = obj(call("https://api.platform.example/accounts/$userId/orders?page=1").second)
        assertEquals(1, list["count"].asInt)
        val listed = list["results"].asJsonArray[0].asJsonObject
        assertEquals(order["number"].asString, listed["number"].asString)
        assertEquals("IST", listed["flights"].asJsonArray[0].asJsonObject["arr"].asJsonObject["airport"].asString)

        // The older customer order endpoint lists the same order by its platform id, with
        // pay_status 0 while it is unpaid.
        val monolith = obj(call("https://api.travel-app.example/v3/userOrder?customer_id=$userId").second)["data"].asJsonArray
        assertEquals(order["id"].asString, monolith[0].asJsonObject["platform_order_id"].asString)
        assertEquals(0, monolith[0].asJsonObject["pay_status"].asInt)

        // The bill is fetched by order id here and by bill id below, and both paths must answer.
        val bill = obj(call(booking + "payments/bills/${order["id"].asString}").second)
        assertEquals("unpaid", bill["status"].asString)
        assertEquals(order["total"].asString, bill["amount"].asString)
        // Starting payment returns a URL naming the order, but the bill stays unpaid afterwards.
        val kaspi = obj(call(booking + "payments/kaspi/start", """{"order_id":"${order["id"].asString}","bill_id":"${bill["id"].asString}"}""").second)
        assertTrue(kaspi["action"].asJsonObject["data"].asJsonObject["url"].asString.contains(order["id"].asString))
        assertEquals("unpaid", obj(call(booking + "payments/bills/${bill["id"].asString}").second)["status"].asString)

        val chat = "https://api.platform.example/accounts/$userId/orders/${order["id"].asString}/messages"
        val form = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("text", "Можно ли выбрать место?").build()
        // Messages are posted as a multipart form with a "text" field and answered with 201.
        client.newCall(Request.Builder().url(chat).post(form).build()).execute().use { assertEquals(201, it.code) }
        val messages = JsonParser.parseString(call(chat).second).asJsonArray
        assertEquals("Можно ли выбрать место?", messages[0].asJsonObject["text"].asString)
        // Another account id gets 404 for this order's messages.
        assertEquals(404, call("https://api.platform.example/accounts/other/orders/${order["id"].asString}/messages").first)
    }

    /**
     * OkHttp refuses a GET with a body and a POST without one, so every method except GET sends an
     * empty body.
     */
    private fun send(method: String, url: String): Pair<Int, String> {
        val body = if (method == "GET") null else ByteArray(0).toRequestBody(null)
        client.newCall(Request.Builder().url(url).method(method, body).build()).execute().use { return it.code to it.body!!.string() }
    }

    @Test
    fun passengersAreKeptPerCustomerWithTheirAgeTypeOnTheFlightDate() {
        val api = "https://api.travel-app.example/v1/"
        val flight = java.time.LocalDate.now().plusDays(30)
        // One day short of twelve years before the flight, the passenger is 11 on the flight date.
        // That gives CHD, and a flight one day later gives ADT.
        val childBirthday = flight.minusYears(12).plusDays(1)
        val id = obj(send("POST", api + "Cabinet_Passengers?customer_id=501&name=ALI&surname=ALIEV&birthday=$childBirthday&sex=male").second)["id"].asString
        // A passenger saved for another customer must not show up in customer 501's list.
        send("POST", api + "Cabinet_Passengers?customer_id=502&name=OTHER&surname=USER&birthday=1980-01-01")
        val list = obj(send("GET", api + "Passengers?customer_id=501&first_flight_date=$flight").second)["passengers"].asJsonArray
        assertEquals(1, list.size())
        assertEquals("CHD", list[0].asJsonObject["age_type"].asString)
        assertEquals("male", list[0].asJsonObject["gender"].asString)
        val later = obj(send("GET", api + "Passengers?customer_id=501&first_flight_date=${flight.plusDays(1)}").second)["passengers"].asJsonArray
        assertEquals("ADT", later[0].asJsonObject["age_type"].asString)

        // Deleting with the wrong customer id gets 404 and leaves the passenger in place. Only the
        // owner's delete succeeds, after which the list is empty.
        assertEquals(404, send("DELETE", api + "Cabinet_Passengers?customer_id=502&passenger_id=$id").first)
        assertEquals(200, send("DELETE", api + "Cabinet_Passengers?customer_id=501&passenger_id=$id").first)
        assertEquals(0, obj(send("GET", api + "Passengers?customer_id=501").second)["passengers"].asJsonArray.size())
    }

    @Test
    fun refundConditionsDependOnTheTimeToDepartureAndApproveOnlyOnce() {
        val dayAhead = java.time.OffsetDateTime.now().plusHours(30)
        val hourAhead = java.time.OffsetDateTime.now().plusHours(5)
        // deductions(10000, …) returns a fixed 200, which is 2 %, plus a share that depends on the
        // time left: 1000 (10 %) thirty hours ahead and 5000 (50 %) five hours ahead.
        assertEquals(200 to 1000, CabinetRoutes.deductions(10000, dayAhead))
        assertEquals(200 to 5000, CabinetRoutes.deductions(10000, hourAhead))

        val booking = "https://api.booking-service.example/"
        val day = java.time.LocalDate.now().plusDays(50).toString().replace("-", "")
        val id = obj(call(booking + "airflow/search", """{"query":"NQZ-TAS${day}1000E"}""").second)["id"].asString
        val offer = obj(call(booking + "airflow/search/results/$id/").second)["items"].asJsonArray[0].asJsonObject
        val order = obj(call(booking + "airflow/orders", """{"offer_id":"${offer["id"].asString}","confirm_warning":false,
            "cancel_previous_booking":false,"contacts":{"phone":"77010001122","email":"r@b.kz"},
            "passengers":{"ADT":{"first_name":"IVAN","last_name":"IVANOV","gender":"M","date_of_birth":"1990-01-01","citizenship":"KZ","document":{"number":"N1234567"}}}}""").second)
        val total = order["total"].asInt

        val api = "https://api.travel-app.example/v1/"
        // The refund request goes in as query parameters, with the message URL-encoded.
        val refundId = obj(send("POST", api + "RefundOrder?customer_id=9&order_id=${order["id"].asString}&order_details=1&message=Прошу%20вернуть").second)["id"].asInt
        val info = obj(send("GET", api + "RefundOrder?refund_id=$refundId").second)["action"].asJsonObject
        assertEquals(1, info["refund_info"].asJsonObject["status"].asInt)
        // Fifty days ahead the refund sum is the total minus 2 % and minus 10 %, using integer
        // division as the server does.
        assertEquals(total - total * 2 / 100 - total / 10, info["refund_info"].asJsonObject["refund_sum"].asInt)
        assertEquals("Прошу вернуть", info["refund_history"].asJsonArray[0].asJsonObject["message"].asString)

        assertEquals(200, send("POST", api + "RefundApproveCondition?customer_id=9&refund_id=$refundId").first)
        // A second approval of the same refund is refused with 409. The status moves from 1 to 2
        // only once.
        assertEquals(409, send("POST", api + "RefundApproveCondition?customer_id=9&refund_id=$refundId").first)
        assertEquals(2, obj(send("GET", api + "RefundOrder?refund_id=$refundId").second)["action"].asJsonObject["refund_info"].asJsonObject["status"].asInt)
    }

    @Test
    fun monolithSignInChecksThePasswordItWasRegisteredWith() {
        val api = "https://api.travel-app.example/v1/"
        assertEquals(200, send("POST", api + "registerUser?p_email=ivan@mail.kz&p_password=secret1").first)
        // The same address in other letter case is refused with 409, so emails are matched
        // regardless of case.
        assertEquals(409, send("POST", api + "registerUser?p_email=IVAN@mail.kz&p_password=secret2").first)
        assertEquals(401, send("POST", api + "checkUser?p_user=ivan@mail.kz&p_password=wrong").first)
        val user = obj(send("POST", api + "checkUser?p_user=ivan@mail.kz&p_password=secret1").second)
        assertEquals("ivan@mail.kz", user["email"].asString)
        val id = user["id"].asString
        // New passwords that do not match are refused with 400. After a successful change, the old
        // password no longer signs in.
        assertEquals(400, send("POST", api + "Cabinet_ChangePassword?customer_id=$id&old_pass=secret1&new_pass=newpass1&new_pass2=newpass2").first)
        assertEquals(200, send("POST", api + "Cabinet_ChangePassword?customer_id=$id&old_pass=secret1&new_pass=newpass1&new_pass2=newpass1").first)
        assertEquals(401, send("POST", api + "checkUser?p_user=ivan@mail.kz&p_password=secret1").first)
    }

    @Test
    fun offerDetailsAskForEachSearchedPassengerTypeAndTheIinOnlyWithinKazakhstan() {
        val booking = "https://api.booking-service.example/"
        val day = java.time.LocalDate.now().plusDays(25).toString().replace("-", "")
        // Searches the route, takes the first offer and returns the passenger schema from that
        // offer's details.
        fun schemaOf(route: String): JsonObject {
            // "1100E" searches one adult and one child, so the schema should hold ADT-1 and CHD-1
            // entries.
            val id = obj(call(booking + "airflow/search", """{"query":"$route${day}1100E"}""").second)["id"].asString
            val offer = obj(call(booking + "airflow/search/results/$id/").second)["items"].asJsonArray[0].asJsonObject
            return obj(call(booking + "airflow/details/$id/${offer["id"].asString}/").second)["schema"].asJsonObject
        }
        val domestic = schemaOf("ALA-NQZ")["passengers"].asJsonObject["schema"].asJsonObject
        assertEquals(setOf("ADT-1", "CHD-1"), domestic.keySet())
        // A child must be at most 12, matching the age cut used for saved passengers.
        assertEquals(12, domestic["CHD-1"].asJsonObject["validators"].asJsonObject["age_between"].asJsonObject["max"].asInt)
        assertTrue(domestic["ADT-1"].asJsonObject["schema"].asJsonObject["iin"].asJsonObject["required"].asBoolean)
        val abroad = schemaOf("ALA-DXB")["passengers"].asJsonObject["schema"].asJsonObject
        // The IIN is required on the domestic route ALA-NQZ but not on ALA-DXB.
        assertFalse(abroad["ADT-1"].asJsonObject["schema"].asJsonObject["iin"].asJsonObject["required"].asBoolean)
    }
}
