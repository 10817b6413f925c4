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

    /** Posts [body] to the airflow booking service as the signed-in user (the app's token), and gives the answer. */
    fun post(path: String, body: String, type: String): JsonObject {
        val token = Jobs.context.getSharedPreferences("authorization_data", Context.MODE_PRIVATE).getString("auth_token", null)
        val request = HttpRequest.newBuilder(URI(BASE + path)).header("Content-Type", type)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .POST(HttpRequest.BodyPublishers.ofString(body)).build()
        val answer = http.send(request, HttpResponse.BodyHandlers.ofString())
        check(answer.statusCode() in 200..299) { "$path: ${answer.statusCode()} ${answer.body()}" }
        return Gson().fromJson(answer.body(), JsonObject::class.java)
    }

    private var lastOffer: String? = null
    private var lastChild = false

    /**
     * Books a one-way flight Almaty-Astana in [days] days for one adult (and a child, with [child]);
     * returns the order (id, number, status).
     */
    fun book(days: Long = 10, child: Boolean = false): JsonObject {
        val date = LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE)
        val search = post("airflow/search", "query=" + URLEncoder.encode("ALA-NQZ${date}1${if (child) 1 else 0}00E", "UTF-8"), "application/x-www-form-urlencoded")
        lastOffer = "${search["id"].asString}-0"
        lastChild = child
        return order(false)
    }

    /**
     * The stand-in's billing never takes a payment, so the order's tickets are issued as the airline
     * issues them once it is paid elsewhere (what refunds and exchanges need).
     */
    fun issue(order: JsonObject): JsonObject = post("stand-in/orders/${order["id"].asString}/issue", "", "application/json")

    /** The order as it stands at its payment deadline (the stand-in's clock moved on to it). */
    fun reachDeadline(order: JsonObject): JsonObject = post("stand-in/orders/${order["id"].asString}/deadline", "", "application/json")

    /** Runs the screen until it shows [text] (somewhere in a text), for up to [seconds] of real time. */
    fun waitFor(activity: android.app.Activity, text: String, seconds: Long = 60) {
        await("\"$text\"", { Jobs.texts(activity) }, seconds) { Jobs.texts(activity).any { it.contains(text) }.takeIf { it } }
    }

    /** Jobs.await, whose failure also tells what the screen ([shows]) and the last dialog showed. */
    private fun <T : Any> await(what: String, shows: () -> Any?, seconds: Long = 60, find: () -> T?): T =
        try {
            Jobs.await(what, seconds, find)
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${shows()}; last dialog: ${shownDialog()}")
        }

    /** The screen's shown lists, scrolled on by a screen's height (rows further down are laid out only once in view). */
    private fun scroll(view: android.view.View, dy: Int = 1000) {
        if (!view.isShown) return
        if (view is androidx.recyclerview.widget.RecyclerView) view.scrollBy(0, dy)
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { scroll(view.getChildAt(it), dy) }
    }

    /** The texts the screen shows from the top of its lists to their end (lists scrolled through, then back). */
    fun allTexts(activity: android.app.Activity): Set<String> {
        val seen = LinkedHashSet<String>()
        repeat(8) { seen += Jobs.texts(activity); scroll(activity.window.decorView); Jobs.idle(1) }
        scroll(activity.window.decorView, -10_000)
        Jobs.idle(1)
        return seen
    }

    /** Clicks the (first shown) view of [id], once the screen shows one enabled, scrolling its lists to it. */
    fun click(activity: android.app.Activity, id: Int) {
        await("enabled view ${activity.resources.getResourceEntryName(id)}", { Jobs.texts(activity) }) {
            shown(activity.window.decorView, id).firstOrNull { it.isEnabled } ?: run { scroll(activity.window.decorView); null }
        }.performClick()
        Jobs.idle()
    }

    private fun shownDialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { Jobs.texts(it) }

    /** The shown views of [id] under [view]. */
    fun shown(view: android.view.View, id: Int): List<android.view.View> = when {
        !view.isShown -> emptyList()
        view is android.view.ViewGroup -> (if (view.id == id) listOf(view) else emptyList()) + (0 until view.childCount).flatMap { shown(view.getChildAt(it), id) }
        else -> if (view.id == id) listOf(view) else emptyList()
    }

    /** Attaches a scanned document to each document the screen asks for, through the device's document picker. */
    fun attachDocuments(activity: android.app.Activity) {
        shown(activity.window.decorView, com.valnevik.R.id.file_upload_layout).forEachIndexed { i, upload ->
            upload.performClick()
            Jobs.idle()
            PickedDocuments.answer(activity, PickedDocuments.document("scan$i.pdf", "%PDF-1.4 справка $i"))
        }
    }

    /** The view of the dialog (bottom sheet) shown last that is still showing and holds [has], once there is one. */
    fun dialog(what: String, has: (android.view.View) -> Boolean): android.view.View =
        await("dialog with $what", { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { Jobs.texts(it.window!!.decorView) } }) {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && has(it.window!!.decorView) }?.window?.decorView
        }

    /** The view of the dialog (bottom sheet) shown last that is still showing, once it shows something. */
    fun dialog(): android.view.View = dialog("texts") { Jobs.texts(it).isNotEmpty() }

    /** The showing dialog that holds a shown view of [id]. */
    fun dialog(id: Int): android.view.View =
        dialog("view ${Jobs.context.resources.getResourceEntryName(id)}") { shown(it, id).isNotEmpty() }

    /** The showing dialog that shows [text]. */
    fun dialog(text: String): android.view.View = dialog("\"$text\"") { Jobs.texts(it).contains(text) }

    /** The first shown view of [type] under [v] that reads [text] exactly. */
    private fun <T : android.widget.TextView> shownText(v: android.view.View, text: String, type: Class<T>): T? = when {
        !v.isShown -> null
        type.isInstance(v) && (v as android.widget.TextView).text.toString() == text -> type.cast(v)
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownText(v.getChildAt(it), text, type) }
        else -> null
    }

    /** Clicks the shown text that reads [text] exactly (or the row that holds it), scrolling the lists to it. */
    fun clickText(root: android.view.View, text: String) {
        var rounds = 0
        // Lists are scrolled down, then back up, until the text shows.
        var view: android.view.View = await("\"$text\"", { Jobs.texts(root) }) { shownText(root, text, android.widget.TextView::class.java) ?: run { scroll(root, if (rounds++ % 20 < 10) 1000 else -1000); null } }
        // The text's own view, or the row around it that takes the click.
        while (!view.hasOnClickListeners() && !view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
        view.performClick()
        Jobs.idle()
    }

    /**
     * Ticks the shown check box that reads [text] as a finger does: pressed while it is clicked (the
     * screens report only pressed changes).
     */
    fun tick(root: android.view.View, text: String) {
        val box = await("check box \"$text\"", { Jobs.texts(root) }) { shownText(root, text, android.widget.CheckBox::class.java) }
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        Jobs.idle()
    }

    /** Books the last booked flight again, cancelling the earlier booking (which the booking screens offer on a double booking). */
    fun rebook(): JsonObject = order(true)

    private const val CHILD = """,
            "CHD":{"first_name":"AIGERIM","last_name":"NURLANOVA","gender":"F","date_of_birth":"2018-03-12",
            "citizenship":"KZ","document":{"number":"N87654321"}}"""

    private fun order(cancelPrevious: Boolean): JsonObject {
        val order = """{"offer_id":"$lastOffer","cancel_previous_booking":$cancelPrevious,
            "contacts":{"phone":"77011234567","email":"traveller@example.kz"},
            "passengers":{"ADT":{"first_name":"ASKAR","last_name":"NURLANOV","gender":"M","date_of_birth":"1990-05-04",
            "citizenship":"KZ","document":{"number":"N12345678"}}${if (lastChild) CHILD else ""}}}"""
        return post("airflow/orders", order, "application/json")
    }
}

/**
 * The device's document picker (what ACTION_OPEN_DOCUMENT hands back): a content provider that
 * serves the files of one folder by name, with their display names, as a documents provider does.
 */
class PickedDocuments : android.content.ContentProvider() {
    companion object {
        const val AUTHORITY = "com.android.providers.downloads.documents"
        val folder: java.io.File get() = java.io.File(Jobs.context.filesDir, "picked").apply { mkdirs() }

        /** A document of [name] with [text] in it (or [size] bytes of it), as the picker returns it. */
        fun document(name: String, text: String, size: Int = text.length): android.net.Uri {
            java.io.File(folder, name).writeBytes(text.toByteArray().copyOf(size))
            return android.net.Uri.parse("content://$AUTHORITY/document/$name")
        }

        /**
         * Answers the picker that [activity] started (through its fragment) with [uri]; where the
         * screen first offers camera, photos or documents, documents are chosen.
         */
        fun answer(activity: android.app.Activity, uri: android.net.Uri) {
            val shadow = org.robolectric.Shadows.shadowOf(activity)
            fun picker() = generateSequence { shadow.nextStartedActivityForResult }.firstOrNull { it.intent.action == android.content.Intent.ACTION_OPEN_DOCUMENT }
            var chosen = false
            val started = try {
                Jobs.await("document picker") {
                    picker() ?: run {
                        if (!chosen) org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<android.view.View>(com.valnevik.R.id.document) != null }
                            ?.findViewById<android.view.View>(com.valnevik.R.id.document)?.let { it.performClick(); chosen = true }
                        null
                    }
                }
            } catch (e: AssertionError) {
                throw AssertionError("${e.message}; dialogs: ${org.robolectric.shadows.ShadowDialog.getShownDialogs().map { "${it.javaClass.simpleName} ${it.isShowing} ${Jobs.texts(it.window!!.decorView)}" }}")
            }
            org.robolectric.Shadows.shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
            Jobs.idle()
        }
    }

    override fun onCreate() = true
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
            .apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, java.io.File(folder, uri.lastPathSegment!!).length())) }
    override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
        android.os.ParcelFileDescriptor.open(java.io.File(folder, uri.lastPathSegment!!), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: android.net.Uri) = "application/pdf"
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
}
