/*
 * Exercises GetConsumerToken and CheckConsumerToken over one ConsumerTokenRepositoryImpl against a
 * local HTTP server under Robolectric. A token is issued from credentials and then checked, so the
 * check relies on the issue call running first. A token never issued comes back as Right with
 * isValid false, while credentials the server refuses come back as Left.
 */
package authentication.consumer.domain.usecase

import android.app.Application
import authentication.consumer.data.entity.ConsumerCredentials
import authentication.consumer.data.repository.ConsumerTokenRepositoryImpl
import authentication.consumer.data.service.ConsumerTokenService
import authentication.consumer.domain.model.TokenData
import base.AviaXInjector
import base.Either
import base.KtorLoggingLevel
import base.KtorLoggingParams
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Hosts
import stubs.server.StubServer

/**
 * The consumer token calls of the platform's Ktor service, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumerTokenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.launch()
        }
    }

    /**
     * The injector carries no user token; consumer tokens are obtained from credentials alone.
     */
    private val repository = ConsumerTokenRepositoryImpl(
        ConsumerTokenService(
            AviaXInjector(
                baseUrl = Hosts.PLATFORM,
                token = "",
                appCode = "valnevik",
                appVersion = "2.3.6",
                loggingParams = KtorLoggingParams(false, KtorLoggingLevel.NONE),
            )
        )
    )

    @Test
    fun consumerTokenIsIssuedThenAccepted() = runBlocking {
        val issued = GetConsumerToken(repository).run(ConsumerCredentials("app", "secret"))
        // The token is nullable, so the !! fails the test here if the response had none.
        val token = (issued as Either.Right<TokenData>).right.token!!

        // The check returns the same token marked valid.
        val checked = CheckConsumerToken(repository).run(token)

        assertTrue((checked as Either.Right<TokenData>).right.isValid)
        assertEquals(token, checked.right.token)
    }

    @Test
    fun unknownTokenIsNotValidAndARefusedRequestIsAnError() = runBlocking {
        val checked = CheckConsumerToken(repository).run("not-issued")
        // An unknown token is not an error: it is a normal response with isValid false.
        assertFalse((checked as Either.Right<TokenData>).right.isValid)

        // The refusal carries no token fields, so it cannot be read as one
        val refused = GetConsumerToken(repository).run(ConsumerCredentials("app", ""))
        // An empty secret is refused, and the Left carries TechnicalIssueException.
        assertTrue((refused as Either.Left<ErrorDetails>).left.exception is TechnicalIssueException)
    }
}
