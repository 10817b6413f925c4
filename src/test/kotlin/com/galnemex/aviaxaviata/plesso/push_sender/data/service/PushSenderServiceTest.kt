/*
 * Calls PushSenderService directly, without repository or use case, under Robolectric, and checks
 * the text the server returns for each registration. Registering a second token for the same phone
 * reports two devices, so the second assertion relies on the first call having run.
 */
package com.galnemex.aviaxaviata.plesso.push_sender.data.service

import android.app.Application
import base.AviaXInjector
import base.KtorLoggingLevel
import base.KtorLoggingParams
import base.Result
import com.galnemex.aviaxaviata.plesso.push_sender.data.entity.PushSenderTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The app's own push-sender service (Ktor on the shared OkHttp engine) registering device tokens with
 * the platform host, which the setting points at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSenderServiceTest {

    @Test
    fun registersEachDeviceTokenOfAPhone() = runBlocking {
        // The server is launched inside the test rather than in a BeforeClass, before the service
        // opens its client.
        StubServer.launch()
        val service = PushSenderService(AviaXInjector(
            baseUrl = "api.travel-platform.example", token = "", appCode = "travel-app", appVersion = "2.3.6",
            loggingParams = KtorLoggingParams(false, KtorLoggingLevel.NONE)))

        // The result is a base.Result unwrapped by cast, so any failure throws ClassCastException.
        val first = service.sendDevicePushToken(PushSenderTokenRequest("77017778899", "fcm-token-1"))
        assertEquals("Registered 1 device(s) for 77017778899", (first as Result.Success).data)
        val second = service.sendDevicePushToken(PushSenderTokenRequest("77017778899", "fcm-token-2"))
        assertEquals("Registered 2 device(s) for 77017778899", (second as Result.Success).data)
    }
}
