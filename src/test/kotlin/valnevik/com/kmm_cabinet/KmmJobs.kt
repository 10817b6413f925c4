package valnevik.com.kmm_cabinet

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import valnevik.com.Jobs
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Input for the platform cabinet's jobs: an order booked for the signed-in user, as the airflow
 * booking screens book it (a search on the stand-in, then its first offer booked with the stored
 * user token), so the cabinet has something to list.
 */
object KmmJobs {
    private const val BASE = "https://api.booking-service.example/"
    private val http = HttpClient.newHttpClient()

    /** The screen of [type] that [from] starts next, passing over others the program starts meanwhile. */
    fun nextScreen(from: android.app.Activity, type: Class<*>): android.content.Intent {
        repeat(10) { Jobs.nextScreen(from)?.takeIf { it.component?.className == type.name }?.let { return it } }
        throw AssertionError("${from.javaClass.simpleName} started no ${type.simpleName}")
    }

    private fun post(path: String, body: String, type: String): JsonObject {
        val token = Jobs.context.getSharedPreferences("authorization_data", Context.MODE_PRIVATE).getString("auth_token", null)
        val request = HttpRequest.newBuilder(URI(BASE + path)).header("Content-Type", type)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .POST(HttpRequest.BodyPublishers.ofString(body)).build()
        val answer = http.send(request, HttpResponse.BodyHandlers.ofString())
        check(answer.statusCode() in 200..299) { "$path: ${answer.statusCode()} ${answer.body()}" }
        return Gson().fromJson(answer.body(), JsonObject::class.java)
    }

    private var lastOffer: String? = null

    /** Books a one-way flight Almaty-Astana in [days] days for one adult; returns the order (id, number, status). */
    fun book(days: Long = 10): JsonObject {
        val date = LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE)
        val search = post("airflow/search", "query=" + URLEncoder.encode("ALA-NQZ${date}1000E", "UTF-8"), "application/x-www-form-urlencoded")
        lastOffer = "${search["id"].asString}-0"
        return order(false)
    }

    /** Books the last booked flight again, cancelling the earlier booking (which the booking screens offer on a double booking). */
    fun rebook(): JsonObject = order(true)

    private fun order(cancelPrevious: Boolean): JsonObject {
        val order = """{"offer_id":"$lastOffer","cancel_previous_booking":$cancelPrevious,
            "contacts":{"phone":"77011234567","email":"traveller@example.kz"},
            "passengers":{"ADT":{"first_name":"ASKAR","last_name":"NURLANOV","gender":"M","date_of_birth":"1990-05-04",
            "citizenship":"KZ","document":{"number":"N12345678"}}}}"""
        return post("airflow/orders", order, "application/json")
    }
}
