package valnevik.com.cabinet

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.valnevik.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import valnevik.com.Jobs
import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.util.PreferencesUtil
import stubs.server.Hosts
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The cabinet's job tests' shared steps: the sign-in these screens ask for, and their hand-overs. */
object Cabinet {
    const val EMAIL = "traveller@example.kz"
    const val PASSWORD = "secret1"

    /**
     * The sign-in that the cabinet's screens start (ChocoAuthorization, here the e-mail and password
     * screen): registers the e-mail, signs in, and leaves the user stored as the app stores it.
     */
    fun signIn(intent: Intent = ChocoAuthorization.getIntent(Jobs.context)): Activity {
        val auth = Jobs.launch(intent)
        auth.findViewById<EditText>(R.id.email_input)!!.setText(EMAIL)
        auth.findViewById<EditText>(R.id.password_input)!!.setText(PASSWORD)
        auth.findViewById<android.view.View>(R.id.sign_up_label)!!.performClick()
        Jobs.idle()
        auth.findViewById<android.view.View>(R.id.sign_in_button)!!.performClick()
        repeat(100) { if (!auth.isFinishing) Jobs.idle(1) }
        assertTrue("the sign-in did not finish", auth.isFinishing && PreferencesUtil.isUserAuthorized(auth))
        return auth
    }

    /**
     * Books a flight (Almaty - Astana, a month ahead, one adult) on the stand-in as the booking
     * screens do, with the signed-in e-mail as contact; gives the order's id and number.
     */
    fun bookOrder(email: String = EMAIL): Pair<String, String> {
        val date = LocalDate.now().plusDays(30).format(DateTimeFormatter.BASIC_ISO_DATE)
        val search = call("POST", "airflow/search", "{\"query\":\"ALA-NQZ${date}1000E\"}")
        val id = Regex("\"id\":\"([^\"]+)\"").find(search)!!.groupValues[1]
        val results = call("GET", "airflow/search/results/$id")
        val offer = Regex("\"id\":\"($id-\\d+)\"").find(results)!!.groupValues[1]
        val order = call("POST", "airflow/orders", """{"offer_id":"$offer","contacts":{"phone":"+77010000000","email":"$email"},
            "passengers":{"ADT":{"first_name":"IVAN","last_name":"IVANOV","gender":"M","date_of_birth":"1990-01-01","citizenship":"KZ","document":{"number":"N1234567"}}}}""")
        return Regex("\"id\":\"([^\"]+)\"").find(order)!!.groupValues[1] to Regex("\"number\":\"([^\"]+)\"").find(order)!!.groupValues[1]
    }

    private fun call(method: String, path: String, body: String? = null): String {
        val connection = URL("https://${Hosts.PLATFORM}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** The next screen (an intent naming an activity) that [activity] starts, launched. */
    fun nextScreen(activity: Activity): Activity {
        repeat(50) {
            val intent = Jobs.nextScreen(activity) ?: throw AssertionError("nothing was started")
            if (intent.component != null) return Jobs.launch(intent)
        }
        throw AssertionError("no screen was started")
    }

    /** The screen that [start] starts from [from] (a screen's own start or its caller's intent). */
    fun open(from: Activity, start: (Activity) -> Unit): Activity {
        start(from)
        return Jobs.launch(shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing was started"))
    }

    /** Hands the result of the screen [started] by [caller] back to it. */
    fun returnResult(caller: Activity, started: Activity) {
        val shadow = shadowOf(started)
        shadowOf(caller).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent)
    }
}
