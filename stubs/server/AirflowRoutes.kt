// Stand-in for the airflow flight services (the Ktor services of airflow/**): the city dictionary
// (dict/cities/search), the flight search (airflow/search, then its results by id) and the low-price
// calendars (low-prices/calendar/{query}, low-prices/search_calendar) and the booking of an offer
// (airflow/orders), which keeps the order for the cabinet's lists (KmmRoutes); an offer's details with
// the booking form's schema (airflow/details/...), its fare rules (airflow/rules/...) and the
// month's price calendar of a query (airflow/calendar). Flights come from StubData's
// schedule for the route and date of the query, e.g. "ALA-NQZ20240501NQZ-ALA202405051000E".
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AirflowRoutes {
    private val compact = DateTimeFormatter.ofPattern("yyyyMMdd")

    data class Leg(val from: String, val to: String, val date: LocalDate)
    data class Query(val legs: List<Leg>, val adults: Int, val children: Int, val infants: Int, val youth: Int, val cabin: String) {
        val passengers get() = adults + children + infants + youth
    }

    /** Parses the app's search query (TravelData.toString): legs, then the four counts and the cabin. */
    fun parseQuery(query: String): Query? {
        val legs = Regex("([A-Z]{3})-([A-Z]{3})(\\d{8})").findAll(query).map {
            Leg(it.groupValues[1], it.groupValues[2], LocalDate.parse(it.groupValues[3], compact))
        }.toList()
        val tail = Regex("(\\d)(\\d)(\\d)(\\d)([A-Z])$").find(query) ?: return null
        if (legs.isEmpty()) return null
        val (a, c, i, y, cabin) = tail.destructured
        return Query(legs, a.toInt(), c.toInt(), i.toInt(), y.toInt(), cabin)
    }

    private val calendars = ConcurrentHashMap<String, String>()

    /** Searches by id: the query and the answer computed for it. */
    private val searches = ConcurrentHashMap<String, Map<String, Any?>>()

    fun register(routes: Routes) {
        routes.get(null, "dict/cities/search") { r ->
            val found = StubData.searchCities(r.arg("query").orEmpty())
            val size = r.arg("page_size")?.toIntOrNull() ?: 20
            val page = (r.arg("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val last = maxOf(1, (found.size + size - 1) / size)
            mapOf("total" to found.size, "current_page" to page, "last_page" to last,
                "results" to found.drop((page - 1) * size).take(size).map { c ->
                    cityJson(c) + mapOf("airports" to c.airports.map { airportNames(it) })
                })
        }

        routes.post(null, "airflow/search") { r ->
            val text = r.arg("query") ?: return@post badRequest("query is required")
            val query = parseQuery(text) ?: return@post badRequest("Неверный поисковый запрос: $text")
            // Sales open 330 days ahead.
            if (query.legs.any { it.date.isAfter(LocalDate.now().plusDays(330)) })
                return@post error(422, "Продажа билетов на эту дату ещё не открыта", "sales_not_open")
            val id = UUID.randomUUID().toString()
            val answer = searchAnswer(id, text, query)
            searches[id] = answer
            answer + mapOf("status" to "in_progress", "items" to emptyList<Any>())
        }

        routes.get(null, "airflow/search/results/{id}") { r ->
            searches[r.param("id")] ?: notFound("Поиск не найден")
        }

        routes.post(null, "airflow/orders") { r -> createOrder(r) }

        routes.get(null, "airflow/details/{meta}/{flight}") { r -> details(r.param("flight"), null) }
        routes.get(null, "airflow/details/{meta}/{flight}/{fare}") { r -> details(r.param("flight"), r.param("fare").toIntOrNull()) }
        routes.get(null, "airflow/products/{flight}") { r -> products(r.param("flight")) }
        routes.get(null, "airflow/ancillaries/{flight}") { r -> ancillaries(r.param("flight")) }
        routes.get(null, "airflow/rules/{flight}") { r -> rules(r.param("flight")) }
        routes.get(null, "airflow/rules/{flight}/{fare}") { r -> rules(r.param("flight")) }

        routes.post(null, "airflow/calendar") { r ->
            val text = r.arg("query") ?: return@post badRequest("query is required")
            parseQuery(text) ?: return@post badRequest("Неверный поисковый запрос: $text")
            val id = UUID.randomUUID().toString()
            calendars[id] = text
            mapOf("id" to id)
        }
        routes.get(null, "airflow/calendar/results/{id}") { r ->
            val query = calendars[r.param("id")]?.let { parseQuery(it) } ?: return@get notFound("Календарь не найден")
            val leg = query.legs.first()
            val start = leg.date.withDayOfMonth(1)
            mapOf("status" to "done", "min_prices" to lowPrices(leg.from, leg.to, start, start.lengthOfMonth(), query)
                .mapValues { (_, v) -> v?.let { mapOf("price" to it.getValue("price").toDouble()) } })
        }

        routes.get(null, "low-prices/calendar/{query}") { r ->
            val query = parseQuery(r.param("query")) ?: return@get badRequest("Неверный запрос")
            val leg = query.legs.first()
            val range = (r.arg("date_range")?.toIntOrNull() ?: 15).toLong()
            lowPrices(leg.from, leg.to, leg.date.minusDays(range), (2 * range + 1).toInt(), query)
        }

        routes.get(null, "low-prices/search_calendar") { r ->
            val from = r.arg("dep_city") ?: return@get badRequest("dep_city is required")
            val to = r.arg("arr_city") ?: return@get badRequest("arr_city is required")
            val (a, c, i, y) = listOf("adults", "children", "infants", "youth").map { r.arg(it)?.toIntOrNull() ?: 0 }
            val start = LocalDate.now()
            val query = Query(listOf(Leg(from, to, start)), a, c, i, y, r.arg("class") ?: "E")
            val ow = lowPrices(from, to, start, 60, query)
            // A round trip's price, keyed "departure:return" as the app reads it: the cheapest there on
            // the one day plus the cheapest back on the other (the same day or later).
            val back = lowPrices(to, from, start, 60, query)
            val rt = ow.flatMap { (day, price) ->
                back.filterKeys { it >= day }.map { (ret, backPrice) ->
                    val p = price?.get("price")?.toInt()
                    val q = backPrice?.get("price")?.toInt()
                    "$day:$ret" to if (p == null || q == null) null else mapOf("price" to (p + q).toString())
                }
            }.toMap()
            mapOf("OW" to ow, "RT" to rt)
        }
    }

    /** The fare last chosen for each offer (its details asked for with that fare), which prices its order. */
    private val chosenFares = ConcurrentHashMap<String, Int>()

    /** The offer (search item) with this id (or that of one of its fares, "<item id>.<fare id>"), with the search's dictionary. */
    private fun offer(id: String): Pair<Map<String, Any?>, Any?>? {
        val search = searches[id.substringBefore('.').substringBeforeLast('-')] ?: return null
        @Suppress("UNCHECKED_CAST")
        val item = (search["items"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id.substringBefore('.') } ?: return null
        @Suppress("UNCHECKED_CAST")
        return item to (search["\$meta"] as Map<String, Any?>)["dict"]
    }

    private fun field(type: String, required: Boolean = true, vararg extra: Pair<String, Any?>) =
        mapOf("type" to type, "required" to required) + extra

    /**
     * An offer with the booking form's schema: one passenger entry per passenger searched ("ADT-1",
     * "ADT-2", "CHD-1"...), each with its
     * age bounds on the last flight's date; the document must not expire before the last arrival;
     * the IIN is asked for on flights within Kazakhstan.
     */
    @Suppress("UNCHECKED_CAST")
    private fun details(flightId: String, fareId: Int?): Any {
        val (item, dict) = offer(flightId) ?: return error(404, "Предложение не найдено или устарело", "not_found")
        fareId?.let { chosenFares[item["id"].toString()] = it }
        val search = searches.getValue(flightId.substringBeforeLast('-'))
        val query = parseQuery((search["\$meta"] as Map<String, Any?>)["search_query"].toString())!!
        val legs = item["flights"] as List<Map<String, Any?>>
        val lastSegment = (legs.last()["segments"] as List<Map<String, Any?>>).last()
        val lastDate = (lastSegment["arr"] as Map<String, Any?>)["at"].toString().take(10)
        val destination = StubData.cityOfAirport(((legs.first()["segments"] as List<Map<String, Any?>>).last()["arr"] as Map<String, Any?>)["airport"].toString())
        val domestic = (item["\$meta"] as Map<String, Any?>)["is_domestic"] == true
        val ages = mapOf("ADT" to (12 to null), "CHD" to (2 to 12), "INF" to (0 to 2), "YTH" to (12 to 24))
        val types = listOf("ADT" to query.adults, "CHD" to query.children, "INF" to query.infants, "YTH" to query.youth).filter { it.second > 0 }
        val text = field("string", true, "empty" to false, "minlength" to 1, "maxlength" to 50)
        val optional = field("string", false)
        val passenger = { type: String -> mapOf(
            "type" to "dict", "required" to true,
            "validators" to mapOf("age_between" to mapOf("min" to ages.getValue(type).first, "max" to ages.getValue(type).second, "to_date" to lastDate)),
            "schema" to mapOf(
                "gender" to field("string", true, "allowed" to listOf("M", "F")), "first_name" to text, "last_name" to text,
                "dob" to field("date"), "citizenship" to text,
                "document" to mapOf("type" to "dict", "required" to true,
                    "schema" to mapOf("number" to field("string", true, "minlength" to 5, "maxlength" to 20, "regex" to "^[A-Z0-9]+$"), "expires_at" to field("date", !domestic)),
                    "validators" to mapOf("document_not_expired" to mapOf("to_date" to lastDate))),
                "iin" to field("string", domestic, "regex" to "^[0-9]{12}$", "minlength" to 12, "maxlength" to 12),
                "visa" to mapOf("type" to "dict", "required" to false, "schema" to mapOf("issue_city" to optional, "birth_country" to optional,
                    "issue_country" to optional, "number" to optional, "issued_at" to optional)),
                "destination_address" to mapOf("type" to "dict", "required" to false, "schema" to mapOf("city" to optional, "country" to optional,
                    "street_address" to optional, "postal_code" to optional, "state" to optional)),
                "airline_bonus_cards" to mapOf("type" to "dict", "required" to false, "schema" to emptyMap<String, Any>()),
            )) }
        return mapOf(
            "\$meta" to mapOf("country_code" to destination.country.iso, "expires_at" to java.time.OffsetDateTime.now().plusMinutes(20).format(StubData.iso)),
            "offer" to item + fareFamily(item, fareId ?: 1) + ("id" to "${item["id"]}.${fareId ?: 1}"), "dict" to dict,
            "schema" to mapOf(
                "offer_id" to text, "cancel_previous_booking" to field("boolean", false), "is_long_time_limit" to field("boolean", false),
                "use_modifiers" to field("boolean", false), "tour_code" to optional, "products" to field("list", false),
                "contacts" to mapOf("type" to "dict", "required" to true, "schema" to mapOf(
                    "phone" to field("string", true, "regex" to "^7[0-9]{10}$"), "email" to field("string", true, "regex" to "^[^@]+@[^@]+$"))),
                "passengers" to mapOf("type" to "dict", "required" to true, "schema" to types.flatMap { (type, count) -> (1..count).map { "$type-$it" } }
                    .associateWith { passenger(it.substringBefore('-')) }),
            ),
        )
    }

    /**
     * The offer's fare family: the searched fare, then two dearer ones (+15% with baggage and
     * exchange, +35% also refundable, rounded to 100); the chosen one sets the offer's price (and the
     * offer's id, "<item id>.<fare id>", in the details).
     */
    @Suppress("UNCHECKED_CAST")
    private fun fareFamily(item: Map<String, Any?>, currentId: Int): Map<String, Any?> {
        val price = item["price"] as Map<String, Any?>
        val base = price["amount"].toString().toInt()
        val baggage = ((((item["flights"] as List<Map<String, Any?>>).first()["segments"] as List<Map<String, Any?>>).first()["baggage"]
            as Map<String, Any?>)["free"] as Map<String, Map<String, Any?>>).values.first()["value"] != 0
        val state = { included: Boolean -> if (included) "INCLUDE" else "CHARGABLE" }
        val choices = listOf(Triple(1, "Лайт", 100), Triple(2, "Стандарт", 115), Triple(3, "Гибкий", 135)).map { (id, name, percent) ->
            mapOf("id" to id, "name" to name, "price" to mapOf("amount" to (base * percent / 10000 * 100).toString(), "currency" to price["currency"]),
                "promotions" to listOf(mapOf("recommended" to (id == 2))),
                "descriptions" to listOf(
                    mapOf("name" to "Ручная кладь", "type" to "hand_luggage", "state" to "INCLUDE"),
                    mapOf("name" to "Багаж", "type" to "baggage", "state" to state(baggage || id > 1)),
                    mapOf("name" to "Обмен", "type" to "exchange", "state" to state(id > 1)),
                    mapOf("name" to "Возврат", "type" to "refund", "state" to if (id == 3) "INCLUDE" else "NOT OFFER")))
        }
        val chosen = choices.firstOrNull { it["id"] == currentId } ?: choices.first()
        return mapOf("fare_family" to mapOf("current_id" to chosen["id"], "choices" to choices), "price" to chosen["price"])
    }

    /**
     * The extras offered with an offer: SMS notices (290 per passenger), insurance (2% of the
     * fare) and baggage wrapping (1500 a piece); no packages.
     */
    @Suppress("UNCHECKED_CAST")
    private fun products(flightId: String): Any {
        val (item, _) = offer(flightId) ?: return error(404, "Предложение не найдено или устарело", "not_found")
        val search = searches.getValue(flightId.substringBeforeLast('-'))
        val query = parseQuery((search["\$meta"] as Map<String, Any?>)["search_query"].toString())!!
        val fare = (item["price"] as Map<String, Any?>)["amount"].toString().toInt()
        val product = { id: String, service: String, title: String, text: String, amount: Int -> mapOf(
            "\$meta" to mapOf("service" to service, "select_by_default" to false),
            "id" to "$flightId-$id", "title" to title, "type" to "product", "service" to service,
            "short_description" to text, "full_description" to text, "choices" to emptyList<Any>(),
            "price" to mapOf("amount" to amount.toString(), "currency" to "KZT")) }
        return mapOf("packages" to emptyList<Any>(), "items" to listOf(
            product("sms", "sms", "СМС-уведомления", "Изменения рейса по СМС", 290 * query.passengers),
            product("insurance", "insurance", "Страховка", "Страхование от невылета", fare * 2 / 100),
            product("packing", "luggage-packing", "Упаковка багажа", "Упаковка багажа в плёнку", 1500)))
    }

    /**
     * The extras bought per passenger (with a seat, counted from 0) and segment (counted from 0
     * across the legs): an extra checked bag of 23 kg for 10% of the fare per passenger (at least
     * 3000, rounded to 100) on each segment, and a hot meal (2500) on segments over an hour and a half.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ancillaries(flightId: String): Any {
        val (item, _) = offer(flightId) ?: return error(404, "Предложение не найдено или устарело", "not_found")
        val search = searches.getValue(flightId.substringBeforeLast('-'))
        val query = parseQuery((search["\$meta"] as Map<String, Any?>)["search_query"].toString())!!
        val seated = query.passengers - query.infants
        val fare = (item["price"] as Map<String, Any?>)["amount"].toString().toInt() / seated.coerceAtLeast(1)
        val segments = (item["flights"] as List<Map<String, Any?>>).flatMap { it["segments"] as List<Map<String, Any?>> }
        val extra = { type: String, code: String, title: String, pax: Int, index: Int, segment: Map<String, Any?>, amount: Int ->
            val price = mapOf("amount" to amount.toString(), "currency" to "KZT")
            mapOf("id" to "$flightId-$code-$pax-$index", "type" to type, "code" to code, "title" to title, "segments" to listOf(index),
                "passenger_idx" to pax, "airline_code" to segment["airline"], "params" to emptyMap<String, String>(), "price" to price,
                "pricing" to mapOf("total" to amount.toString(), "currency" to "KZT",
                    "converted" to mapOf("total" to amount.toString(), "currency" to "KZT", "rate" to "1")))
        }
        return mapOf("items" to (0 until seated).flatMap { pax ->
            segments.flatMapIndexed { index, segment ->
                val minutes = java.time.Duration.between(
                    java.time.OffsetDateTime.parse((segment["dep"] as Map<String, Any?>)["at"].toString(), StubData.iso),
                    java.time.OffsetDateTime.parse((segment["arr"] as Map<String, Any?>)["at"].toString(), StubData.iso)).toMinutes()
                listOfNotNull(
                    extra("airflow.ancillary.baggage", "XBAG23", "Доп. багаж 23 кг", pax, index, segment, maxOf(3000, fare / 10 / 100 * 100)),
                    if (minutes > 90) extra("airflow.ancillary.meal", "HOTMEAL", "Горячее питание", pax, index, segment, 2500) else null)
            }
        })
    }

    /** Each leg's fare rules: a refund costs 10% of the fare (50% within a day of departure), an exchange 5%. */
    @Suppress("UNCHECKED_CAST")
    private fun rules(flightId: String): Any {
        val (item, _) = offer(flightId) ?: return error(404, "Предложение не найдено или устарело", "not_found")
        val business = ((item["flights"] as List<Map<String, Any?>>).first()["is_refundable"] == true)
        return mapOf("items" to (item["flights"] as List<Map<String, Any?>>).map { leg ->
            val segments = leg["segments"] as List<Map<String, Any?>>
            val airline = segments.first()["airline"].toString()
            val basis = (if (business) "C" else "Y") + "OW" + airline
            mapOf("dep" to (segments.first()["dep"] as Map<String, Any?>)["airport"], "arr" to (segments.last()["arr"] as Map<String, Any?>)["airport"],
                "fare_basis" to basis, "airline" to airline,
                "rules" to listOf(
                    mapOf("title" to "Возврат", "description" to listOf("До суток до вылета: штраф 10% тарифа.", "Менее чем за сутки: штраф 50% тарифа.")),
                    mapOf("title" to "Обмен", "description" to listOf("Штраф 5% тарифа плюс разница в тарифах."))),
                "mini_rules" to listOf(
                    mapOf("title" to "Возврат", "description" to "Штраф от 10% тарифа", "category" to "Refund", "level" to if (business) "green" else "yellow"),
                    mapOf("title" to "Обмен", "description" to "Штраф 5% тарифа", "category" to "ChangesOrReissue", "level" to "yellow")))
        })
    }

    /**
     * Books an offer: the order holds the offer, its contacts and passengers, costs the chosen fare's
     * price (the fare of the offer id, else the one last chosen in its details) plus the extras it
     * carries (products, a luggage wrap times its count, and ancillaries, priced as offered) and
     * waits for payment until its deadline (billing never pays it here). Booking the same offer
     * again for the same contacts is a double booking, which names the earlier order, unless the
     * earlier one is cancelled. A document that expires within six months of the last arrival is
     * warned about until the booking confirms the warnings.
     */
    private fun createOrder(r: Request): Any {
        val body = r.json() ?: return badRequest("JSON body expected")
        val offerId = body["offer_id"]?.asString ?: return badRequest("offer_id is required")
        val (item, dict) = offer(offerId) ?: return error(404, "Предложение не найдено или устарело", "not_found")
        val contacts = body["contacts"]?.asJsonObject ?: return badRequest("contacts are required")
        val phone = contacts["phone"]?.asString.orEmpty()
        val email = contacts["email"]?.asString.orEmpty()
        val orders = Store.table("orders")
        val previous = orders.values.firstOrNull { it["offer_id"] == offerId && it["contact_phone"] == phone && it["status"] == "booked" }
        if (previous != null) {
            if (body["cancel_previous_booking"]?.asBoolean != true)
                return error(409, "Этот рейс уже забронирован по заказу ${previous["number"]}", "double_booking_error").let { e ->
                    @Suppress("UNCHECKED_CAST")
                    val errors = (e.body as Map<String, Any?>)["errors"] as List<Map<String, Any?>>
                    Reply(e.status, e.body + ("errors" to errors.map { it + ("order_id" to previous["id"]) }))
                }
            previous["status"] = "cancelled"
        }
        if (body["confirm_warning"]?.asBoolean != true) {
            @Suppress("UNCHECKED_CAST")
            val arrival = (((item["flights"] as List<Map<String, Any?>>).last()["segments"] as List<Map<String, Any?>>).last()["arr"] as Map<String, Any?>)["at"]
            val limit = java.time.OffsetDateTime.parse(arrival.toString(), StubData.iso).toLocalDate().plusMonths(6)
            val expiring = body["passengers"]?.asJsonObject?.entrySet().orEmpty().map { it.value.asJsonObject }.filter { p ->
                p["document"]?.asJsonObject?.get("expires_at")?.takeIf { !it.isJsonNull }
                    ?.let { runCatching { LocalDate.parse(it.asString.take(10)) }.getOrNull() }?.isBefore(limit) == true
            }
            if (expiring.isNotEmpty()) return Reply(422, mapOf("errors" to expiring.map { p ->
                mapOf("code" to "document_expires_soon", "scope" to "warning", "title" to "Срок действия документа",
                    "message" to "Документ пассажира ${p["last_name"]?.asString} ${p["first_name"]?.asString} истекает менее чем через шесть месяцев после прилёта")
            }))
        }
        val user = Store.userOf(r)
        val passengers = body["passengers"]?.asJsonObject?.entrySet()?.mapIndexed { i, (type, p) ->
            val o = p.asJsonObject
            val first = o["first_name"]?.asString.orEmpty()
            val last = o["last_name"]?.asString.orEmpty()
            val gender = o["gender"]?.asString.orEmpty()
            val prefix = if (gender.startsWith("F", true)) "MRS" else "MR"
            val citizenship = o["citizenship"]?.asString ?: "KZ"
            mapOf("dob" to (o["date_of_birth"] ?: o["dob"])?.asString.orEmpty(), "idx" to i, "type" to type.substringBefore('-'), "gender" to gender,
                "prefix" to prefix, "first_name" to first, "last_name" to last, "full_name" to "$last $first",
                "prefixed_full_name" to "$prefix $last $first",
                "document" to mapOf("type" to "passport", "number" to o["document"]?.asJsonObject?.get("number")?.asString.orEmpty()),
                "iin" to o["iin"]?.takeIf { !it.isJsonNull }?.asString,
                "citizenship" to mapOf("code" to citizenship, "code_alpha_3" to citizenship))
        }.orEmpty()
        val id = java.util.UUID.randomUUID().toString()
        val number = "V" + Store.nextId()
        val now = java.time.OffsetDateTime.now()
        @Suppress("UNCHECKED_CAST")
        val price = fareFamily(item, offerId.substringAfter('.', "").toIntOrNull() ?: chosenFares[item["id"]] ?: 1)["price"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val offered = listOf(products(item["id"].toString()), ancillaries(item["id"].toString())).flatMap { (it as Map<String, Any?>)["items"] as List<Map<String, Any?>> }
        val extras = body["products"]?.asJsonArray?.sumOf { p ->
            val product = p.asJsonObject
            @Suppress("UNCHECKED_CAST")
            val amount = offered.firstOrNull { it["id"] == product["id"]?.asString }?.let { (it["price"] as Map<String, Any?>)["amount"].toString().toInt() } ?: 0
            amount * (product["data"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("count")?.asInt ?: 1)
        } ?: 0
        val total = (price["amount"].toString().toInt() + extras).toString()
        val order = mutableMapOf<String, Any?>(
            "id" to id, "number" to number, "status" to "booked", "offer_id" to offerId,
            "amount" to total.toInt(), "subtotal" to price["amount"], "subtotal_currency" to price["currency"], "total" to total,
            "total_currency" to price["currency"], "contact_name" to (passengers.firstOrNull()?.get("prefixed_full_name") ?: ""),
            "contact_email" to email, "contact_phone" to phone, "user_id" to user?.id, "company_id" to null,
            "client_id" to "travel-app", "created_at" to now.format(StubData.iso),
            "expires_at" to now.plusMinutes(40).format(StubData.iso), "payment_deadline_at" to now.plusMinutes(40).format(StubData.iso),
        )
        order["products"] = listOf(mapOf("id" to "$id-1", "order" to id, "type" to "airflow.booking", "status" to "booked",
            "provider_reference" to number, "total" to price["amount"], "total_currency" to price["currency"],
            "data" to mapOf("offer" to item, "dict" to dict, "passengers" to passengers, "count" to passengers.size,
                "\$meta" to mapOf("title" to "Авиабилеты", "provider" to mapOf("provider_class" to "stand-in")))))
        orders[id] = order
        return order.filterKeys { it != "amount" && it != "offer_id" }
    }

    /** Each day's cheapest offer from [start] for [days] days (null where nothing flies), priced as the search prices it. */
    private fun lowPrices(from: String, to: String, start: LocalDate, days: Int, query: Query): Map<String, Map<String, String>?> =
        StubData.lowPrices(from, to, start.coerceAtLeast(LocalDate.now()), days, query.cabin == "B").associate { (day, fare) ->
            day.toString() to fare?.let { mapOf("price" to (it * payers(query)).toString()) }
        }

    /** The passengers who pay for their seat: infants fly free. */
    private fun payers(query: Query) = (query.adults + query.youth + query.children).coerceAtLeast(1)

    /** An offer's price: its legs' fares in the query's cabin times the paying passengers. */
    private fun offerPrice(legs: List<StubFlight>, query: Query) = legs.sumOf { it.price } * payers(query)

    private fun LocalDate.coerceAtLeast(min: LocalDate) = if (isBefore(min)) min else this

    private fun countryJson(c: StubCountry) = mapOf("iso_code" to c.iso, "name" to c.ru, "name_en" to c.en, "name_ru" to c.ru,
        "name_kk" to c.kk, "phone_code" to c.phoneCode, "flag_image" to "https://cdn.example/countries/${c.iso}.svg",
        "flag_image_png" to "https://cdn.example/countries/${c.iso}.png")

    private fun cityJson(c: StubCity) = mapOf("iata" to c.iata, "iata_code" to c.iata, "name" to c.ru, "name_en" to c.en,
        "name_ru" to c.ru, "name_kk" to c.kk, "country" to countryJson(c.country))

    private fun airportNames(a: StubAirport) = mapOf("iata" to a.iata, "iata_code" to a.iata, "name" to a.ru,
        "name_en" to a.en, "name_ru" to a.ru, "name_kk" to a.ru)

    /**
     * The search's answer: one item per combination of the legs' flights (the outbound flight with
     * each return, of any airline, as the low prices add the cheapest each way), its price the sum
     * of the legs times the passengers.
     */
    private fun searchAnswer(id: String, text: String, query: Query): Map<String, Any?> {
        val business = query.cabin == "B"
        val legFlights = query.legs.map { StubData.flights(it.from, it.to, it.date, business) }
        val combos: List<List<StubFlight>> = if (legFlights.size == 1) legFlights[0].map { listOf(it) }
        else legFlights[0].flatMap { out -> legFlights[1].map { listOf(out, it) } }
        val items = combos.mapIndexed { i, legs ->
            val total = offerPrice(legs, query)
            mapOf(
                "id" to "$id-$i", "group" to legs.joinToString("/") { it.airline.iata + it.number },
                "price" to mapOf("amount" to total.toString(), "currency" to "KZT"),
                "flights" to legs.map { f -> mapOf("duration" to f.minutes * 60, "segments" to listOf(segmentJson(f, query)), "is_refundable" to business) },
                "pricing" to listOf(mapOf("total" to total.toString(), "currency" to "KZT")),
                "features" to mapOf("baggage" to mapOf("unit" to "KG", "value" to legs.minOf { freeBaggage(it, business) })),
                "validating_airlines" to listOf(legs.first().airline.iata),
                "\$meta" to mapOf("is_domestic" to legs.all { StubData.cityOfAirport(it.from.iata).country == StubData.KZ && StubData.cityOfAirport(it.to.iata).country == StubData.KZ },
                    "result_id" to "$id-$i"),
            )
        }
        val cities = query.legs.flatMap { listOf(it.from, it.to) }.mapNotNull { StubData.city(it) }.distinct()
        return mapOf(
            "id" to id, "status" to "done", "items" to items,
            "\$meta" to mapOf(
                "dict" to mapOf(
                    "airlines" to StubData.airlines.associate { it.iata to mapOf("iata" to it.iata, "iata_code" to it.iata, "name" to it.ru, "name_en" to it.en, "name_ru" to it.ru) },
                    "airports" to cities.flatMap { c -> c.airports.map { a -> a.iata to mapOf(
                        "city" to cityJson(c), "iata" to a.iata, "iata_code" to a.iata, "latitude" to a.lat, "longitude" to a.lon,
                        "name" to a.ru, "name_en" to a.en, "name_ru" to a.ru, "timezone" to c.zone, "type" to "airport") } }.toMap(),
                    "cities" to cities.associate { it.iata to cityJson(it) },
                ),
                "is_domestic" to cities.all { it.country == StubData.KZ },
                "search_query" to text,
                "search_params" to mapOf(
                    "adults" to query.adults, "children" to query.children, "infants" to query.infants, "youth" to query.youth,
                    "cabin" to query.cabin, "refundable" to false, "OW" to (query.legs.size == 1), "RT" to (query.legs.size == 2),
                    "flights" to query.legs.map { mapOf("dep_at" to it.date.toString(), "orig" to listOf(it.from), "dest" to listOf(it.to)) }),
            ),
        )
    }

    /** The checked bag a ticket carries free: 32 kg in business, none with FS, else 23 kg. */
    private fun freeBaggage(f: StubFlight, business: Boolean) = if (business) 32 else if (f.airline.iata == "FS") 0 else 23

    private fun segmentJson(f: StubFlight, query: Query): Map<String, Any?> {
        val types = listOf("ADT" to query.adults, "CHD" to query.children, "INF" to query.infants, "YTH" to query.youth).filter { it.second > 0 }
        val business = query.cabin == "B"
        return mapOf(
            "airline" to f.airline.iata, "flight_number" to f.number,
            "dep" to mapOf("airport" to f.from.iata, "at" to f.departure.format(StubData.iso)),
            "arr" to mapOf("airport" to f.to.iata, "at" to f.arrival.format(StubData.iso)),
            "baggage" to mapOf("free" to types.associate { it.first to mapOf("unit" to "KG", "value" to freeBaggage(f, business)) }),
            "hand_luggage" to mapOf("free" to types.associate { it.first to mapOf("unit" to "KG", "value" to if (business) 10 else 7) }),
            "cabin" to mapOf("class" to query.cabin),
            "equipment" to mapOf("code" to "320", "name" to "Airbus A320"),
            "fare" to types.associate { it.first to mapOf("seats" to f.seats) },
            "stops" to mapOf("count" to 0, "locations" to emptyList<Any>()),
            "seats" to f.seats,
        )
    }
}
