// Stand-in for the monolith's flight endpoints on api.travel-app.example (AviaApi, OrdersApi): the
// flight search (v2/searchNew: one offer per airline, its runs on each leg as time options joined
// by combination ids, kept per session for the later steps), the nearest-dates price grid
// (v1/searchCalendar) around the searched dates, the best prices for a route or a country
// (v1/Recommendation), the price subscription (v1/SegmentSubscribe) and the seat map of a leg
// (v1/SeatMap, with its seat reservation), all from StubData's
// schedule. Parameters as the app sends them: dates "2024-05-01[:2024-05-05]", cities
// "alanqz[:nqzala]", passengers "1:0:0:0" (adults:children:infants:youths), book_class 1 business.
package stubs.server

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AviaRoutes {
    private val local = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val hhmm = DateTimeFormatter.ofPattern("HH:mm")

    /** The terminal of the stand-in's flights at every airport. */
    const val TERMINAL = "1"

    /** One bookable combination: the flight taken on each leg, for the session's passengers. */
    class Combination(val id: Int, val legs: List<StubFlight>, val passengers: List<Int>) {
        val people get() = passengers.take(4).sum().coerceAtLeast(1)
        /** Infants (third count) fly at a tenth of the fare. */
        val price get() = legs.sumOf { it.price } * (passengers[0] + passengers[1] + passengers.getOrElse(3) { 0 }) +
            legs.sumOf { it.price } / 10 * passengers[2]
    }

    /** Search sessions: id -> the combinations it offered, by combination id. */
    val sessions = ConcurrentHashMap<String, Map<Int, Combination>>()

    fun combination(session: String?, id: String?): Combination? = sessions[session]?.get(id?.toIntOrNull())

    private fun duration(minutes: Int) = "%02d%02d".format(minutes / 60, minutes % 60)
    private fun durationText(minutes: Int) = "${minutes / 60}ч ${"%02d".format(minutes % 60)}м"

    /** The offers of a route: each airline that flies every leg (there, and back on the later dates), with its runs on each leg. */
    private fun offers(from: String, to: String, dates: List<LocalDate>, business: Boolean): List<Pair<StubAirline, List<List<StubFlight>>>> {
        val legRoutes = listOf(Triple(from, to, dates[0])) + dates.drop(1).map { Triple(to, from, it) }
        val legFlights = legRoutes.map { (a, b, d) -> StubData.flights(a, b, d, business) }
        return StubData.airlines.mapNotNull { airline ->
            legFlights.map { flights -> flights.filter { it.airline == airline } }.takeIf { runs -> runs.none { it.isEmpty() } }?.let { airline to it }
        }
    }

    /** Every choice of one run per leg. */
    private fun choices(runs: List<List<StubFlight>>) = runs.fold(listOf(listOf<StubFlight>())) { acc, leg -> acc.flatMap { c -> leg.map { c + it } } }

    private fun search(r: Request): Any {
        val dates = r.arg("dates")?.split(':')?.map { LocalDate.parse(it) } ?: return badRequest("dates are required")
        val cities = r.arg("cities")?.uppercase()?.split(':')?.first()?.takeIf { it.length == 6 } ?: return badRequest("cities are required")
        val passengers = r.arg("passengers")?.split(':')?.map { it.toIntOrNull() ?: 0 }?.takeIf { it.size >= 3 && it[0] + it.getOrElse(3) { 0 } > 0 }
            ?: return badRequest("Неверное число пассажиров")
        val business = r.arg("book_class") == "1"
        val from = cities.take(3)
        val to = cities.drop(3)
        val session = UUID.randomUUID().toString()
        val combinations = LinkedHashMap<Int, Combination>()
        val items = offers(from, to, dates, business).map { (airline, runs) ->
            // Every choice of one run per leg is a combination, with its own id.
            val mine = choices(runs).map { legs -> Combination(Store.nextId().toInt(), legs, passengers) }
            mine.forEach { combinations[it.id] = it }
            val fromCity = StubData.city(from)!!
            val toCity = StubData.city(to)!!
            val baggage = if (airline.iata == "FS") 0 else 20
            mapOf(
                "airline_v2" to mapOf(airline.iata to mapOf("logoDefault" to "https://${Hosts.MONOLITH}/static/airlines/${airline.iata}.png", "logoMini" to "https://${Hosts.MONOLITH}/static/airlines/${airline.iata}.png", "name" to airline.ru)),
                "is_local" to (if (fromCity.country == StubData.KZ && toCity.country == StubData.KZ) 1 else 0),
                "is_sng" to (if (fromCity.country in listOf(StubData.KZ, StubData.RU, StubData.UZ) && toCity.country in listOf(StubData.KZ, StubData.RU, StubData.UZ)) 1 else 0),
                "show_visa_form" to 0, "airline" to airline.iata, "airline_logo" to mapOf(airline.iata to "https://${Hosts.MONOLITH}/static/airlines/${airline.iata}.png"),
                "count_transfers" to 0, "provider_type" to "Amadeus",
                "price" to mine.minOf { it.price }.toString(),
                "flight" to runs.mapIndexed { leg, flights ->
                    listOf(mapOf(
                        "times" to flights.associate { f ->
                            "${f.departure.format(local)}_${f.arrival.format(local)}" to mine.filter { it.legs[leg] == f }.map { c ->
                                mapOf("ids" to c.id, "flight_number" to f.number.toInt(), "operating_airline" to airline.iata,
                                    "quantity" to f.seats, "duration" to duration(f.minutes), "duration_text" to durationText(f.minutes),
                                    "plain_type" to "Airbus A320", "time_departure" to f.departure.format(hhmm), "time_arrive" to f.arrival.format(hhmm),
                                    "time_departure_city_rus" to StubData.cityOfAirport(f.from.iata).ru, "time_arrive_city_rus" to StubData.cityOfAirport(f.to.iata).ru)
                            }
                        },
                        "airports" to flights.first().let { f ->
                            mapOf("departure" to f.from.ru, "departure_code" to f.from.iata, "departure_city_rus" to StubData.cityOfAirport(f.from.iata).ru,
                                "departure_city_eng" to StubData.cityOfAirport(f.from.iata).en, "departure_terminal" to TERMINAL,
                                "arrive" to f.to.ru, "arrive_code" to f.to.iata, "arrive_city_rus" to StubData.cityOfAirport(f.to.iata).ru,
                                "arrive_city_eng" to StubData.cityOfAirport(f.to.iata).en, "arrive_terminal" to TERMINAL,
                                "baggage_weight" to baggage.toString(), "baggage_unit" to "кг")
                        }))
                },
                "baggage" to mapOf("unit" to "кг", "value" to baggage),
                "is_valnevik_partner" to (if (airline.iata == "KC") 1 else 0),
                "has_increased_bonus_cash_back" to false,
                "is_fare_families" to (airline.iata == "KC"),
                "is_non-refundable" to (airline.iata == "FS"),
                "is_yth_basis" to (passengers.getOrElse(3) { 0 } > 0),
                "has_potentially_fare_with_baggage" to (baggage == 0),
                "loan_options" to loanOptions(mine.minOf { it.price }),
            )
        }
        sessions[session] = combinations
        // The cheapest offer, and the one whose legs take the least time, are marked.
        val cheapest = items.minByOrNull { (it["price"] as String).toInt() }
        val minutes = { item: Map<String, Any?> -> combinations.values.filter { it.legs.first().airline.iata == item["airline"] }.minOf { c -> c.legs.sumOf { it.minutes } } }
        val fastest = items.minByOrNull(minutes)
        return mapOf("code" to 200, "dsc" to "", "session_id" to session, "session_duration" to 20 * 60,
            "data" to items.map { it + mapOf("is_cheapest" to (it === cheapest), "is_fastest" to (it === fastest)) })
    }

    /** Instalments of 3, 6 and 12 months on the offer's price, 3 months by default, at a yearly rate. */
    private fun loanOptions(price: Int) = listOf(3 to 0.0, 6 to 0.12, 12 to 0.18).map { (months, rate) ->
        val total = (price * (1 + rate * months / 12)).toInt()
        mapOf("term" to months.toString(), "interest_rate" to "%.0f".format(rate * 100), "annuity_payment_amount" to (total / months).toString(),
            "totalPaymentAmount" to total.toString(), "default" to (months == 3))
    }

    /** The cheapest fares from a city to a city, a country (ISO code) or anywhere, in a month or a season. */
    private fun recommendations(r: Request): Any {
        val from = StubData.city(r.arg("city_1").orEmpty()) ?: return badRequest("Укажите город вылета")
        val target = r.arg("city_2").orEmpty()
        val destinations = StubData.cities.filter { it != from } .filter { c ->
            target.isEmpty() || c.iata.equals(target, true) || c.country.iso.equals(target, true) }
        val period = r.arg("period").orEmpty()
        val days: List<LocalDate> = when {
            period.startsWith("season:") -> YearMonth.parse(period.removePrefix("season:")).let { end ->
                (2L downTo 0L).map { end.minusMonths(it) }.flatMap { m -> (1..m.lengthOfMonth()).map { m.atDay(it) } } }
            period.isNotEmpty() -> YearMonth.parse(period).let { m -> (1..m.lengthOfMonth()).map { m.atDay(it) } }
            else -> (1L..60L).map { LocalDate.now().plusDays(it) }
        }.filter { it.isAfter(LocalDate.now()) }
        // Staying periods: up to a week, 1-2 weeks, 2-3 weeks, over 3 weeks.
        val stay = when (r.arg("trip_duration")) { "0" -> 3L; "1" -> 10L; "2" -> 17L; "3" -> 24L; else -> 7L }
        // "1" one way, "2" round trip; the screen shows any other mode (the unsaved "") as a round trip.
        val roundTrip = r.arg("flight_mode") != "1"
        val budget = r.arg("amount")?.filter { it.isDigit() }?.toIntOrNull()
        val epoch = { d: LocalDate -> d.atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond() }
        val data = destinations.mapNotNull { to ->
            days.mapNotNull { d ->
                val there = StubData.flights(from.iata, to.iata, d).minOfOrNull { it.price } ?: return@mapNotNull null
                val back = if (roundTrip) StubData.flights(to.iata, from.iata, d.plusDays(stay)).minOfOrNull { it.price } ?: return@mapNotNull null else 0
                Triple(d, there + back, d.plusDays(stay))
            }.minByOrNull { it.second }?.takeIf { budget == null || it.second <= budget }?.let { (d, price, ret) ->
                mapOf("id" to Store.nextId(), "book_date" to LocalDate.now().toString(), "from_city" to from.ru, "city_1" to from.iata,
                    "to_city" to to.ru, "city_2" to to.iata, "price" to price, "from_date" to d.toString(), "date_1" to epoch(d),
                    "to_date" to if (roundTrip) ret.toString() else "", "date_2" to if (roundTrip) epoch(ret) else 0L)
            }
        }.sortedBy { it["price"] as Int }
        return mapOf("code" to 200, "data" to data)
    }

    /** A combination's fare families: light (hand luggage), standard (+20 kg) and flexible (+ exchange and refund). */
    class Fare(val id: String, val name: String, val code: String, val factor: Double, val baggage: Boolean, val exchange: Boolean, val refund: Boolean)

    fun fares(c: Combination) = listOf(Fare("${c.id}-1", "Лайт", "LT", 1.0, false, false, false),
        Fare("${c.id}-2", "Стандарт", "ST", 1.2, true, true, false), Fare("${c.id}-3", "Гибкий", "FX", 1.6, true, true, true))

    /** A plain offer's own fare, as its search result states it: 20 kg of baggage and refunds but on the low-cost FS. */
    fun plainFare(c: Combination) = (c.legs.first().airline.iata != "FS").let { full -> Fare("${c.id}", "Базовый", "BS", 1.0, full, full, full) }

    private fun fareFamilies(r: Request): Any {
        val c = combination(r.arg("p_session_id"), r.arg("p_db_id")) ?: return notFound("Сессия поиска истекла")
        val base = c.price
        val fares = fares(c)
        return mapOf("code" to 200, "data" to fares.map { f ->
            val price = (base * f.factor).toInt() / 10 * 10
            // type is the condition's state as the app reads it: included, paid or not available.
            fun line(kind: String, text: String, active: Boolean, paid: Boolean = false) = mapOf("family_name" to text,
                "type" to if (!active) "INACTIVE" else if (paid) "CHARGABLE" else "ACTIVE",
                "family_type" to kind, "is_active" to if (active) 1 else 0, "payment_type" to if (!active) "not_available" else if (paid) "paid" else "free")
            mapOf("id" to f.id, "name" to f.name, "code" to f.code, "fare_basis" to "${f.code}${c.legs.first().airline.iata}", "class" to "Y",
                "airline" to c.legs.first().airline.iata, "routes" to c.legs.joinToString(",") { "${it.from.iata}-${it.to.iata}" },
                "service_fee" to "0", "price" to price.toString(), "currency" to "KZT",
                "descriptions" to listOf(line("baggage", "Багаж 20 кг", f.baggage), line("hand_luggage", "Ручная кладь 8 кг", true),
                    line("exchange", "Обмен", f.exchange, paid = !f.refund), line("refund", "Возврат", f.refund)),
                "meta" to mapOf("is_optimal" to (f.code == "ST"), "base_fare_price_difference" to price - base))
        })
    }

    /** The fare rules of a combination's fare (its family, or the plain fare), as the airline states them. */
    private fun tariff(r: Request): Any {
        val c = combination(r.arg("p_session_id"), r.arg("p_db_id")) ?: return notFound("Сессия поиска истекла")
        val fare = fares(c).firstOrNull { it.id == r.arg("fare_family_package_id") } ?: plainFare(c)
        val airline = c.legs.first().airline
        val rule = buildString {
            append("Тариф ${fare.name} (${fare.code}${airline.iata}), ${airline.ru}.\n")
            append(if (fare.baggage) "Багаж: 1 место до 20 кг.\n" else "Багаж: не включён, только ручная кладь до 8 кг.\n")
            append(if (fare.exchange) "Обмен: разрешён до вылета${if (fare.refund) "" else " со сбором"}.\n" else "Обмен: не разрешён.\n")
            append(if (fare.refund) "Возврат: разрешён до вылета без сбора." else "Возврат: не разрешён.")
        }
        return mapOf("rule" to rule, "rule_site" to rule.replace("\n", "<br>"))
    }

    /**
     * A combination's booking data: its legs (comb_info, JSON text), whether seats can be chosen
     * (the airlines with a seat map: Air Astana and SCAT), and the extras sold per passenger and
     * segment: an extra bag of 23 kg, and a meal on legs over two hours.
     */
    private fun combinationData(r: Request): Any {
        val c = combination(r.arg("session_id"), r.arg("saved_id")) ?: return notFound("Сессия поиска истекла")
        val legs = c.legs.mapIndexed { i, f ->
            mapOf("direction_id" to i.toString(), "duration" to duration(f.minutes), "flights" to listOf(mapOf(
                "depart_airport_code" to f.from.iata, "arrival_airport_code" to f.to.iata, "flight_number" to "${f.airline.iata}${f.number}",
                "depart_date_time" to f.departure.format(local), "arrival_date_time" to f.arrival.format(local),
                "diff_between_hours" to durationText(f.minutes), "plane_type" to "Airbus A320",
                "baggage_quantity" to (if (f.airline.iata == "FS") "0" else "20"), "baggage_unit" to "кг")))
        }
        val ancillaries = (0 until c.people).flatMap { pax ->
            c.legs.flatMapIndexed { i, f ->
                val bag = mapOf("type" to "airflow.ancillary.baggage", "code" to "XBAG", "parent_code" to null, "title" to "Дополнительный багаж 23 кг",
                    "pricing" to mapOf("total" to "9000", "currency" to "KZT"), "segments" to listOf(i), "passenger_idx" to pax,
                    "price" to mapOf("amount" to "9000", "currency" to "KZT"), "id" to "XBAG-$pax-$i")
                val meal = mapOf("type" to "airflow.ancillary.meal", "code" to "MEAL", "parent_code" to null, "title" to "Горячее питание",
                    "pricing" to mapOf("total" to "3500", "currency" to "KZT"), "segments" to listOf(i), "passenger_idx" to pax,
                    "price" to mapOf("amount" to "3500", "currency" to "KZT"), "id" to "MEAL-$pax-$i")
                if (f.minutes > 120) listOf(bag, meal) else listOf(bag)
            }
        }
        return mapOf("code" to 200, "skypicker_luggage_info" to null,
            "comb_info" to com.google.gson.Gson().toJson(mapOf("flight_options" to legs)),
            "has_seat_reservation" to if (c.legs.first().airline.iata in listOf("KC", "DV")) 1 else 0,
            "ancillaries" to ancillaries)
    }

    /** A date as the booking forms send it: "dd.MM.yyyy", "dd-MM-yyyy" or ISO. */
    private fun formDate(text: String?): LocalDate? = text?.trim()?.let { t ->
        listOf("dd.MM.yyyy", "dd-MM-yyyy", "yyyy-MM-dd").firstNotNullOfOrNull { runCatching { LocalDate.parse(t, DateTimeFormatter.ofPattern(it)) }.getOrNull() }
    }

    /**
     * Checks the passengers of a booking (fields joined by ':' per passenger) against the
     * combination: one passenger per seat searched, names in Latin letters, a document that is
     * valid on the last flight's day; a document that expires within six months of it is a warning
     * the passenger must agree to (agree_with_warnings = 1).
     */
    private fun validatePassengers(r: Request): Any {
        val c = combination(r.arg("p_session_id"), r.arg("p_db_id")) ?: return notFound("Сессия поиска истекла")
        fun list(name: String) = r.arg(name)?.split(':') ?: emptyList()
        val names = list("p_names")
        val surnames = list("p_surnames")
        fun fail(message: String) = mapOf("code" to 2, "data" to "", "warnings" to emptyList<String>(), "error" to mapOf("dsc" to message))
        if (names.size != c.people) return fail("Укажите данные всех ${c.people} пассажиров")
        val latin = Regex("^[A-Za-z][A-Za-z -]*$")
        names.zip(surnames + List(names.size) { "" }).forEachIndexed { i, (n, s) ->
            if (!latin.matches(n) || !latin.matches(s)) return fail("Пассажир ${i + 1}: имя и фамилия латиницей, как в документе")
        }
        val lastDay = c.legs.last().departure.toLocalDate()
        val warnings = ArrayList<String>()
        list("p_document_expire_date").forEachIndexed { i, text ->
            val expires = formDate(text) ?: return@forEachIndexed
            if (expires.isBefore(lastDay)) return fail("Пассажир ${i + 1}: срок действия документа истекает до вылета")
            if (expires.isBefore(lastDay.plusMonths(6))) warnings += "Пассажир ${i + 1}: документ действителен менее шести месяцев после вылета"
        }
        val agreed = r.arg("agree_with_warnings") == "1"
        return mapOf("code" to if (warnings.isEmpty() || agreed) 0 else 5, "data" to "", "warnings" to if (agreed) emptyList() else warnings,
            "error" to null)
    }

    /**
     * The extras offered with a combination: insurance during the flight (per passenger), SMS
     * notices of schedule changes (a group of two packages), visa support on flights abroad and
     * luggage packing (per bag); prices in tenge, insurance and visa support per passenger. The SMS group,
     * having no packet, comes chosen: the app counts the packages chosen in it only then.
     */
    private fun bookingProducts(r: Request): Any {
        val c = combination(r.arg("session_id"), r.arg("combination_id")) ?: return notFound("Сессия поиска истекла")
        val abroad = c.legs.any { StubData.cityOfAirport(it.to.iata).country != StubData.KZ }
        fun product(name: String, title: String, price: Int, active: Boolean, description: String, products: List<Map<String, Any?>> = emptyList()) = mapOf(
            "product_name" to name, "is_active" to if (active) 1 else 0, "is_chosen" to if (products.isEmpty()) 0 else 1, "price" to price, "title" to title,
            "short_title" to title, "short_description" to description, "full_description" to "", "conditions" to listOf(description),
            "particular_product_information" to mapOf("product_details" to null, "short_description" to null, "full_description" to null,
                "country_code" to StubData.cityOfAirport(c.legs.first().to.iata).country.iso),
            "products" to products, "packet" to null)
        val sms = listOf("Рейс" to 490, "Рейс и багаж" to 790).mapIndexed { i, (title, price) ->
            mapOf("id" to "SMS-${c.id}-$i", "is_chosen" to 0, "title" to title, "short_description" to "SMS об изменениях: $title",
                "full_description" to "SMS об изменениях: $title", "price" to price, "conditions" to emptyList<String>()) }
        return mapOf("code" to 200, "booking_products" to listOf(
            product("insurance_during_flight", "Страховка в полёте", 1200, true, "Страхование от несчастного случая на время полёта"),
            product("sms_group", "SMS-уведомления", sms.minOf { it["price"] as Int }, true, "Сообщим об изменениях расписания", sms),
            product("visa", "Визовая поддержка", 15000, abroad, "Помощь в оформлении визы"),
            product("luggage_packing", "Упаковка багажа", 2500, true, "Упаковка одного места багажа в плёнку")))
    }

    /**
     * Books a combination for the signed-in user (p_user_id): the passengers' fields, joined by
     * ':', the extras chosen (insurance, visa support, SMS package among custom_products_ids[], luggage packing,
     * ancillaries[] by id), the seats reserved before it (kept with the order, each with its leg, segment, passenger and price) and the contacts. The order is kept with its total; a
     * second booking of the same combination by the same user needs cancel_previous_booking=1.
     */
    private fun book(r: Request): Any {
        val c = combination(r.arg("p_session_id"), r.arg("p_db_id")) ?: return notFound("Сессия поиска истекла")
        fun fail(message: String, params: Map<String, Any?>? = null) = mapOf("code" to 2, "warnings" to emptyList<String>(), "data" to null,
            "error" to mapOf("dsc" to message, "params" to params), "hasFailback" to false, "referenceNumber" to "", "new_price" to "", "log_error" to "")
        val user = Store.user(r.arg("p_user_id")) ?: return fail("Войдите, чтобы забронировать билеты")
        val email = r.arg("p_email")?.takeIf { it.contains('@') } ?: return fail("Укажите адрес почты")
        val phone = r.arg("p_phone")?.filter { it.isDigit() }?.takeIf { it.length >= 7 } ?: return fail("Укажите номер телефона")
        val names = r.arg("p_names")?.split(':') ?: emptyList()
        if (names.size != c.people) return fail("Укажите данные всех ${c.people} пассажиров")
        // Kept apart from the platform's orders (Store "orders"), whose readers (the cabinets) read the platform's form.
        val orders = Store.table("avia_orders")
        val previous = orders.values.firstOrNull { it["combination"] == "${r.arg("p_session_id")}/${c.id}" && it["user_id"] == user.id && it["status"] == "booked" }
        if (previous != null) {
            if (r.arg("cancel_previous_booking") != "1") return fail("Этот рейс уже забронирован по заказу ${previous["number"]}",
                mapOf("code" to "double_booking_error", "order_id" to previous["id"]))
            previous["status"] = "cancelled"
        }
        val chosen = parseQuery(r.body)
        val ancillaries = chosen["ancillaries[]"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        val custom = chosen["custom_products_ids[]"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        // The seats reserved for this booking through v1/SeatMap, each at the seat map's price.
        val seats = pendingSeats.remove("${r.arg("p_session_id")}/${c.id}").orEmpty()
            .map { it + ("price" to seatPrice(it["seat_number"].orEmpty().takeWhile { d -> d.isDigit() }.toInt()).toString()) }
        val bags = r.arg("p_baggage_amount")?.split(':')?.sumOf { it.toIntOrNull() ?: 0 } ?: 0
        val extras = (if (r.arg("p_insurance_during") == "1") 1200 * c.people else 0) + (if (r.arg("p_visa__request") == "1") 15000 * c.people else 0) +
            (r.arg("luggage_packing_quantity")?.toIntOrNull() ?: 0) * 2500 + bags * 9000 +
            ancillaries.sumOf { if (it.startsWith("MEAL")) 3500L else 9000L }.toInt() + custom.sumOf { if (it.endsWith("-1")) 790L else 490L }.toInt() +
            seats.sumOf { it["price"]!!.toInt() }
        val fare = fares(c).firstOrNull { it.id == r.arg("fare_family_package_id") }
        val total = (fare?.let { (c.price * it.factor).toInt() / 10 * 10 } ?: c.price) + extras
        val id = UUID.randomUUID().toString()
        val number = "A" + Store.nextId()
        val now = java.time.OffsetDateTime.now()
        orders[id] = mutableMapOf("id" to id, "number" to number, "status" to "booked", "combination" to "${r.arg("p_session_id")}/${c.id}",
            "amount" to total, "total" to total.toString(), "total_currency" to "KZT", "user_id" to user.id, "contact_email" to email,
            "contact_phone" to phone, "contact_name" to "${r.arg("p_surnames")?.split(':')?.first()} ${names.first()}",
            "passengers" to names.indices.map { i -> mapOf("first_name" to names[i], "last_name" to r.arg("p_surnames")?.split(':')?.getOrNull(i).orEmpty(),
                "document" to r.arg("p_document")?.split(':')?.getOrNull(i).orEmpty()) },
            "seats" to seats, "created_at" to now.format(StubData.iso), "expires_at" to now.plusMinutes(40).format(StubData.iso),
            "route" to c.legs.joinToString(",") { "${it.from.iata}-${it.to.iata} ${it.departure.format(local)}" })
        return mapOf("code" to 0, "warnings" to emptyList<String>(), "data" to mapOf("order_id" to id), "error" to null,
            "hasFailback" to false, "referenceNumber" to number, "new_price" to total.toString(), "log_error" to "")
    }

    /** Seats reserved on a leg: "session/combination/leg" -> seat labels ("12C"). */
    val reservedSeats = ConcurrentHashMap<String, MutableSet<String>>()

    /** Seats reserved for a combination and not yet booked: "session/combination" -> each seat's leg, segment, passenger and label. */
    private val pendingSeats = ConcurrentHashMap<String, MutableList<Map<String, String?>>>()

    /** A seat's price by its row: more legroom in the first three rows, the exit rows 10 and 11, the rest. */
    private fun seatPrice(row: Int) = when (row) { in 1..3 -> 6000; 10, 11 -> 4000; else -> 2500 }

    /**
     * The cabin of a combination's leg (itinerary_id) as an Airbus A320 lays it out: 25 rows of
     * A B C, aisle, D E F; the first three rows with more legroom (6000 ₸), the exit rows 10 and 11
     * (4000 ₸), the rest 2500 ₸. A third of the seats are taken (fixed per flight), and so are
     * the seats reserved on the leg.
     */
    private fun seatMap(r: Request): Any {
        val c = combination(r.arg("session_id"), r.arg("saved_id")) ?: return notFound("Сессия поиска истекла")
        val leg = r.arg("itinerary_id")?.toIntOrNull()?.takeIf { it in c.legs.indices } ?: return badRequest("Неизвестный перелёт")
        val f = c.legs[leg]
        val reserved = reservedSeats["${r.arg("session_id")}/${c.id}/$leg"].orEmpty()
        val letters = listOf("A", "B", "C", "D", "E", "F")
        val kinds = listOf("W", "9", "A", "A", "9", "W")
        val columns = letters.zip(kinds).map { (letter, kind) -> mapOf("seatColumn" to letter, "columnCharacteristic" to kind) }
        val rows = (1..25).map { row ->
            val price = seatPrice(row)
            mapOf("row" to row, "rowCharacteristics" to if (row == 10 || row == 11) "E" else "", "rowDetails" to letters.mapIndexed { i, letter ->
                val taken = "$row$letter" in reserved || Math.floorMod("${f.airline.iata}${f.number}${f.departure.toLocalDate()}$row$letter".hashCode(), 3) == 0
                mapOf("seatAvailability" to if (taken) "OCCUPIED" else "AVAILABLE", "seatNumber" to letter, "seatPrice" to price.toString(),
                    "seatCharacteristics" to kinds[i], "seatable" to "true", "seat_existence" to "true")
            })
        }
        return mapOf("combination" to c.id.toString(), "err_status" to 0, "err_dsc" to "", "itinerary_id" to leg.toString(),
            "segment_id" to r.arg("segment_id"), "result" to listOf(mapOf("columns" to columns, "rows" to rows)))
    }

    /** Reserves the seats chosen on each leg (segments[].reservations[].seat_number); a seat already taken fails them all. */
    private fun reserveSeats(r: Request): Any {
        val body = r.json() ?: return badRequest("Нет данных о местах")
        val session = body.get("session_id")?.asString
        val c = combination(session, body.get("saved_id")?.asString) ?: return notFound("Сессия поиска истекла")
        // Each seat with its leg (itinerary_id), segment and passenger, as the request names them.
        val chosen = body.getAsJsonArray("segments")?.map { it.asJsonObject }.orEmpty().flatMap { segment ->
            segment.getAsJsonArray("reservations")?.map { it.asJsonObject }.orEmpty().map { seat -> mapOf("itinerary_id" to segment.get("itinerary_id")?.asString,
                "segment_id" to segment.get("segment_id")?.asString, "passenger_id" to seat.get("passenger_id")?.asString, "seat_number" to seat.get("seat_number").asString) }
        }
        val leg = { seat: Map<String, String?> -> "$session/${c.id}/${seat["itinerary_id"]}" }
        if (chosen.any { it["seat_number"]!! in reservedSeats[leg(it)].orEmpty() }) return error(409, "Место уже занято")
        chosen.forEach { reservedSeats.getOrPut(leg(it)) { ConcurrentHashMap.newKeySet() } += it["seat_number"]!! }
        pendingSeats.getOrPut("$session/${c.id}") { java.util.Collections.synchronizedList(ArrayList()) } += chosen
        return emptyMap<String, Any>()
    }

    /** Subscriptions to a route's price: email -> the routes it follows. */
    val subscriptions = ConcurrentHashMap<String, MutableList<Map<String, String?>>>()

    fun register(routes: Routes) {
        val host = Hosts.MONOLITH

        routes.post(host, "v2/searchNew") { r -> search(r) }
        routes.get(host, "v1/Recommendation") { r -> recommendations(r) }
        routes.get(host, "v1/FlightFareFamilies") { r -> fareFamilies(r) }
        routes.get(host, "v1/GetTarif") { r -> tariff(r) }
        routes.get(host, "v1/CombinationData") { r -> combinationData(r) }
        routes.post(host, "v1/BookPassengerValidation") { r -> validatePassengers(r) }
        routes.get(host, "v2/BookingProducts") { r -> bookingProducts(r) }
        routes.post(host, "v1/book") { r -> book(r) }
        routes.get(host, "v1/SeatMap") { r -> seatMap(r) }
        routes.post(host, "v1/SeatMap") { r -> reserveSeats(r) }
        // The extras chosen: bags of luggage per passenger (':'-joined), at most three each.
        routes.post(host, "v1/BookAdditionalProductsValidation") { r ->
            val c = combination(r.arg("p_session_id"), r.arg("p_db_id")) ?: return@post notFound("Сессия поиска истекла")
            val bags = r.arg("p_baggage_amount")?.split(':')?.filter { it.isNotEmpty() && it != "null" }?.map { it.toIntOrNull() ?: -1 } ?: emptyList()
            if (bags.size > c.people || bags.any { it !in 0..3 })
                mapOf("code" to 2, "data" to "", "warnings" to emptyList<String>(), "error" to mapOf("dsc" to "Не больше трёх мест багажа на пассажира"))
            else mapOf("code" to 0, "data" to "", "warnings" to emptyList<String>(), "error" to null)
        }
        // The youth fare's ages: a youth passenger is 12 to 25, as the stand-in's airlines sell it.
        routes.get(host, "v1/YouthInfo") { r ->
            combination(r.arg("session_id"), r.arg("combination_id")) ?: return@get notFound("Сессия поиска истекла")
            mapOf("age_adt_start" to 12, "age_adt_end" to 25, "age_chd_start" to 2, "age_chd_end" to 12)
        }
        routes.post(host, "v1/SegmentSubscribe") { r ->
            val email = r.arg("email")?.takeIf { it.contains('@') } ?: return@post badRequest("Неверный адрес почты")
            val from = StubData.city(r.arg("city_from").orEmpty()) ?: return@post badRequest("Неизвестный город вылета")
            val to = StubData.city(r.arg("city_to").orEmpty()) ?: return@post badRequest("Неизвестный город прилета")
            subscriptions.getOrPut(email) { mutableListOf() } += mapOf("from" to from.iata, "to" to to.iata,
                "month" to r.arg("flight_month"), "price" to r.arg("price"), "round_trip" to r.arg("is_round_trip"))
            mapOf("code" to 200, "dsc" to "")
        }

        routes.post(host, "v1/searchCalendar") { r ->
            val dates = r.arg("dates")?.split(':')?.map { LocalDate.parse(it) } ?: return@post badRequest("dates are required")
            val cities = r.arg("cities")?.uppercase()?.split(':')?.first() ?: return@post badRequest("cities are required")
            if (cities.length != 6) return@post badRequest("cities are required")
            val from = cities.take(3)
            val to = cities.drop(3)
            val passengers = r.arg("passengers")?.split(':')?.map { it.toIntOrNull() ?: 0 }?.takeIf { it.size >= 3 } ?: listOf(1, 0, 0, 0)
            val business = r.arg("book_class") == "1"
            // A cell is priced as the search prices its offers: the cheapest combination of one airline on every leg.
            fun price(days: List<LocalDate>): Int? = if (days.first().isBefore(LocalDate.now())) null else
                offers(from, to, days, business).flatMap { (_, runs) -> choices(runs) }.minOfOrNull { Combination(0, it, passengers).price }
            val days = (-3L..3L).map { dates[0].plusDays(it) }
            val data = if (dates.size == 1) {
                days.map { day -> mapOf("date" to day.toString(), "price" to (price(listOf(day))?.toString() ?: ""), "dates_all" to null) }
            } else {
                days.map { day ->
                    val back = (-3L..3L).map { dates[1].plusDays(it) }.associate { ret ->
                        ret.toString() to if (ret.isBefore(day)) "" else (price(listOf(day, ret))?.toString() ?: "")
                    }
                    mapOf("date" to day.toString(), "price" to (back.values.filter { it.isNotEmpty() }.minOfOrNull { it.toInt() }?.toString() ?: ""),
                        "dates_all" to back)
                }
            }
            mapOf("code" to 200, "dsc" to "", "data" to data)
        }
    }
}
