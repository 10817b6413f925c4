/*
 * Drives SendDevicePushToken through PushSenderRepositoryImpl and PushSenderService to a local
 * HTTP server under Robolectric. The use case hands its Either to a callback on the main thread,
 * so send() pumps the main looper until the callback fires or 30 seconds pass. One test registers
 * two tokens for a fresh phone and checks the running device count. The other sends an empty token
 * and checks the returned ErrorDetails.
 */
package com.galnemex.aviaxaviata.plesso.push_sender.domain.usecase

import android.app.Application
import android.os.Looper
import base.AviaXInjector
import base.Either
import base.KtorLoggingLevel
import base.KtorLoggingParams
import com.galnemex.aviaxaviata.plesso.push_sender.data.entity.PushSenderTokenRequest
import com.galnemex.aviaxaviata.plesso.push_sender.data.repository.PushSenderRepositoryImpl
import com.galnemex.aviaxaviata.plesso.push_sender.data.service.PushSenderService
import exceptions.ApiException
import exceptions.model.ErrorDetails
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Registering the device's push token with the platform, from the use case to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendDevicePushTokenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.launch()
        }
    }

    /**
     * This injector carries a user token and logs at INFO, unlike the other service tests.
     */
    private val useCase = SendDevicePushToken(
        PushSenderRepositoryImpl(
            PushSenderService(
                AviaXInjector(
                    baseUrl = "api.travel-platform.example",
                    token = "user-token",
                    appCode = "211",
                    appVersion = "2.3.6",
                    loggingParams = KtorLoggingParams(isEnabled = true, logLevel = KtorLoggingLevel.INFO)
                )
            )
        )
    )

    /** Runs the use case as the app does, its result handed back on the main thread. */
    private fun send(request: PushSenderTokenRequest): Either<ErrorDetails, String> {
        // Set by the callback; null means no answer has arrived yet.
        var result: Either<ErrorDetails, String>? = null
        useCase(request) { result = it }
        // The wait is bounded; if the deadline passes, result stays null and the !! below throws,
        // failing the test.
        val deadline = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // The callback is posted to the main looper, which only runs when idled from this
            // thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun theTokenIsRegisteredForThePhone() {
        // The phone ends in nanoTime mod 10 000 000, so it is unlikely to have been registered
        // before, which the count of 1 requires.
        val phone = "+7701${System.nanoTime() % 10_000_000}"
        assertEquals(Either.Right("Registered 1 device(s) for $phone"), send(PushSenderTokenRequest(phone, "fcm-1")))
        assertEquals(Either.Right("Registered 2 device(s) for $phone"), send(PushSenderTokenRequest(phone, "fcm-2")))
    }

    @Test
    fun aRefusalComesBackAsErrorDetails() {
        // An empty token is refused; the use case maps the refusal to ErrorDetails with the API
        // path and the server's message.
        val error = (send(PushSenderTokenRequest("+77010000000", "")) as Either.Left).left
        assertEquals("push-sender/devices", error.apiUrl)
        assertEquals("token is required", error.exception.message)
        // The classes are compared exactly, so a subclass of ApiException would fail here.
        assertEquals(ApiException::class.java, error.exception.javaClass)
    }
}
