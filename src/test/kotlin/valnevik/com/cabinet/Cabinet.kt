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
import valnevik.com.JobTest
import org.junit.Before
import stubs.server.Hosts
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The cabinet's job tests' shared steps: the sign-in these screens ask for, and their hand-overs. */
object Cabinet {
    /** The user of the running test (CabinetJobTest gives each test a new one: the stand-in keeps its users). */
    var email = "traveller@example.kz"
    const val PASSWORD = "secret1"

    /**
     * The sign-in that the cabinet's screens start (ChocoAuthorization, here the e-mail and password
     * screen): registers the e-mail (a registered one stays as it is), signs in, and leaves the user
     * stored as the app stores it.
     */
    fun signIn(intent: Intent = ChocoAuthorization.getIntent(Jobs.context), password: String = PASSWORD): Activity {
        val auth = Jobs.launch(intent)
        auth.findViewById<EditText>(R.id.email_input)!!.setText(email)
        auth.findViewById<EditText>(R.id.password_input)!!.setText(password)
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        auth.findViewById<android.view.View>(R.id.sign_up_label)!!.performClick()
        // The registration's answer: its toast, or the alert that the e-mail is registered already.
        Jobs.await("the registration's answer") { (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts ||
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true).takeIf { it } }
        auth.findViewById<android.view.View>(R.id.sign_in_button)!!.performClick()
        finished(auth)
        assertTrue("the sign-in did not finish", PreferencesUtil.isUserAuthorized(auth))
        return auth
    }

    /** Waits until [activity] finishes (its work answered), in real time. */
    fun finished(activity: Activity) = Jobs.await("${activity.javaClass.simpleName} to finish") { activity.takeIf { it.isFinishing } }

    /** Waits until [activity] shows a text that [matches] (its answer arrived), in real time; gives the texts shown. */
    fun shows(activity: Activity, matches: (String) -> Boolean): List<String> = try {
        Jobs.await("a text on ${activity.javaClass.simpleName}") { Jobs.texts(activity).takeIf { it.any(matches) } }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; it shows ${Jobs.texts(activity)}")
    }

    /**
     * Books a flight (Almaty - Astana, on the Friday a month ahead, so at the same fare whichever
     * day the test runs; an adult and, if asked, a child) on the stand-in as the booking screens
     * do, with the signed-in e-mail as contact; gives the order's id and number.
     */
    fun bookOrder(withChild: Boolean = false): Pair<String, String> {
        val date = LocalDate.now().plusDays(30).with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.FRIDAY))
            .format(DateTimeFormatter.BASIC_ISO_DATE)
        val search = call("POST", "airflow/search", "{\"query\":\"ALA-NQZ${date}1${if (withChild) 1 else 0}00E\"}")
        val id = Regex("\"id\":\"([^\"]+)\"").find(search)!!.groupValues[1]
        val results = call("GET", "airflow/search/results/$id")
        val offer = Regex("\"id\":\"($id-\\d+)\"").find(results)!!.groupValues[1]
        val child = if (withChild) ""","CHD":{"first_name":"MARIA","last_name":"IVANOVA","gender":"F","date_of_birth":"${LocalDate.now().minusYears(6)}",
            "citizenship":"KZ","document":{"number":"N7654321"}}""" else ""
        val order = call("POST", "airflow/orders", """{"offer_id":"$offer","contacts":{"phone":"+77010000000","email":"$email"},
            "passengers":{"ADT":{"first_name":"IVAN","last_name":"IVANOV","gender":"M","date_of_birth":"1990-01-01","citizenship":"KZ","document":{"number":"N1234567"}}$child}}""")
        return Regex("\"id\":\"([^\"]+)\"").find(order)!!.groupValues[1] to Regex("\"number\":\"([^\"]+)\"").find(order)!!.groupValues[1]
    }

    /** The order's tickets issued, as the airline issues them once it is paid outside the app (the stand-in's billing pays nothing). */
    fun issue(id: String) {
        call("POST", "stand-in/orders/$id/issue", "")
    }

    /**
     * Books a flight (Almaty - Astana, a month ahead, two adults) on the stand-in as the first
     * generation's booking screens do (its search, then v1/book for the signed-in user); gives the
     * order's id, which the booking opens the order's details with.
     */
    fun bookFirstGeneration(userId: String): String {
        val date = LocalDate.now().plusDays(30)
        val search = call("POST", "v2/searchNew?dates=$date&cities=alanqz&passengers=2:0:0:0&book_class=0", host = Hosts.MONOLITH)
        val session = Regex("\"session_id\":\"([^\"]+)\"").find(search)!!.groupValues[1]
        val combination = Regex("\"ids\":(\\d+)").find(search)!!.groupValues[1]
        val booked = call("POST", "v1/book?p_session_id=$session&p_db_id=$combination&p_user_id=$userId&p_email=$email" +
            "&p_phone=77010000000&p_names=IVAN:ANNA&p_surnames=IVANOV:IVANOVA&p_document=N1111111:N2222222", host = Hosts.MONOLITH)
        return Regex("\"data\":\\{\"order_id\":\"([^\"]+)\"").find(booked)?.groupValues?.get(1) ?: throw AssertionError(booked)
    }

    /** Saves a passenger for the customer on the stand-in, as the booking screens' passenger saving does. */
    fun savePassenger(customerId: String, surname: String, name: String, iin: String = "900101300123", country: String = "KZ") {
        call("POST", "v1/Cabinet_Passengers?customer_id=$customerId&surname=$surname&name=$name&birthday=1990-01-01&sex=M" +
            "&doc_country_id=$country&doc_id=N1234567&doc_expire=2030-01-01&iin=$iin", host = Hosts.MONOLITH)
    }

    /** A company of the user, as the website's business registration adds it (the user is corporate from then on). */
    fun addCompany(userId: String, name: String, bin: String) {
        call("PUT", "v1/MsbCompanies?user_id=$userId&type=${java.net.URLEncoder.encode("ТОО", "UTF-8")}" +
            "&name=${java.net.URLEncoder.encode(name, "UTF-8")}&requisites_bin=$bin", host = Hosts.MONOLITH)
    }

    /** The order put on the user's company, as the order's details' company choice sends it. */
    fun orderCompany(userId: String, orderId: String) {
        val company = Regex("\"id\":\"([^\"]+)\"").find(call("GET", "v1/MsbCompanies?user_id=$userId", host = Hosts.MONOLITH))!!.groupValues[1]
        call("PUT", "v1/Msb_OrderCompany?customer_id=$userId&company_id=$company&order_id=$orderId", host = Hosts.MONOLITH)
    }

    /** A card saved for the customer on the acquirer's page (as MyCardsActivity's "add a card" leads there); gives its hash. */
    fun saveCard(customerId: String, number: String = "5555555555554444"): String {
        submitForm(call("POST", "v1/CustomerCards?customer_id=$customerId", host = Hosts.MONOLITH).trim('"'), "card_number=$number&expiry=12/${LocalDate.now().year % 100 + 2}")
        return Regex("\"hash\":\"([^\"]+)\"").find(call("GET", "v1/CustomerCards?customer_id=$customerId", host = Hosts.MONOLITH))!!.groupValues[1]
    }

    /** The card's activation, as the cards screen's "activate" sends it. */
    fun approveCard(customerId: String, hash: String) {
        call("POST", "v1/ApproveCustomerCards?customer_id=$customerId&card_hash=$hash", host = Hosts.MONOLITH)
    }

    private fun call(method: String, path: String, body: String? = null, host: String = Hosts.PLATFORM): String {
        val connection = URL("https://$host/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * Fills in and sends the form of the web page at [link] (as its user would), and gives the
     * address the answer's page goes on to (its refresh).
     */
    fun submitForm(link: String, fields: String): String {
        val url = URL(link)
        val query = url.query
        val connection = URL("${url.protocol}://${url.host}${url.path}").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("$query&$fields".toByteArray()) }
        val page = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        return Regex("url=([^\"]+)\"").find(page)?.groupValues?.get(1) ?: throw AssertionError(page)
    }

    /** The next screen (an intent naming an activity) that [activity] starts, launched. */
    fun nextScreen(activity: Activity): Activity {
        repeat(50) {
            val intent = Jobs.nextScreen(activity) ?: throw AssertionError("nothing was started")
            if (intent.component != null) return Jobs.launch(intent)
        }
        throw AssertionError("no screen was started")
    }

    /** The next screen of [type] that [activity] starts, launched; screens started meanwhile (home after the sign-in) are passed over. */
    fun <T : Activity> nextScreen(activity: Activity, type: Class<T>): T = type.cast(Jobs.launch(Jobs.await("a ${type.simpleName}") {
        org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == type.name }
    }))

    /** The screen that [start] starts from [from] (a screen's own start or its caller's intent). */
    fun open(from: Activity, start: (Activity) -> Unit): Activity {
        start(from)
        return Jobs.launch(shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing was started"))
    }

    /** Lays out the list so that its rows exist, and gives the row at [position]. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Hands the result of the screen [started] by [caller] back to it. */
    fun returnResult(caller: Activity, started: Activity) {
        val shadow = shadowOf(started)
        shadowOf(caller).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent)
    }
}

/** A cabinet job test: each test signs in as a user of its own. */
abstract class CabinetJobTest : JobTest() {
    @Before
    fun newUser() {
        Cabinet.email = "traveller${System.nanoTime()}@example.kz"
    }
}
