// Stand-in for the platform's order service that the cabinet's kmm screens read
// (orders/data/service/OrderService: accounts/{account}/orders, .../orders/{id}): the orders that the
// app booked (airflow/orders) for that account, newest first, ten to a page; and each order's chat
// with the support desk (chat/data/service/ChatService: .../orders/{id}/messages), kept as sent;
// and the signed-in user that the sign-in's token names (auth/data/service/UserService: v1/User).
package stubs.server

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

object KmmRoutes {
    private const val PAGE_SIZE = 10
    /** Flight times are the airports' local times, without an offset. */
    private val local = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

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
            if (r.param("product") != "${order["id"]}-1") return@get notFound("Продукт не найден")
            product(order)
        }

        // The order's refund and exchange applications (none until one is made).
        routes.get(null, "accounts/{account}/orders/{order}/services") { r ->
            if (ordersOf(r.param("account")).none { it["id"] == r.param("order") }) return@get notFound("Заказ не найден")
            Store.table("applications").values.filter { it["order"] == r.param("order") }
        }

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

    private fun labels(order: Map<String, Any?>) = listOf(mapOf("type" to order["status"], "title" to when (order["status"]) {
        "booked" -> "Ожидает оплаты"
        "cancelled" -> "Отменён"
        else -> order["status"].toString()
    }))

    @Suppress("UNCHECKED_CAST")
    private fun passengers(order: Map<String, Any?>) = offerOf(order)["passengers"] as List<Map<String, Any?>>

    /** The order's state in the platform's terms: booked and unpaid is NEW. */
    private fun status(order: Map<String, Any?>) = when (order["status"]) {
        "booked" -> "NEW"
        "cancelled" -> "CANCEL_OK"
        else -> order["status"].toString().uppercase()
    }

    private fun listItem(order: Map<String, Any?>) = mapOf(
        "id" to order["id"], "labels" to labels(order), "number" to order["number"], "status" to status(order),
        "flights" to flights(order), "provider_reference" to order["number"], "cabin_class" to cabin(order),
        "passengers_count" to passengers(order).size, "expires_at" to seconds(order["expires_at"]), "created_at" to seconds(order["created_at"]),
    )

    @Suppress("UNCHECKED_CAST")
    private fun details(order: Map<String, Any?>): Map<String, Any?> {
        val offer = offerOf(order)["offer"] as Map<String, Any?>
        val people = passengers(order)
        return mapOf(
            "id" to order["id"], "number" to order["number"], "status" to status(order),
            "bookings" to listOf(mapOf(
                "id" to "${order["id"]}-1", "provider_reference" to order["number"], "cabin_class" to cabin(order),
                "airline" to (offer["validating_airlines"] as List<*>).first(), "passengers_count" to people.size,
                "passengers" to people.map { it["prefixed_full_name"] }, "flights" to flights(order), "labels" to labels(order),
                "receipt_url" to null,
                "passengers_detailed" to people.map { mapOf("full_name" to it["full_name"], "iin" to null, "citizenship" to it["citizenship"]) },
                "tickets" to emptyList<Any>(),
            )),
            "pricing" to listOf(mapOf("title" to "Авиабилеты", "value" to order["total"].toString().toDouble(), "count" to people.size,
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

    /** The order's flight booking as the product details show it: segments, passengers, its state. */
    @Suppress("UNCHECKED_CAST")
    private fun product(order: Map<String, Any?>): Map<String, Any?> {
        val offer = offerOf(order)["offer"] as Map<String, Any?>
        val legs = offer["flights"] as List<Map<String, Any?>>
        val booked = order["status"] == "booked"
        return mapOf(
            "id" to "${order["id"]}-1", "status" to order["status"], "provider_reference" to order["number"],
            "cabin_class" to cabin(order), "created_at" to seconds(order["created_at"]),
            "flights" to legs.mapIndexed { i, leg ->
                val segments = leg["segments"] as List<Map<String, Any?>>
                val short = flights(order)[i]
                mapOf("idx" to i, "additional_days" to short["additional_days"], "duration" to short["duration"],
                    "dep" to place(segments.first()["dep"] as Map<String, Any?>), "arr" to place(segments.last()["arr"] as Map<String, Any?>),
                    "layovers_count" to segments.size - 1, "reversed_icon" to short["reversed_icon"],
                    "segments" to segments.map { seg ->
                        val dep = seg["dep"] as Map<String, Any?>
                        val arr = seg["arr"] as Map<String, Any?>
                        val depAt = OffsetDateTime.parse(dep["at"].toString())
                        val arrAt = OffsetDateTime.parse(arr["at"].toString())
                        mapOf("dep" to place(dep), "arr" to place(arr), "duration" to ChronoUnit.MINUTES.between(depAt, arrAt).toDouble(),
                            "additional_days" to ChronoUnit.DAYS.between(depAt.toLocalDate(), arrAt.toLocalDate()).toInt(),
                            "airline" to seg["airline"], "airline_name" to seg["airline"], "marketing_airline" to seg["airline"],
                            "cabin" to seg["cabin"], "baggage" to luggage(seg, "baggage"), "hand_luggage" to luggage(seg, "hand_luggage"),
                            "stops" to seg["stops"], "flight_number" to seg["flight_number"], "equipment" to seg["equipment"], "connection" to null)
                    })
            },
            "label" to labels(order).first(), "passengers_count" to passengers(order).size,
            "passengers" to passengers(order).map { p ->
                mapOf("idx" to p["idx"], "document" to p["document"], "iin" to null, "full_name" to p["full_name"],
                    "ancillaries" to emptyList<Any>(), "refunded" to false, "exchanged" to false, "citizenship" to p["citizenship"])
            },
            "tickets" to emptyList<Any>(), "refundable" to mapOf("level" to "yellow", "value" to !booked),
            "has_statuses" to false, "has_passengers_to_refund" to !booked, "has_passengers_to_exchange" to !booked,
            "receipt_url" to null, "fare_rules" to null, "refund_exchange_block_caption" to null,
        )
    }
}
