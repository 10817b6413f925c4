// Stand-in for the platform's order service that the cabinet's kmm screens read
// (orders/data/service/OrderService: accounts/{account}/orders, .../orders/{id}): the orders that the
// app booked (airflow/orders) for that account, newest first, ten to a page; and each order's chat
// with the support desk (chat/data/service/ChatService: .../orders/{id}/messages), kept as sent;
// and the signed-in user that the sign-in's token names (auth/data/service/UserService: v1/User).
// Refunds and exchanges of an issued order's booking (refund/ and exchange/ data/service:
// .../products/{id}/refunds, .../exchanges): applications kept per order, a refund calculated from
// the fare and the service fee (a voluntary one of a non-refundable fare is a voucher, its fee billed); an exchange's choices taken from the
// schedule (StubData.flights) on the asked dates and times of day, its surcharge billed unpaid.
package stubs.server

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/**
 * Answers the cabinet's order, chat, receipt, refund and exchange requests from the shared Store:
 * orders come from its "orders" table filtered by the path's account, applications sit in
 * "applications" and surcharge bills in "bills", while chat messages and each exchange's offered
 * flights are kept in maps made once when the routes are registered. A refund goes NEW,
 * CALCULATED, then on commit COMMITTED or, with a voucher fee due, PAID_WAIT; an exchange goes
 * NEW, PENDING_PICK, then on pick PICKED and COMMITTED or PENDING_PAYMENT. A surcharge-free
 * exchange rewrites the stored order's products through carry.
 */
object KmmRoutes {
    private const val PAGE_SIZE = 10
    /** Flight times are the airports' local times, without an offset. */
    private val local = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    /** A date and time as the status screens show them ("17 декабря 2026, 03:19"). */
    private val shown = java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm", java.util.Locale("ru"))

    fun register(routes: Routes) {
        routes.get(Hosts.MONOLITH, "v1/User") { r ->
            val user = Store.userOf(r) ?: return@get error(401, "Требуется авторизация", "unauthorized")
            CabinetRoutes.userJson(user) + ("phone_country" to user.citizenship)
        }

        routes.get(null, "accounts/{account}/orders") { r ->
            val orders = ordersOf(r.param("account"))
            val page = (r.arg("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val base = "https://${r.host}${r.path}"
            mapOf(
                "count" to orders.size,
                "next" to if (page * PAGE_SIZE < orders.size) "$base?page=${page + 1}" else null,
                "previous" to if (page > 1) "$base?page=${page - 1}" else null,
                "results" to orders.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { listItem(it) },
            )
        }

        routes.get(null, "accounts/{account}/orders/{order}") { r ->
            val order = ordersOf(r.param("account")).firstOrNull { it["id"] == r.param("order") }
                ?: return@get notFound("Заказ не найден")
            details(order)
        }

        routes.get(null, "accounts/{account}/orders/{order}/products/{product}") { r ->
            val order = ordersOf(r.param("account")).firstOrNull { it["id"] == r.param("order") } ?: return@get notFound("Заказ не найден")
            product(bookings(order).firstOrNull { productId(it) == r.param("product") } ?: return@get notFound("Продукт не найден"))
        }

        // The order's refund and exchange applications (none until one is made).
        routes.get(null, "accounts/{account}/orders/{order}/services") { r ->
            if (ordersOf(r.param("account")).none { it["id"] == r.param("order") }) return@get notFound("Заказ не найден")
            Store.table("applications").values.filter { it["order"] == r.param("order") }
        }

        // Not the app's: the airline's ticketing of a booked order once paid outside the app (the stand-in's
        // billing takes no payment), which the job tests start to have an issued order to refund or exchange.
        routes.post(null, "stand-in/orders/{order}/issue") { r ->
            val order = Store.table("orders")[r.param("order")] ?: return@post notFound("Заказ не найден")
            if (order["status"] != "booked") return@post badRequest("Заказ не ожидает оплаты")
            order["status"] = "issued"
            mapOf("id" to order["id"], "number" to order["number"], "status" to order["status"])
        }

        // The itinerary receipt of an issued order (orders/data/service/OrderService: .../orders/{id}/receipt), as a PDF.
        routes.get(null, "accounts/{account}/orders/{order}/receipt") { r ->
            val order = ordersOf(r.param("account")).firstOrNull { it["id"] == r.param("order") } ?: return@get notFound("Заказ не найден")
            if (order["status"] != "issued") return@get badRequest("Маршрутная квитанция будет доступна после выписки билетов")
            Reply(200, itineraryPdf(order), "application/pdf")
        }

        // The fiscal receipt of a paid order (kmm_cabinet MonolithOrdersService: v1/Receipt?id=), a page on the monolith.
        routes.get(Hosts.MONOLITH, "v1/Receipt") { r ->
            val order = Store.table("orders")[r.arg("id").orEmpty()] ?: return@get notFound("Заказ не найден")
            if (order["status"] != "issued") return@get notFound("Чек по заказу ещё не сформирован")
            mapOf("receipt_url" to "https://${Hosts.MONOLITH}/receipts/${order["id"]}")
        }
        routes.get(Hosts.MONOLITH, "receipts/{order}") { r ->
            val order = Store.table("orders")[r.param("order")]?.takeIf { it["status"] == "issued" } ?: return@get notFound("Чек не найден")
            Reply(200, "<html><body><h3>Кассовый чек</h3><p>Заказ ${order["number"]}</p><p>Авиабилеты: ${order["total"]} ${order["total_currency"]}</p>" +
                "<p>Итого: ${order["total"]} ${order["total_currency"]}</p></body></html>", "text/html; charset=utf-8")
        }

        // Not the app's either: the clock moved on to the booking's payment deadline (40 minutes after booking),
        // which the job tests start to see what the app does with an order whose time to pay is up.
        routes.post(null, "stand-in/orders/{order}/deadline") { r ->
            val order = Store.table("orders")[r.param("order")] ?: return@post notFound("Заказ не найден")
            val now = OffsetDateTime.now().format(StubData.iso)
            order["payment_deadline_at"] = now
            order["expires_at"] = now
            mapOf("id" to order["id"], "number" to order["number"], "payment_deadline_at" to now)
        }

        refundRoutes(routes)
        exchangeRoutes(routes)
        chatRoutes(routes)
    }

    private fun chatRoutes(routes: Routes) {
        val chats = java.util.concurrent.ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
        routes.get(null, "accounts/{account}/orders/{order}/messages") { r ->
            if (ordersOf(r.param("account")).none { it["id"] == r.param("order") }) return@get notFound("Заказ не найден")
            chats[r.param("order")].orEmpty().toList()
        }
        routes.post(null, "accounts/{account}/orders/{order}/messages") { r ->
            if (ordersOf(r.param("account")).none { it["id"] == r.param("order") }) return@post notFound("Заказ не найден")
            val text = r.arg("text").orEmpty()
            val files = r.multipart().filter { it.filename != null }
            if (text.isBlank() && files.isEmpty()) return@post badRequest("Пустое сообщение")
            val user = Store.users[r.param("account")]
            val message = mapOf("id" to Store.nextId(), "username" to (user?.phone?.takeIf { it.isNotEmpty() } ?: r.param("account")),
                "text" to text, "created" to OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")),
                "attachments" to files.map { mapOf("id" to Store.nextId().toInt(), "name" to it.filename) })
            chats.getOrPut(r.param("order")) { java.util.Collections.synchronizedList(ArrayList()) } += message
            Reply(201, message)
        }
    }

    /** The platform's times are whole seconds ("2026-12-16T12:42:30Z"). */
    private fun seconds(at: Any?) = at?.let { OffsetDateTime.parse(it.toString()).truncatedTo(ChronoUnit.SECONDS).format(StubData.iso) }

    private fun ordersOf(account: String) = Store.table("orders").values
        .filter { it["user_id"] == account }
        .sortedByDescending { it["created_at"].toString() }

    @Suppress("UNCHECKED_CAST")
    private fun offerOf(order: Map<String, Any?>): Map<String, Any?> =
        ((order["products"] as List<Map<String, Any?>>).first()["data"] as Map<String, Any?>)

    @Suppress("UNCHECKED_CAST")
    private fun flights(order: Map<String, Any?>): List<Map<String, Any?>> {
        val offer = offerOf(order)["offer"] as Map<String, Any?>
        return (offer["flights"] as List<Map<String, Any?>>).map { flight ->
            val segments = flight["segments"] as List<Map<String, Any?>>
            val dep = segments.first()["dep"] as Map<String, Any?>
            val arr = segments.last()["arr"] as Map<String, Any?>
            val depAt = OffsetDateTime.parse(dep["at"].toString())
            val arrAt = OffsetDateTime.parse(arr["at"].toString())
            mapOf(
                "dep" to mapOf("airport" to dep["airport"], "at" to depAt.format(local), "city" to StubData.cityOfAirport(dep["airport"].toString()).ru),
                "arr" to mapOf("airport" to arr["airport"], "at" to arrAt.format(local), "city" to StubData.cityOfAirport(arr["airport"].toString()).ru),
                "duration" to (flight["duration"] as Number).toDouble(), "stops" to segments.size - 1,
                "additional_days" to ChronoUnit.DAYS.between(depAt.toLocalDate(), arrAt.toLocalDate()).toInt(),
                "reversed_icon" to (flight !== (offer["flights"] as List<*>).first()),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun cabin(order: Map<String, Any?>): String {
        val offer = offerOf(order)["offer"] as Map<String, Any?>
        val segment = ((offer["flights"] as List<Map<String, Any?>>).first()["segments"] as List<Map<String, Any?>>).first()
        return (segment["cabin"] as Map<String, Any?>)["class"].toString()
    }

    private fun labels(order: Map<String, Any?>) = listOf(when {
        order["status"] == "booked" -> mapOf("type" to "booked", "title" to "Ожидает оплаты")
        order["status"] == "cancelled" -> mapOf("type" to "cancelled", "title" to "Отменён")
        refundedAll(order) -> mapOf("type" to "refunded", "title" to "Возвращён")
        refunded(order).isNotEmpty() -> mapOf("type" to "partially_refunded", "title" to "Частично возвращён")
        order["status"] == "issued" -> mapOf("type" to "upcoming", "title" to "Предстоящая поездка")
        else -> mapOf("type" to order["status"], "title" to order["status"].toString())
    })

    /** The passengers of all the order's bookings. */
    @Suppress("UNCHECKED_CAST")
    private fun passengers(order: Map<String, Any?>) =
        (order["products"] as List<Map<String, Any?>>).flatMap { (it["data"] as Map<String, Any?>)["passengers"] as List<Map<String, Any?>> }

    /** Each booking (product) of the order, as the order with that one product. */
    @Suppress("UNCHECKED_CAST")
    private fun bookings(order: Map<String, Any?>) = (order["products"] as List<Map<String, Any?>>).map { order + ("products" to listOf(it)) }

    @Suppress("UNCHECKED_CAST")
    private fun productId(booking: Map<String, Any?>) = (booking["products"] as List<Map<String, Any?>>).first()["id"]

    /** The order's state in the platform's terms: booked and unpaid is NEW. */
    private fun status(order: Map<String, Any?>) = when (order["status"]) {
        "booked" -> "NEW"
        "cancelled" -> "CANCEL_OK"
        "issued" -> if (refundedAll(order)) "REFUND_OK" else if (refunded(order).isNotEmpty()) "REFUND_PARTLY" else "PROCESS_OK"
        else -> order["status"].toString().uppercase()
    }

    private fun listItem(order: Map<String, Any?>) = mapOf(
        "id" to order["id"], "labels" to labels(order), "number" to order["number"], "status" to status(order),
        "flights" to flights(order), "provider_reference" to order["number"], "cabin_class" to cabin(order),
        "passengers_count" to passengers(order).size, "expires_at" to seconds(order["expires_at"]), "created_at" to seconds(order["created_at"]),
    )

    @Suppress("UNCHECKED_CAST")
    private fun details(order: Map<String, Any?>): Map<String, Any?> {
        return mapOf(
            "id" to order["id"], "number" to order["number"], "status" to status(order),
            "bookings" to bookings(order).map { booking ->
                val people = passengers(booking)
                mapOf("id" to productId(booking), "provider_reference" to order["number"], "cabin_class" to cabin(booking),
                    "airline" to ((offerOf(booking)["offer"] as Map<String, Any?>)["validating_airlines"] as List<*>).first(), "passengers_count" to passengers(order).size,
                    "passengers" to people.map { it["prefixed_full_name"] }, "flights" to flights(booking), "labels" to labels(booking),
                    "receipt_url" to null,
                    "passengers_detailed" to people.map { mapOf("full_name" to it["full_name"], "iin" to it["iin"], "citizenship" to it["citizenship"]) },
                    "tickets" to tickets(booking),
                )
            },
            "pricing" to listOf(mapOf("title" to "Авиабилеты", "value" to order["total"].toString().toDouble(), "count" to passengers(order).size,
                "currency" to order["total_currency"])),
            "upsell_pending_products" to emptyList<Any>(),
            "expires_at" to seconds(order["expires_at"]), "created_at" to seconds(order["created_at"]),
        )
    }

    private fun place(point: Map<String, Any?>): Map<String, Any?> {
        val code = point["airport"].toString()
        return mapOf("at" to OffsetDateTime.parse(point["at"].toString()).format(local), "airport" to code, "terminal" to null,
            "city" to StubData.cityOfAirport(code).ru, "airport_name" to (StubData.airport(code)?.ru ?: code))
    }

    @Suppress("UNCHECKED_CAST")
    private fun luggage(s: Map<String, Any?>, key: String) =
        ((s[key] as Map<String, Any?>)["free"] as Map<String, Map<String, Any?>>)["ADT"] ?: mapOf("unit" to null, "value" to null)

    /** One leg (its segments in the offer's form) as the platform shows a booked flight. */
    @Suppress("UNCHECKED_CAST")
    private fun legJson(idx: Int, segments: List<Map<String, Any?>>, reversed: Boolean): Map<String, Any?> {
        val depAt = OffsetDateTime.parse((segments.first()["dep"] as Map<String, Any?>)["at"].toString())
        val arrAt = OffsetDateTime.parse((segments.last()["arr"] as Map<String, Any?>)["at"].toString())
        return mapOf("idx" to idx, "additional_days" to ChronoUnit.DAYS.between(depAt.toLocalDate(), arrAt.toLocalDate()).toInt(),
            "duration" to ChronoUnit.SECONDS.between(depAt, arrAt).toDouble(),
            "dep" to place(segments.first()["dep"] as Map<String, Any?>), "arr" to place(segments.last()["arr"] as Map<String, Any?>),
            "layovers_count" to segments.size - 1, "reversed_icon" to reversed,
            "segments" to segments.map { seg ->
                val dep = seg["dep"] as Map<String, Any?>
                val arr = seg["arr"] as Map<String, Any?>
                val segDep = OffsetDateTime.parse(dep["at"].toString())
                val segArr = OffsetDateTime.parse(arr["at"].toString())
                mapOf("dep" to place(dep), "arr" to place(arr), "duration" to ChronoUnit.MINUTES.between(segDep, segArr).toDouble(),
                    "additional_days" to ChronoUnit.DAYS.between(segDep.toLocalDate(), segArr.toLocalDate()).toInt(),
                    "airline" to seg["airline"], "airline_name" to seg["airline"], "marketing_airline" to seg["airline"],
                    "cabin" to seg["cabin"], "baggage" to luggage(seg, "baggage"), "hand_luggage" to luggage(seg, "hand_luggage"),
                    "stops" to seg["stops"], "flight_number" to seg["flight_number"], "equipment" to seg["equipment"], "connection" to null)
            })
    }

    /** The order's flight booking as the product details show it: segments, passengers, its state. */
    @Suppress("UNCHECKED_CAST")
    private fun product(order: Map<String, Any?>): Map<String, Any?> {
        val offer = offerOf(order)["offer"] as Map<String, Any?>
        val legs = offer["flights"] as List<Map<String, Any?>>
        val issued = order["status"] == "issued"
        val refunded = refunded(order)
        val exchanged = exchanged(order)
        return mapOf(
            "id" to productId(order), "status" to status(order), "provider_reference" to order["number"],
            "cabin_class" to cabin(order), "created_at" to seconds(order["created_at"]),
            "flights" to legs.mapIndexed { i, leg -> legJson(i, leg["segments"] as List<Map<String, Any?>>, i > 0) },
            "label" to labels(order).first(), "passengers_count" to passengers(order).size,
            "passengers" to passengers(order).map { p ->
                mapOf("idx" to p["idx"], "document" to p["document"], "iin" to p["iin"], "full_name" to p["full_name"],
                    "ancillaries" to emptyList<Any>(), "refunded" to (p["idx"] in refunded), "exchanged" to (p["idx"] in exchanged),
                    "citizenship" to p["citizenship"])
            },
            "tickets" to tickets(order), "refundable" to mapOf("level" to "yellow", "value" to issued),
            "has_statuses" to applicationsOf(order).isNotEmpty(),
            "has_passengers_to_refund" to (issued && passengers(order).any { it["idx"] !in refunded }),
            "has_passengers_to_exchange" to (issued && passengers(order).any { it["idx"] !in refunded }),
            "receipt_url" to null, "fare_rules" to null, "refund_exchange_block_caption" to null,
        )
    }

    // ---- Refunds and exchanges of an issued order's booking (refunds/..., exchanges/...) ----

    /** Per ticket: the platform's service fee on a refund, and the airline's fee on a voluntary exchange. */
    private const val REFUND_FEE = 2000
    private const val EXCHANGE_FEE = 5000
    private val created = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")

    private val REASONS = listOf("illness" to "Болезнь пассажира", "death" to "Смерть пассажира или близкого родственника",
        "visa" to "Отказ в визе", "flight_cancellation" to "Отмена или перенос рейса авиакомпанией")
    private val DOCS = mapOf(
        "illness" to listOf("Медицинская справка о болезни пассажира", "Копия удостоверения личности пассажира"),
        "death" to listOf("Свидетельство о смерти", "Документ о родстве с пассажиром"),
        "visa" to listOf("Письмо посольства об отказе в визе"),
        "flight_cancellation" to listOf("Справка авиакомпании об отмене или переносе рейса"))
    private val TIMES_OF_DAY = listOf(Triple("night", "Ночь", 0 to 6), Triple("morning", "Утро", 6 to 12),
        Triple("day", "День", 12 to 18), Triple("evening", "Вечер", 18 to 24))

    private fun applicationsOf(order: Map<String, Any?>) = Store.table("applications").values
        .filter { it["order"] == order["id"] }.sortedBy { it["display_id"].toString() }

    /** Passengers (idx) of the order (or booking) in its order's applications of [type] in [states]. */
    @Suppress("UNCHECKED_CAST")
    private fun passengersIn(order: Map<String, Any?>, type: String, states: Collection<String>) = applicationsOf(order)
        .filter { it["type"] == type && it["status"] in states }
        .flatMap { (it["passengers"] as List<Map<String, Any?>>).map { p -> p["idx"] } }.toSet() intersect passengers(order).map { it["idx"] }.toSet()

    private fun refunded(order: Map<String, Any?>) = passengersIn(order, "refund", listOf("COMMITTED"))
    private fun exchanged(order: Map<String, Any?>) = passengersIn(order, "exchange", listOf("COMMITTED"))
    private fun refundedAll(order: Map<String, Any?>) = passengers(order).all { it["idx"] in refunded(order) }

    /** An application under way (not cancelled, expired or done) holds its passengers. */
    private fun busy(order: Map<String, Any?>) = passengersIn(order, "refund", ACTIVE) + passengersIn(order, "exchange", ACTIVE)
    private val ACTIVE = listOf("NEW", "CALCULATED", "PENDING_PICK", "PICKED", "PENDING_PAYMENT", "PAID_WAIT")

    /** The e-tickets of an issued order, one per passenger, numbered from the airline's code and the order number. */
    private fun tickets(order: Map<String, Any?>) = if (order["status"] != "issued") emptyList() else passengers(order).map {
        mapOf("pax_idx" to it["idx"], "full_name" to it["full_name"],
            "tickets" to listOf("465" + order["number"].toString().filter(Char::isDigit).padStart(7, '0') + it["idx"]))
    }

    private fun farePerTicket(order: Map<String, Any?>) =
        order["total"].toString().toDouble().toInt() / passengers(Store.table("orders")[order["id"].toString()] ?: order).size.coerceAtLeast(1)

    @Suppress("UNCHECKED_CAST")
    private fun isRefundableFare(order: Map<String, Any?>) =
        ((offerOf(order)["offer"] as Map<String, Any?>)["flights"] as List<Map<String, Any?>>).all { it["is_refundable"] == true }

    /** The signed-in account's issued order's booking named in the path (as the order with that one booking), or the error to answer. */
    private fun serviceOrder(r: Request): Pair<Map<String, Any?>?, Reply?> {
        val order = ordersOf(r.param("account")).firstOrNull { it["id"] == r.param("order") } ?: return null to notFound("Заказ не найден")
        val booking = bookings(order).firstOrNull { productId(it) == r.param("product") } ?: return null to notFound("Продукт не найден")
        if (order["status"] != "issued") return null to badRequest("Билеты по заказу ещё не выписаны")
        return booking to null
    }

    private fun application(r: Request, type: String, idKey: String): MutableMap<String, Any?>? =
        Store.table("applications")[r.param(idKey)]?.takeIf { it["order"] == r.param("order") && it["type"] == type }

    private fun statusEntry(status: String, title: String, icon: String, extra: Map<String, Any?> = emptyMap()) =
        mapOf("status" to status, "icon" to icon, "title" to title, "caption" to null,
            "created" to OffsetDateTime.now().format(created)) + extra

    /** Moves [app] on to [status]: earlier steps close, the new one is the current. */
    @Suppress("UNCHECKED_CAST")
    private fun advance(app: MutableMap<String, Any?>, status: String, title: String, extra: Map<String, Any?> = emptyMap(), icon: String = "active") {
        val steps = (app["statuses"] as List<Map<String, Any?>>).map { it + ("icon" to "closed") }
        app["statuses"] = steps + statusEntry(status, title, icon, extra)
        app["status"] = status
        app["possible_to_cancel"] = status in ACTIVE && status != "PAID_WAIT"
        app["possible_to_request_again"] = status == "CANCELLED" || status == "EXPIRED"
    }

    private fun shortFlight(f: Map<String, Any?>, idx: Int): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST") val dep = f["dep"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST") val arr = f["arr"] as Map<String, Any?>
        return mapOf("idx" to idx, "dep" to mapOf("at" to dep["at"], "city" to dep["city"], "airport" to dep["airport"]),
            "arr" to mapOf("at" to arr["at"], "city" to arr["city"], "airport" to arr["airport"]))
    }

    /** A new application of [type] for the chosen passengers and flights (idx) of the order. */
    private fun newApplication(order: Map<String, Any?>, type: String, title: String, pax: List<Int>, legs: List<Int>): MutableMap<String, Any?> {
        val id = Store.nextId().toString()
        val short = flights(order)
        return mutableMapOf("id" to id, "display_id" to "${if (type == "refund") "R" else "E"}$id", "type" to type, "title" to title,
            "order" to order["id"], "product_id" to productId(order), "service_type" to null, "status" to "NEW",
            "passengers" to passengers(order).filter { (it["idx"] as Int) in pax }.map { mapOf("idx" to it["idx"], "full_name" to it["full_name"]) },
            "flights" to legs.filter { it in short.indices }.map { shortFlight(short[it], it) },
            "statuses" to listOf(statusEntry("NEW", "Заявка создана", "closed")),
            "possible_to_cancel" to true, "possible_to_request_again" to false)
            .also { Store.table("applications")[id] = it }
    }

    private fun applicationStatus(order: Map<String, Any?>, app: Map<String, Any?>, statusKey: String) = mapOf(
        "booking" to product(order), statusKey to app["status"], "statuses" to app["statuses"], "display_id" to app["display_id"],
        "possible_to_cancel" to app["possible_to_cancel"], "possible_to_request_again" to app["possible_to_request_again"])

    /** The documents a forced refund or exchange for [reason] needs, and what the service is. */
    private fun compulsoryDocs(reason: String): Any {
        val docs = DOCS[reason] ?: return badRequest("Неизвестная причина: $reason")
        val title = REASONS.first { it.first == reason }.second
        return listOf(
            mapOf("type" to "description", "title" to title, "items" to listOf(mapOf("title" to "Вынужденная операция: $title",
                "text" to "Приложите документы, подтверждающие причину. При возврате удерживается сервисный сбор $REFUND_FEE ₸ за билет, обмен — без сбора и доплаты."))),
            mapOf("type" to "docs", "title" to "Документы", "items" to listOf(mapOf("title" to "Документы",
                "text" to docs.joinToString("") { "<p>$it</p>" },
                "button" to mapOf("text" to "Загрузить файл", "mime_types" to listOf("application/pdf", "image/jpeg", "image/png"))))),
        )
    }

    /** Repeated form fields (tickets, flights, ...) and the files of a multipart request. */
    private fun values(r: Request, name: String) = r.multipart().filter { it.filename == null && it.name == name }.map { it.value }
    private fun files(r: Request) = r.multipart().filter { it.filename != null }

    @Suppress("UNCHECKED_CAST")
    private fun refundRoutes(routes: Routes) {
        val base = "accounts/{account}/orders/{order}/products/{product}/refunds"

        // What may be refunded: the type (voluntary or forced, with the reasons), the tickets and flights not yet taken.
        routes.get(null, "$base/data") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@get error
            val busy = busy(order) + refunded(order)
            mapOf("is_voucher" to !isRefundableFare(order), "refund_service_fee" to REFUND_FEE, "booking" to (details(order)["bookings"] as List<*>).first(),
                "sections" to listOf(
                    mapOf("title" to "Тип возврата", "key" to "type", "multiple" to false, "view" to "tabs",
                        "items" to listOf(mapOf("title" to "Добровольный", "value" to "voluntary"), mapOf("title" to "Вынужденный", "value" to "compulsory"))),
                    mapOf("title" to "Причина", "key" to "compulsory_reason", "multiple" to false, "view" to "radio",
                        "show_if" to mapOf("field" to "type", "condition" to "eq", "value" to "compulsory"),
                        "items" to REASONS.map { mapOf("title" to it.second, "value" to it.first) }),
                    mapOf("title" to "Пассажиры", "key" to "tickets", "multiple" to true, "view" to "checkbox",
                        "items" to passengers(order).map { mapOf("title" to it["full_name"], "value" to it["idx"].toString(),
                            "disabled" to (it["idx"] in busy), "caption" to if (it["idx"] in busy) "Уже в заявке на возврат или обмен" else null) }),
                    mapOf("title" to "Перелёты", "key" to "flights", "multiple" to true, "view" to "checkbox",
                        "items" to flights(order).mapIndexed { i, f -> mapOf("title" to "${(f["dep"] as Map<*, *>)["city"]} — ${(f["arr"] as Map<*, *>)["city"]}",
                            "value" to i.toString(), "disabled" to false) }),
                    mapOf("title" to "Язык", "key" to "lang", "multiple" to false, "view" to "radio", "items" to listOf(mapOf("title" to "Русский", "value" to "ru"))),
                ))
        }

        // A refund application: calculated at once (the fare less the service fee, or a voucher for the fare with
        // the fee to pay); a forced one needs its documents attached.
        routes.post(null, base) { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@post error
            val type = r.arg("type") ?: return@post badRequest("Не указан тип возврата")
            val pax = values(r, "tickets").mapNotNull { it.toIntOrNull() }.ifEmpty { return@post badRequest("Не выбраны пассажиры") }
            val legs = values(r, "flights").mapNotNull { it.toIntOrNull() }.ifEmpty { flights(order).indices.toList() }
            if (pax.any { it in busy(order) + refunded(order) }) return@post Reply(409, mapOf("errors" to listOf(mapOf("code" to "conflict", "message" to "Пассажир уже в заявке"))))
            val compulsory = type == "compulsory"
            if (compulsory && files(r).isEmpty()) return@post badRequest("Приложите документы, подтверждающие причину")
            val fare = farePerTicket(order) * legs.size / flights(order).size
            // A voluntary refund of a non-refundable fare is a voucher for the fare; its service fee is paid on top.
            val voucher = !compulsory && !isRefundableFare(order)
            val total = if (voucher) fare * pax.size else ((fare - REFUND_FEE) * pax.size).coerceAtLeast(0)
            val app = newApplication(order, "refund", if (compulsory) "Вынужденный возврат" else "Возврат", pax, legs)
            app["reason"] = r.arg("compulsory_reason")
            app["voucher_fee"] = if (voucher) REFUND_FEE * pax.size else 0
            val item = { title: String, value: Int, t: String, count: Int -> mapOf("title" to title, "value" to value, "type" to t, "count" to count) }
            app["modal_data"] = mapOf("is_voucher" to voucher, "total_refundable_amount" to total, "refund_service_fee" to REFUND_FEE,
                "passengers" to (app["passengers"] as List<Map<String, Any?>>).map { item(it["full_name"].toString(), fare, "default", 1) },
                // The sheet shows a plain row's value as it stands (a "minus" row's value times its count): the tickets' total.
                "calculations" to listOfNotNull(item("Стоимость билетов", fare * pax.size, "default", pax.size),
                    if (voucher) null else item("Сервисный сбор", REFUND_FEE, "minus", pax.size)),
                "surcharge" to if (voucher) listOf(item("Сервисный сбор", REFUND_FEE, "default", pax.size),
                    item("К оплате", REFUND_FEE * pax.size, "bold", 1)) else emptyList())
            advance(app, "CALCULATED", "Возврат рассчитан", mapOf("modal_action" to "calculations", "modal_button" to "Посмотреть расчёт",
                "caption" to if (voucher) "Ваучер на ${total} ₸, сервисный сбор ${REFUND_FEE * pax.size} ₸ оплачивается отдельно."
                    else "К возврату ${total} ₸. Подтвердите возврат, чтобы авиакомпания вернула деньги.",
                "modal_data" to app["modal_data"]))
            Reply(201, mapOf("id" to app["id"]))
        }

        routes.get(null, "$base/{refund}") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@get error
            val app = application(r, "refund", "refund") ?: return@get notFound("Заявка не найдена")
            applicationStatus(order, app, "current_status")
        }

        // Confirming the calculated refund: the airline refunds the tickets.
        routes.post(null, "$base/{refund}/commit") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@post error
            val app = application(r, "refund", "refund") ?: return@post notFound("Заявка не найдена")
            val type = if (app["reason"] != null) "MANUAL" else "AUTO"
            // A voucher's service fee is billed (and stays unpaid here): the refund waits for it.
            if (app["status"] == "PAID_WAIT") return@post mapOf("id" to app["id"], "surcharge_url" to app["surcharge_url"], "refund_type" to type)
            if (app["status"] != "CALCULATED") return@post badRequest("Возврат нельзя подтвердить в статусе ${app["status"]}")
            val fee = app["voucher_fee"] as Int
            if (fee > 0) {
                val bill = surchargeBill(order, app, fee.toDouble())
                app["surcharge_url"] = "https://${r.host}/payments/bills/${bill["id"]}"
                advance(app, "PAID_WAIT", "Ожидает оплаты сервисного сбора", mapOf("modal_action" to "surcharge",
                    "caption" to "Оплатите сервисный сбор $fee ₸, чтобы получить ваучер.", "modal_data" to app["modal_data"]))
            } else advance(app, "COMMITTED", "Билеты возвращены", mapOf("caption" to "Деньги поступят на карту, с которой оплачен заказ."), "closed")
            mapOf("id" to app["id"], "surcharge_url" to app["surcharge_url"], "refund_type" to type)
        }

        routes.post(null, "$base/{refund}/cancel") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@post error
            val app = application(r, "refund", "refund") ?: return@post notFound("Заявка не найдена")
            if (app["possible_to_cancel"] != true) return@post badRequest("Заявку уже нельзя отменить")
            advance(app, "CANCELLED", "Заявка отменена", icon = "error")
            emptyMap<String, Any?>()
        }
    }

    /** The offer's segment form for a flight of the schedule (so it shows as a booked one). */
    private fun segmentOf(f: StubFlight, cabin: String) = mapOf(
        "airline" to f.airline.iata, "flight_number" to f.number,
        "dep" to mapOf("airport" to f.from.iata, "at" to f.departure.format(StubData.iso)),
        "arr" to mapOf("airport" to f.to.iata, "at" to f.arrival.format(StubData.iso)),
        "baggage" to mapOf("free" to mapOf("ADT" to mapOf("unit" to "KG", "value" to if (cabin == "B") 32 else 23))),
        "hand_luggage" to mapOf("free" to mapOf("ADT" to mapOf("unit" to "KG", "value" to if (cabin == "B") 10 else 7))),
        "cabin" to mapOf("class" to cabin), "equipment" to mapOf("code" to "320", "name" to "Airbus A320"),
        "stops" to mapOf("count" to 0, "locations" to emptyList<Any>()))

    /**
     * A done exchange: the booking of the exchanged passengers ([pax]) carries the chosen flights, each in place of its leg (idx),
     * from then on; where others of it keep theirs, the exchanged go (with their tickets and share of its price) into a booking of their own.
     * Gives the id of the booking they are on now.
     */
    @Suppress("UNCHECKED_CAST")
    private fun carry(booking: Map<String, Any?>, chosen: List<Pair<Int, StubFlight>>, pax: List<Any?>): String {
        val data = offerOf(booking)
        val offer = data["offer"] as Map<String, Any?>
        val legs = (offer["flights"] as List<Map<String, Any?>>).toMutableList()
        chosen.forEach { (idx, f) -> legs[idx] = legs[idx] + mapOf("duration" to f.minutes * 60, "segments" to listOf(segmentOf(f, cabin(booking)))) }
        val product = (booking["products"] as List<Map<String, Any?>>).first()
        val (moved, stay) = passengers(booking).partition { it["idx"] in pax }
        val total = product["total"].toString().toInt()
        val share = total * moved.size / passengers(booking).size
        val carried = product + ("data" to data + mapOf("offer" to offer + ("flights" to legs), "passengers" to moved, "count" to moved.size))
        val order = Store.table("orders").getValue(booking["id"].toString())
        val products = order["products"] as List<Map<String, Any?>>
        val id = if (stay.isEmpty()) product["id"].toString() else "${order["id"]}-${products.size + 1}"
        order["products"] = products.flatMap { p -> if (p["id"] != product["id"]) listOf(p) else if (stay.isEmpty()) listOf(carried)
            else listOf(p + mapOf("total" to (total - share).toString(), "data" to data + mapOf("passengers" to stay, "count" to stay.size)),
                carried + mapOf("id" to id, "total" to share.toString())) }
        return id
    }

    @Suppress("UNCHECKED_CAST")
    private fun exchangeRoutes(routes: Routes) {
        val base = "accounts/{account}/orders/{order}/products/{product}/exchanges"
        // Each application's choices as flights of the schedule (with the leg each replaces), for the order to carry the one picked.
        val offered = java.util.concurrent.ConcurrentHashMap<String, List<List<Pair<Int, StubFlight>>>>()

        routes.get(null, "$base/data") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@get error
            val busy = busy(order) + refunded(order)
            val legs = (offerOf(order)["offer"] as Map<String, Any?>)["flights"] as List<Map<String, Any?>>
            mapOf("reasons" to REASONS.map { mapOf("key" to it.first, "title" to it.second) },
                "times_of_day" to TIMES_OF_DAY.map { (key, title, hours) -> mapOf("key" to key, "title" to title,
                    "start" to "%02d:00".format(hours.first), "end" to if (hours.second == 24) "23:59" else "%02d:00".format(hours.second)) },
                "passengers" to passengers(order).map { mapOf("idx" to it["idx"], "full_name" to it["full_name"], "disabled" to (it["idx"] in busy),
                    "caption" to if (it["idx"] in busy) "Уже в заявке на возврат или обмен" else null) },
                "flights" to legs.mapIndexed { i, leg ->
                    val segments = leg["segments"] as List<Map<String, Any?>>
                    val dep = segments.first()["dep"] as Map<String, Any?>
                    val arr = segments.last()["arr"] as Map<String, Any?>
                    val depAt = OffsetDateTime.parse(dep["at"].toString())
                    mapOf("idx" to i, "dep_at" to depAt.format(local), "dep_code" to dep["airport"], "dep_city" to StubData.cityOfAirport(dep["airport"].toString()).ru,
                        "arr_at" to OffsetDateTime.parse(arr["at"].toString()).format(local), "arr_code" to arr["airport"],
                        "arr_city" to StubData.cityOfAirport(arr["airport"].toString()).ru, "disabled" to depAt.isBefore(OffsetDateTime.now()),
                        "caption" to null)
                },
                "booking" to (details(order)["bookings"] as List<*>).first())
        }

        routes.get(null, "$base/compulsory-docs") { r -> compulsoryDocs(r.arg("reason").orEmpty()) }

        // An exchange application: the schedule's flights on the asked dates and times of day are the choices,
        // each with its surcharge (the fare difference and the airline's fee, waived on a forced exchange).
        routes.post(null, base) { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@post error
            val voluntary = r.arg("data.is_voluntary") != "false"
            val reason = r.arg("data.reason").orEmpty()
            if (!voluntary && reason !in DOCS) return@post badRequest("Не указана причина обмена")
            if (!voluntary && files(r).isEmpty()) return@post badRequest("Приложите документы, подтверждающие причину")
            val pax = generateSequence(0) { it + 1 }.map { r.arg("data.passengers[$it]") }.takeWhile { it != null }.mapNotNull { it!!.toIntOrNull() }.toList()
            if (pax.isEmpty()) return@post badRequest("Не выбраны пассажиры")
            if (pax.any { it in busy(order) + refunded(order) }) return@post Reply(409, mapOf("errors" to listOf(mapOf("code" to "conflict", "message" to "Пассажир уже в заявке"))))
            val legs = (offerOf(order)["offer"] as Map<String, Any?>)["flights"] as List<Map<String, Any?>>
            val asked = ArrayList<Triple<Int, java.time.LocalDate, List<Pair<Int, Int>>>>()
            while (r.arg("data.flights[${asked.size}]idx") != null) {
                val i = asked.size
                val date = r.arg("data.flights[$i]dates[0]")?.let { java.time.LocalDate.parse(it) } ?: return@post badRequest("Не указана дата")
                val times = generateSequence(0) { it + 1 }.map { r.arg("data.flights[$i]times_of_day[$it]") }.takeWhile { it != null }.toList()
                asked += Triple(r.arg("data.flights[$i]idx")!!.toInt(), date, TIMES_OF_DAY.filter { it.first in times }.map { it.third })
            }
            if (asked.isEmpty()) return@post badRequest("Не выбраны перелёты")
            val cabin = cabin(order)
            val oldFare = farePerTicket(order) / legs.size
            // One choice per scheduled flight for one leg; for two legs, pairs of them.
            val options = asked.map { (idx, date, windows) ->
                val segments = legs[idx]["segments"] as List<Map<String, Any?>>
                val from = (segments.first()["dep"] as Map<String, Any?>)["airport"].toString()
                val to = (segments.last()["arr"] as Map<String, Any?>)["airport"].toString()
                // The booked flight itself is no choice.
                val booked = OffsetDateTime.parse((segments.first()["dep"] as Map<String, Any?>)["at"].toString()).toInstant() to segments.first()["flight_number"].toString()
                StubData.flights(from, to, date, cabin == "B").filter { f -> windows.any { f.departure.hour >= it.first && f.departure.hour < it.second } }
                    .filter { f -> segments.size > 1 || f.departure.toInstant() to f.number != booked }
                    .map { idx to it }
            }
            val combos = options.fold(listOf(emptyList<Pair<Int, StubFlight>>())) { acc, leg -> acc.flatMap { c -> leg.map { c + it } } }
                .filter { it.isNotEmpty() }
            if (combos.isEmpty()) return@post badRequest("На выбранные даты и время нет рейсов")
            val app = newApplication(order, "exchange", if (voluntary) "Обмен" else "Вынужденный обмен", pax, asked.map { it.first })
            offered[app["id"].toString()] = combos
            app["choices"] = combos.mapIndexed { i, combo ->
                val difference = combo.sumOf { (it.second.price - oldFare).coerceAtLeast(0) }
                val items = if (voluntary) listOfNotNull(mapOf("title" to "Сбор авиакомпании за обмен", "count" to pax.size, "amount" to EXCHANGE_FEE.toDouble()),
                    if (difference > 0) mapOf("title" to "Разница в стоимости", "count" to pax.size, "amount" to difference.toDouble()) else null) else emptyList()
                mapOf("idx" to i, "flights" to combo.map { (idx, f) -> legJson(idx, listOf(segmentOf(f, cabin)), idx > 0) },
                    "surcharge" to mapOf("total" to items.sumOf { (it["amount"] as Double) * (it["count"] as Int) }, "items" to items))
            }
            advance(app, "PENDING_PICK", "Выберите новый рейс", mapOf("caption" to "Подобрано вариантов: ${combos.size}",
                "action" to mapOf("name" to "choices", "button" to "Выбрать рейс", "data" to mapOf("items" to app["choices"]))))
            Reply(201, mapOf("id" to app["id"], "success_page_title" to "Заявка на обмен создана",
                "success_page_text" to "Заявка ${app["display_id"]}: выберите новый рейс из предложенных"))
        }

        routes.get(null, "$base/{exchange}") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@get error
            val app = application(r, "exchange", "exchange") ?: return@get notFound("Заявка не найдена")
            applicationStatus(order, app, "status")
        }

        // The chosen flight: with a surcharge to pay a bill is issued for it, without one the exchange is done.
        routes.post(null, "$base/{exchange}/pick") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@post error
            val app = application(r, "exchange", "exchange") ?: return@post notFound("Заявка не найдена")
            if (app["status"] != "PENDING_PICK") return@post badRequest("Рейс уже выбран")
            val choices = app["choices"] as List<Map<String, Any?>>
            val choice = choices.firstOrNull { it["idx"].toString() == r.arg("choice") } ?: return@post badRequest("Нет такого варианта")
            val surcharge = choice["surcharge"] as Map<String, Any?>
            val total = surcharge["total"] as Double
            advance(app, "PICKED", "Рейс выбран", mapOf("action" to mapOf("name" to "choices", "button" to "Выбранный рейс",
                "data" to mapOf("items" to choices, "chosen_idx" to choice["idx"]))), "closed")
            if (total <= 0) {
                // The booking the exchanged passengers are on now, as the action's data (its id as a JSON string).
                val booking = carry(order, offered.getValue(app["id"].toString())[choice["idx"] as Int], (app["passengers"] as List<Map<String, Any?>>).map { it["idx"] })
                advance(app, "COMMITTED", "Билеты обменены", mapOf("action" to mapOf("name" to "new_booking", "button" to "Перейти к билетам", "data" to booking)), "closed")
                return@post mapOf("id" to app["id"], "success_page_title" to "Билеты обменены", "surcharge_url" to null)
            }
            val bill = surchargeBill(order, app, total)
            val url = "https://${r.host}/payments/bills/${bill["id"]}"
            val items = (surcharge["items"] as List<Map<String, Any?>>).map { it + ("amount" to it["amount"]) } +
                mapOf("title" to "Итого к доплате", "count" to 1, "amount" to total)
            advance(app, "PENDING_PAYMENT", "Ожидает доплаты", mapOf("caption" to "Доплатите ${total.toInt()} ₸ до ${OffsetDateTime.parse(bill["expires_at"].toString()).format(shown)}",
                "action" to mapOf("name" to "surcharge", "button" to "Оплатить", "data" to mapOf("items" to items, "total" to total, "surcharge_url" to url))))
            mapOf("id" to app["id"], "success_page_title" to "Ожидает доплаты", "surcharge_url" to url)
        }

        routes.post(null, "$base/{exchange}/cancel") { r ->
            val (order, error) = serviceOrder(r)
            if (order == null) return@post error
            val app = application(r, "exchange", "exchange") ?: return@post notFound("Заявка не найдена")
            if (app["possible_to_cancel"] != true) return@post badRequest("Заявку уже нельзя отменить")
            advance(app, "CANCELLED", "Заявка отменена", icon = "error")
            mapOf("success_page_title" to "Заявка отменена", "success_page_text" to "Заявка ${app["display_id"]} на обмен отменена, билеты остаются прежними")
        }
    }

    /** The bill for an exchange's surcharge or a voucher refund's fee, payable for an hour (billing leaves it unpaid). */
    private fun surchargeBill(order: Map<String, Any?>, app: Map<String, Any?>, total: Double): Map<String, Any?> {
        val id = "${app["id"]}-surcharge"
        val expires = OffsetDateTime.now().plusHours(1)
        val amount = total.toInt().toString()
        return mutableMapOf<String, Any?>("id" to id, "number" to "B${app["display_id"]}", "order" to order["id"],
            "items" to listOf(mapOf("id" to "$id-item", "bill" to id, "product" to productId(order), "amount" to amount, "amount_currency" to "KZT")),
            "amount" to amount, "amount_currency" to "KZT", "status" to "unpaid", "expires_at" to expires.format(StubData.iso))
            .also { Store.table("bills")[id] = it }
    }

    /** A one-page PDF: the order, its passengers with their tickets, its flights (Latin text, the standard Helvetica font). */
    private fun itineraryPdf(order: Map<String, Any?>): String {
        val lines = listOf("Itinerary receipt", "Order ${order["number"]}") + bookings(order).flatMap { booking ->
            tickets(booking).map { "${it["full_name"]}  e-ticket ${(it["tickets"] as List<*>).joinToString()}" } +
            flights(booking).map { f -> "${(f["dep"] as Map<*, *>)["airport"]} ${(f["dep"] as Map<*, *>)["at"]} - ${(f["arr"] as Map<*, *>)["airport"]} ${(f["arr"] as Map<*, *>)["at"]}" } } +
            "Total ${order["total"]} ${order["total_currency"]}"
        val text = "BT /F1 12 Tf 50 780 Td 16 TL " + lines.joinToString(" ") { "(${it.replace("(", "").replace(")", "")}) '" } + " ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }
}
