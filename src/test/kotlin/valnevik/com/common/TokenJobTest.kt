/*
 * Checks the token work done when HomeActivity opens, writing and reading tokens through use cases
 * taken from Koin. One test signs in and issues a push token, then posts another device to the
 * devices endpoint and reads the count in the answer. The other two plant a user token that cannot
 * be renewed. They wait for the consumer token view model to reach Logout, after which GetToken
 * must return null.
 */
package valnevik.com.common

import android.content.Intent
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import org.koin.java.KoinJavaComponent.get
import stubs.server.Store
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.domain.usecase.SaveRefreshToken
import valnevik.com.auth.domain.usecase.SaveToken
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.platform.domain.usecase.GetConsumerTokenFromLocal
import valnevik.com.platform.domain.usecase.SaveConsumerToken
import valnevik.com.platform.viewmodel.ConsumerTokenState

/** Home keeps the consumer token, renews the user's and registers the push token. */
class TokenJobTest : JobTest() {

    /** Registers a device on the stand-in push sender as the app does, and returns its answer. */
    private fun register(phone: String, token: String): String {
        // Posts the phone and the token as JSON and returns the answer body as text. An HTTP error
        // status makes inputStream throw.
        val connection = URL("https://api.booking-service.example/push-sender/devices").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"phone_number":"$phone","token":"$token"}""".toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * Asks Store for a token with a lifetime of 3600, bound to the user found by that phone.
     */
    private fun userToken(phone: String) = Store.issueToken(3600, user = Store.userByPhone(phone))

    @Test
    fun homeKeepsAConsumerTokenAndRegistersThePushTokenUnderTheUsersPhone() {
        SignIn.signIn(PUSH_PHONE)
        Jobs.pushTokenIssued("fcm-token-1")
        Jobs.launch(Intent(Jobs.context, HomeActivity::class.java))
        // The consumer token appearing is awaited first, giving home's start-up work a point to
        // reach before the device check.
        Jobs.await("the consumer token") { get(GetConsumerTokenFromLocal::class.java)() }
        // A second device of the same phone finds the first one registered (registering it again adds nothing).
        Jobs.await("the first device registered") { register(PUSH_PHONE, "another-device").takeIf { it == "Registered 2 device(s) for $PUSH_PHONE" } }
    }

    @Test
    fun aUserTokenWhoseRenewalIsRefusedLogsOut() {
        Jobs.startHome()
        // Home's first start and its consumer token come before the planting, so the tokens below
        // are written after that start-up.
        Jobs.await("the consumer token") { get(GetConsumerTokenFromLocal::class.java)() }
        get(SaveToken::class.java)(userToken("77017654321"))
        get(SaveRefreshToken::class.java)("a-refresh-token-the-server-never-issued")

        val home = Jobs.launch(Intent(Jobs.context, HomeActivity::class.java)) as HomeActivity
        Jobs.await("the logout") { home.consumerTokenViewModel.consumerTokenState.value as? ConsumerTokenState.Logout }
        assertNull(get(GetToken::class.java)())
    }

    @Test
    fun aConsumerTokenTheServerDoesNotKnowIsReplacedAndAUserTokenWithoutRefreshLogsOut() {
        Jobs.startHome()
        Jobs.await("the consumer token") { get(GetConsumerTokenFromLocal::class.java)() }
        get(SaveConsumerToken::class.java)("a-consumer-token-the-server-never-issued")
        get(SaveToken::class.java)(userToken("77015550000"))

        val home = Jobs.launch(Intent(Jobs.context, HomeActivity::class.java)) as HomeActivity
        // The unknown consumer token must be replaced by a new value. No refresh token was saved,
        // so the user token must still end in Logout.
        Jobs.await("the consumer token replaced") { get(GetConsumerTokenFromLocal::class.java)()?.takeIf { it != "a-consumer-token-the-server-never-issued" } }
        Jobs.await("the logout") { home.consumerTokenViewModel.consumerTokenState.value as? ConsumerTokenState.Logout }
        assertNull(get(GetToken::class.java)())
    }

    companion object {
        const val PUSH_PHONE = "77018880006"
    }
}
