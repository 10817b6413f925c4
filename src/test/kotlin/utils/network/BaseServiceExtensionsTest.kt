/*
 * Runs BaseService's shared GET and form helpers under Robolectric against StubServer, which is
 * launched once before any test of the class. Every test uses the same anonymous BaseService built
 * from an AviaXInjector with logging switched off. One test checks that a JSON answer is decoded
 * and that an unknown path becomes a Result.Error carrying the path and the server's message.
 * Another captures OkHttp's java.util.logging output during a call, and the last checks which
 * fields formDataBuilder makes from a map.
 */
package utils.network

import android.app.Application
import base.AviaXInjector
import base.BaseService
import base.KtorLoggingLevel
import base.KtorLoggingParams
import base.Result
import exceptions.ApiException
import io.ktor.http.content.PartData
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The Ktor services' shared GET handling against the stand-in server, reached at the app's own
 * host through the setting, and the form bodies they send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseServiceExtensionsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.launch()
        }
    }

    /**
     * The logging test relies on the disabled logging here.
     */
    private val service = object : BaseService(
        AviaXInjector(
            baseUrl = "api.travel-app.example",
            token = "",
            appCode = "211",
            appVersion = "2.3.6",
            loggingParams = KtorLoggingParams(isEnabled = false, logLevel = KtorLoggingLevel.NONE)
        )
    ) {}

    @Test
    fun anAnswerIsDecodedAndAnErrorKeepsTheBackEndMessage() = runBlocking {
        val answer = service.getApiCall("v1/Importance", JsonObject.serializer())
        // The injector sends the app version, which the stand-in finds out of date.
        assertTrue((answer as Result.Success).data.getValue("need_to_show").jsonPrimitive.boolean)

        // The cast fails the test with a ClassCastException if the call returns anything other
        // than Result.Error.
        val missing = service.getApiCall("v1/NoSuchThing", JsonObject.serializer()) as Result.Error
        assertEquals("v1/NoSuchThing", missing.errorDetails.apiUrl)
        val exception = missing.errorDetails.exception as ApiException
        assertTrue(exception.message.contains("No stand-in route"))
    }

    @Test
    fun withLoggingOffACallWritesNothingToTheLog() = runBlocking {
        // OkHttp's log on the JVM, where its logging interceptor writes each line.
        val logged = mutableListOf<String>()
        // Logger.getLogger returns the same named logger for the same name, so this handler sees
        // what is logged under OkHttpClient's class name.
        val log = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        // The handler is removed in finally so that a failing call does not leave it collecting
        // into later tests.
        try {
            service.getApiCall("v1/Importance", JsonObject.serializer())
        } finally {
            log.removeHandler(handler)
        }
        assertEquals(emptyList<String>(), logged)
    }

    @Test
    fun formListsAddOneFieldPerText() = runBlocking {
        // The 2 is not a String, so no field is expected for it, and the empty list adds none.
        // Sorting by name makes the order formDataBuilder returns irrelevant, and the stable sort
        // keeps "1" before "3".
        val parts = formDataBuilder(
            hashMapOf("ids" to listOf("1", 2, "3"), "none" to emptyList<String>(), "name" to "Иван")
        ).filterIsInstance<PartData.FormItem>()
        assertEquals(listOf("ids" to "1", "ids" to "3", "name" to "Иван"),
            parts.map { it.name to it.value }.sortedBy { it.first })
    }
}
