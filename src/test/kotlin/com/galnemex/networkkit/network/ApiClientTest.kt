/*
 * Starts a local JDK HttpServer on a free port, points a NetworkConfig at it and builds Retrofit
 * services through NetworkKit.apiClient, so each assertion reads back what actually went over the
 * wire. The "/headers/" context echoes one request header as JSON, which lets the tests check the
 * bearer token, the config's default headers and the per-service extra headers. The "/fail"
 * context answers 404, which exercises the error branch of BaseRepository.safeApiCall. The server
 * is built in a field initializer and stopped in @After. JUnit 4 makes a new instance for every
 * test method, so each test gets its own server and port.
 */
package com.galnemex.networkkit.network

import com.galnemex.networkkit.NetworkKit
import com.galnemex.networkkit.data.model.NetworkConfig
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.model.TokenStorage
import com.galnemex.networkkit.data.repository.BaseRepository
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.net.InetSocketAddress

/** Retrofit services as the kit builds them: the headers each call carries, and safeApiCall's results. */
class ApiClientTest {

    /**
     * The Retrofit paths match the two server contexts: "headers/{name}" lands in "/headers/", and
     * "fail" lands in "/fail".
     */
    interface Service {
        @GET("headers/{name}")
        suspend fun header(@Path("name") name: String): Map<String, String?>

        @GET("fail")
        suspend fun fail(): Map<String, String?>
    }

    /**
     * Port 0 lets the OS choose a free port, which config() reads back from server.address.
     * start() runs during construction, so the server is already listening before any test body
     * runs.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Answers with the value of the header named in the path, or fails with an error body.
        createContext("/headers/") { exchange ->
            val name = exchange.requestURI.path.substringAfterLast('/')
            // getFirst returns null when the request lacks the header. The body is then "{}", the
            // decoded map has no "value" key, and the no-token test relies on exactly that null.
            val value = exchange.requestHeaders.getFirst(name)
            val body = (if (value == null) "{}" else "{\"value\":\"$value\"}").toByteArray()
            // The length passed is the byte count of the encoded body, not its character count, so
            // non-ASCII text such as the Cyrillic error message is framed correctly.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/fail") { exchange ->
            val body = "{\"message\":\"Заказ не найден\"}".toByteArray()
            // A 404 with a JSON message body, so safeApiCall sees an unsuccessful HTTP answer
            // rather than a transport failure.
            exchange.sendResponseHeaders(404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * stop(0) closes the listener without a grace period, so the port is freed at the end of each
     * test.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * The token is handed through to TokenStorage unchanged, so a test can vary it per service.
     * The base URL ends in "/" because Retrofit rejects a base URL that does not.
     */
    private fun config(token: String?) = object : NetworkConfig {
        override val baseURL = "http://127.0.0.1:${server.address.port}/"
        override val timeout = 5L
        override val tokenStorage = object : TokenStorage {
            override val token = token
        }
        override val converterFactory: GsonConverterFactory? = null
        // These headers are expected on every call: the second assertion of the first test reads
        // X-App-Version back.
        override val defaultHeaders = hashMapOf("X-App-Version" to "2.3.6")
    }

    private val repository = BaseRepository()

    /**
     * The third argument carries extra headers for this one service, on top of the config's
     * default headers.
     */
    private fun service(token: String?, headers: HashMap<String, String>? = null) =
        NetworkKit.apiClient.createApiService(config(token), Service::class.java, headers)

    @Test
    fun callsCarryTheTokenAndBothSetsOfHeaders() = runBlocking {
        // One service carries all three header sources: the token, the config's default header and
        // the extra X-Site-Url header.
        val service = service("abc", hashMapOf("X-Site-Url" to "https://travel-app.example"))
        // The token "abc" must arrive prefixed as "Bearer abc".
        assertEquals("Bearer abc", service.header("Authorization")["value"])
        assertEquals("2.3.6", service.header("X-App-Version")["value"])
        assertEquals("https://travel-app.example", service.header("X-Site-Url")["value"])
    }

    @Test
    fun withoutATokenNoAuthorizationIsSent() = runBlocking {
        // Both an empty token and a null token must leave the Authorization header out entirely,
        // so the echo endpoint answers "{}".
        assertNull(service("").header("Authorization")["value"])
        assertNull(service(null).header("Authorization")["value"])
    }

    @Test
    fun safeApiCallTurnsAnswersIntoResults() = runBlocking {
        val service = service("abc")
        // A 200 answer is decoded to the map {"value": "2.3.6"} and wrapped as a success.
        val success = repository.safeApiCall { service.header("X-App-Version") }
        assertEquals(Result.Success(mapOf("value" to "2.3.6")), success)
        val failure = repository.safeApiCall { service.fail() }
        // Only the Result type is checked here, not the message carried in the 404 body.
        assertTrue(failure is Result.Error)
    }
}
