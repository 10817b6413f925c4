// Stand-in for the railway platform (api.platform.example/v1/, railways/connection/PlatformService):
// directions between stations, train searches on a date with their trains from StubData's
// schedule, the low-price calendars of a direction and around a search's date, and the station
// search by name or code; on the monolith (RailwaysApi, ValnevikService), a train's route on a date,
// the subscriptions to a train's free seats of a car type, and the booking side: journeys of a
// route and dates, the cars and free seats of a train's classes (the class's free seats spread over
// its cars, less the seats stored orders hold), the prebooked order with its tickets, its details,
// promo codes, and refunds by SMS code (or by the signed-in customer) that mark its tickets refunded
// and pay back what was paid for them (a promo code's share off).
package stubs.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

object RailRoutes {
    private val directions = ConcurrentHashMap<String, Pair<String, String>>()
    private val searches = ConcurrentHashMap<String, Pair<String, LocalDate>>()
    private val polling = mapOf("intervals" to listOf(200L))

    fun register(routes: Routes) {
        val host = Hosts.RAIL_PLATFORM

        routes.get(host, "v1/stations") { r ->
            val q = r.arg("search_str")?.trim()?.lowercase().orEmpty()
            val found = if (q.isEmpty()) emptyList() else StubData.stations.filter { s ->
                s.code.startsWith(q) || listOf(s.ru, s.en).any { it.lowercase().contains(q) }
            }
            mapOf("count" to found.size, "results" to found.map {
                mapOf("name_full" to it.ru, "code" to it.code, "is_parent" to false,
                    "country" to mapOf("name" to (StubData.city(it.city)?.country ?: StubData.KZ).ru))
            })
        }

        // The route of a train run (by the journey id a search of the stand-in issued, or by number
        // and date): its stations with arrival, departure and stay (the stand-in's trains stop only at their ends).
        routes.get(Hosts.MONOLITH, "v1/RailwaysRoute") { r ->
            val journey = r.arg("journey_id")?.let { journeys[it] ?: return@get mapOf("code" to "404", "data" to null) }
            val number = journey?.train?.number ?: r.arg("train_number") ?: return@get badRequest("train_number is required")
            val date = journey?.date ?: LocalDate.parse(r.arg("departure_date") ?: return@get badRequest("departure_date is required"))
            val train = journey?.train ?: StubData.stations.flatMap { a -> StubData.stations.flatMap { b -> StubData.trains(a.code, b.code, date) } }
                .firstOrNull { it.number == number } ?: return@get mapOf("code" to "404", "data" to null)
            val stops = listOf(
                mapOf("stationCode" to train.from.code, "stationName" to train.from.ru, "stationCountry" to "KZ",
                    "stationDepartureTime" to train.departure.toLocalTime().toString()),
                mapOf("stationCode" to train.to.code, "stationName" to train.to.ru, "stationCountry" to "KZ",
                    "stationArrivalTime" to train.arrival.toLocalTime().toString()),
            )
            val segment = mapOf("trainNumber" to train.number, "departureCode" to train.from.code, "arrivalCode" to train.to.code,
                "route" to mapOf("intermediateStations" to stops.map { mapOf("intermediateStation" to it) }))
            mapOf("code" to "200", "data" to mapOf("journey" to mapOf("journeySegments" to listOf(mapOf("journeySegment" to segment)))))
        }

        // A subscription to free seats: the train (by number, date and stations, or by the journey
        // id a search of the stand-in issued) must run, the class be given by its service type code,
        // and a push token or e-mail must say where to tell; kept while the server runs.
        routes.post(Hosts.MONOLITH, "v1/RailwaysSubscribe") { r ->
            val contact = listOf(r.arg("token"), r.arg("email")).firstOrNull { !it.isNullOrBlank() }
                ?: return@post mapOf("status" to "error", "text" to "Укажите e-mail для уведомления")
            val journey = r.arg("journey_id")?.let { journeys[it] }
            val number = journey?.train?.number ?: r.arg("train_number")
            val date = journey?.date ?: r.arg("departure_date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val runs = journey != null || number != null && date != null &&
                StubData.trains(r.arg("station_from").orEmpty(), r.arg("station_to").orEmpty(), date).any { it.number == number }
            if (!runs) return@post mapOf("status" to "error", "text" to "Поезд не найден")
            if (carTypes.values.none { it.code == r.arg("service_type") }) return@post mapOf("status" to "error", "text" to "Укажите тип вагона")
            val id = Store.nextId().toString()
            Store.table("rail_subscriptions")[id] = mutableMapOf("id" to id, "train_number" to number, "departure_date" to date.toString(),
                "service_type" to r.arg("service_type"), "contact" to contact)
            mapOf("status" to "success", "text" to "Мы сообщим, когда появятся места")
        }

        routes.put(host, "v1/directions") { r ->
            val from = r.arg("station_from")?.takeIf { StubData.station(it) != null } ?: return@put notFound("Станция отправления не найдена")
            val to = r.arg("station_to")?.takeIf { StubData.station(it) != null } ?: return@put notFound("Станция прибытия не найдена")
            val id = directions.entries.firstOrNull { it.value == from to to }?.key
                ?: Store.nextId().toString().also { directions[it] = from to to }
            mapOf("id" to id.toInt(), "_polling" to polling)
        }

        routes.put(host, "v1/train_searches") { r ->
            val direction = r.arg("direction")?.takeIf { directions.containsKey(it) } ?: return@put notFound("Направление не найдено")
            val date = LocalDate.parse(r.arg("departure_date") ?: return@put badRequest("departure_date is required"))
            val id = Store.nextId().toString()
            searches[id] = direction to date
            mapOf("id" to id.toInt(), "_polling" to polling)
        }

        routes.post(host, "v1/train_searches") { r ->
            val from = r.arg("station_from") ?: return@post badRequest("station_from is required")
            val to = r.arg("station_to") ?: return@post badRequest("station_to is required")
            val date = LocalDate.parse(r.arg("departure_date") ?: return@post badRequest("departure_date is required"))
            val fromStation = StubData.station(from) ?: return@post notFound("Станция отправления не найдена")
            val toStation = StubData.station(to) ?: return@post notFound("Станция прибытия не найдена")
            val direction = directions.entries.firstOrNull { it.value == from to to }?.key
                ?: Store.nextId().toString().also { directions[it] = from to to }
            val id = Store.nextId().toString()
            searches[id] = direction to date
            mapOf(
                "status" to "done", "text" to null, "id" to id,
                "direction" to directionJson(fromStation, toStation), "_polling" to polling,
                "departure_date" to date.toString(),
                "train_search_results" to StubData.trains(from, to, date).map { trainJson(it) },
            )
        }

        routes.get(host, "v1/directions/{id}/train_searches") { r ->
            val (from, to) = directions[r.param("id")] ?: return@get notFound("Направление не найдено")
            calendar(from, to, LocalDate.now(), 30)
        }

        routes.get(host, "v1/train_searches/{id}/nearby_searches") { r ->
            val (direction, date) = searches[r.param("id")] ?: return@get notFound("Поиск не найден")
            val (from, to) = directions.getValue(direction)
            val start = maxOf(date.minusDays(3), LocalDate.now())
            calendar(from, to, start, 7)
        }

        routes.post(host, "v1/train_searches/{id}/nearby_searches") { r ->
            if (!searches.containsKey(r.param("id"))) return@post notFound("Поиск не найден")
            mapOf("_polling" to polling)
        }
        routes.put(host, "v1/train_searches/{id}/nearby_searches") { r ->
            if (!searches.containsKey(r.param("id"))) notFound("Поиск не найден") else Reply(204, null)
        }
        routes.put(host, "v1/directions/{id}/train_searches") { r ->
            if (!directions.containsKey(r.param("id"))) notFound("Направление не найдено") else Reply(204, null)
        }
        bookingRoutes(routes)
        refundRoutes(routes)
    }

    /** Each day's cheapest seat between the stations, and whether any seat is free. */
    private fun calendar(from: String, to: String, start: LocalDate, days: Int) = mapOf(
        "nearby_searches_status" to "success",
        "train_searches" to (0 until days).map { start.plusDays(it.toLong()) }.map { day ->
            val trains = StubData.trains(from, to, day)
            val prices = trains.flatMap { t -> t.cars.filter { it.second > 0 }.map { price(t, it.first) } }
            mapOf("departure_date" to day.toString(), "has_free_seats" to prices.isNotEmpty(), "min_price" to prices.minOrNull())
        },
    )

    private fun stationJson(s: StubStation) = mapOf("name_short" to s.ru, "name_full" to s.ru.uppercase(), "code" to s.code)

    private fun directionJson(from: StubStation, to: StubStation) = mapOf("station_from" to stationJson(from), "station_to" to stationJson(to))

    private fun trainJson(t: StubTrain) = mapOf(
        "train" to mapOf("tech_number" to t.number, "public_number" to t.number, "name" to null),
        "direction" to directionJson(t.from, t.to),
        "extra_passenger_data_required" to false,
        "admin_departure_datetime" to t.departure.toString().let { if (it.length == 16) "$it:00" else it },
        "admin_arrival_datetime" to t.arrival.toString().let { if (it.length == 16) "$it:00" else it },
        "trip_duration" to "%d.%02d".format(t.minutes / 60, t.minutes % 60),
        "car_summaries" to t.cars.mapIndexed { i, (name, seats) ->
            mapOf("variant" to mapOf("id" to i + 1, "name" to name), "free_seats_total_count" to seats,
                "free_side_up_seats_count" to seats / 4, "free_side_down_seats_count" to seats / 4,
                "free_up_seats_count" to seats / 4, "free_down_seats_count" to seats - 3 * (seats / 4),
                "price" to price(t, name), "vendor_price" to t.prices.getValue(name))
        },
    )

    // ---- The monolith's booking side ----

    /** A train's run on a date, as the journeys, fare offers and orders name it. */
    private data class Run(val train: StubTrain, val date: LocalDate)

    /**
     * Each class's cars: WagonCreator's seat map, seats per car, service class, the first car's number,
     * and the service type code that a subscription names it by.
     */
    private class CarType(val seatMap: String, val seats: Int, val serviceClass: String, val firstCar: Int, val amenities: List<String>, val code: String)

    private val carTypes = mapOf(
        "Плацкартный" to CarType("Common_couchette", 54, "3П", 1, listOf("Постельное бельё"), "3"),
        "Купе" to CarType("KZ_coupeKZ", 36, "2К", 7, listOf("Постельное бельё", "Кондиционер"), "4"),
        "Люкс" to CarType("Common_luxHorizontal", 18, "1Л", 12, listOf("Постельное бельё", "Кондиционер", "Питание"), "6"),
    )

    private val childDocuments = listOf("BC" to "Свидетельство о рождении", "PSKZ" to "Паспорт РК")

    /**
     * The adult list is every document the booking accepts: the app offers it in the document chooser
     * to children too and takes a child's default (the birth certificate) from it.
     */
    private val adultDocuments = listOf("IDKZ" to "Удостоверение личности РК", "PSKZ" to "Паспорт РК",
        "PSRU" to "Паспорт гражданина РФ", "FPRU" to "Заграничный паспорт РФ") + childDocuments.take(1)

    /** Promo codes and their discount in percent of the order. */
    private val promocodes = mapOf("POEZD10" to 10, "VESNA5" to 5)

    /** The journeys the searches handed out, the fare-offer searches (places_result_id) and the fare offers, by id. */
    private val journeys = ConcurrentHashMap<String, Run>()
    private val placeSearches = ConcurrentHashMap<String, Run>()
    private val fareOffers = ConcurrentHashMap<String, Pair<Run, String>>()

    private val orders get() = Store.table("rail_orders")
    private val refunds get() = Store.table("rail_refunds")

    private fun day(text: String?): LocalDate? = text?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

    /** The run of a train by number on a date, between the given stations or any. */
    private fun runOf(number: String?, date: LocalDate?, from: String? = null, to: String? = null): Run? {
        if (number == null || date == null) return null
        val pairs = if (from != null && to != null) listOf(from to to)
        else StubData.stations.flatMap { a -> StubData.stations.map { a.code to it.code } }
        return pairs.asSequence().flatMap { (a, b) -> StubData.trains(a, b, date).asSequence() }
            .firstOrNull { it.number == number }?.let { Run(it, date) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun products(order: Map<String, Any?>) = order["products"] as List<MutableMap<String, Any?>>

    /** Car and seat of every ticket that stored orders hold on the run (refunded ones are free again). */
    private fun taken(run: Run): Set<Pair<Int, Int>> = orders.values.flatMap { products(it) }
        .filter { it["number"] == run.train.number && it["date"] == run.date.toString() && it["refunded"] != true }
        .map { it["car"] as Int to it["seat"] as Int }.toSet()

    /** A class's cars on the run with their free seats: the class's free seats spread over cars of half load, less those taken. */
    private fun cars(run: Run, name: String): List<Pair<Int, List<Int>>> {
        val type = carTypes[name] ?: return emptyList()
        var left = run.train.cars.firstOrNull { it.first == name }?.second ?: 0
        val taken = taken(run)
        val out = ArrayList<Pair<Int, List<Int>>>()
        var car = type.firstCar
        while (left > 0) {
            val count = minOf(left, type.seats / 2)
            val seats = (1..type.seats).sortedBy { abs("${run.train.number}|${run.date}|$car|$it".hashCode()) }.take(count).sorted()
            out += car to seats.filter { (car to it) !in taken }
            left -= count
            car++
        }
        return out.filter { it.second.isNotEmpty() }
    }

    /** A seat's price in a class: the fare and the 5% markup. */
    private fun price(t: StubTrain, name: String) = t.prices.getValue(name).let { it + it / 20 }

    /** Lower, upper, lower side and upper side counts of free seats (odd seats lower; a couchette's 37-54 at the side). */
    private fun carJson(type: CarType, number: Int, seats: List<Int>): Map<String, Any?> {
        val side = { s: Int -> type.seats == 54 && s > 36 }
        val lower = { s: Int -> type.seats == 18 || s % 2 == 1 }
        return mapOf("carNumber" to "%02d".format(number), "carOwner" to "АО «Пассажирские перевозки»", "seatMap" to type.seatMap,
            "allAvailableSeats" to seats.map { mapOf("placeNumber" to it.toString()) },
            "lowerSleeper" to seats.count { !side(it) && lower(it) }.toString(), "upperSleeper" to seats.count { !side(it) && !lower(it) }.toString(),
            "lowerSideSleeper" to seats.count { side(it) && lower(it) }.toString(), "upperSideSleeper" to seats.count { side(it) && !lower(it) }.toString(),
            "availableFemaleCoupes" to "", "availableMaleCoupes" to "", "availableMixedCoupes" to "", "availableWholeCoupes" to "", "seaters" to "0")
    }

    private fun documentsJson(list: List<Pair<String, String>>) = mapOf("values" to list.map { (code, name) -> mapOf("value" to mapOf("code" to code, "name" to name)) })

    /** A class's fare offer on the run (none where all its seats are taken). */
    private fun fareOfferJson(run: Run, name: String): Map<String, Any?>? {
        val type = carTypes[name] ?: return null
        val cars = cars(run, name).takeIf { it.isNotEmpty() } ?: return null
        val fare = run.train.prices.getValue(name)
        val id = Store.nextId().toString().also { fareOffers[it] = run to name }
        return mapOf("fareOfferId" to id, "fareName" to name, "serviceClass" to type.serviceClass, "serviceType" to name,
            "currency" to "KZT", "fareOfferType" to "Regular", "isEstimated" to "0", "placeType" to "",
            "netFare" to fare.toString(), "markup" to (fare / 20).toString(), "resellerMarkup" to "0",
            "totalFarePlaces" to cars.sumOf { it.second.size }, "amenities" to type.amenities.map { mapOf("amenity" to it) },
            "ticketOptions" to listOf(mapOf("ticketOption" to "ETICKET")),
            "paxDataRequired" to mapOf("salutation" to false, "birthDate" to true, "residence" to true, "birthDateForChildren" to true),
            "possibleBookingRequests" to mapOf("adultDocumentTypes" to documentsJson(adultDocuments), "childDocumentTypes" to documentsJson(childDocuments)),
            "cars" to cars.map { (number, seats) -> mapOf("car" to carJson(type, number, seats)) })
    }

    private fun duration(t: StubTrain) = "%02d:%02d:00".format(t.minutes / 60, t.minutes % 60)

    private fun segmentJson(run: Run, id: String?) = run.train.let { t ->
        mapOf("journeySegmentId" to id, "trainNumber" to t.number, "duration" to duration(t), "transportType" to "train",
            "departureCode" to t.from.code, "departureName" to t.from.ru, "departureCountry" to "KZ",
            "departureDate" to t.departure.toLocalDate().toString(), "departureTime" to t.departure.toLocalTime().toString(),
            "arrivalCode" to t.to.code, "arrivalName" to t.to.ru, "arrivalCountry" to "KZ",
            "arrivalDate" to t.arrival.toLocalDate().toString(), "arrivalTime" to t.arrival.toLocalTime().toString())
    }

    /** A train of the search as a journey, with each class's price and free seats. */
    private fun journeyJson(run: Run): Map<String, Any?> {
        val t = run.train
        val id = Store.nextId().toString().also { journeys[it] = run }
        val segment = segmentJson(run, id)
        val info = segment.filterKeys { it.startsWith("departure") || it.startsWith("arrival") || it == "duration" } + mapOf(
            "currency" to "KZT", "faresAvailable" to t.cars.count { it.second > 0 }.toString(), "fareOfferType" to "Regular",
            "vehicleDepartureName" to t.from.ru, "vehicleArrivalName" to t.to.ru,
            "categories" to t.cars.map { (name, seats) ->
                val fare = t.prices.getValue(name)
                mapOf("category" to mapOf("name" to name, "currency" to "KZT", "freeSeats" to seats.toString(),
                    "netFare" to fare.toString(), "markup" to (fare / 20).toString(), "resellerMarkup" to "0"))
            })
        return mapOf("journey" to mapOf("journeyId" to id, "journeyInfo" to info, "journeySegments" to listOf(mapOf("journeySegment" to segment))))
    }

    /**
     * Puts a handler in front of the route another part registered for the same call on the
     * monolith: it answers for rail orders and refunds and hands every other request on.
     */
    private fun before(routes: Routes, method: String, path: String, handler: (Request) -> Any?) {
        val i = routes.routes.indexOfFirst { it.method == method && it.host == Hosts.MONOLITH && it.pattern.joinToString("/") == path }
        val next = routes.routes.getOrNull(i)?.handler
        val route = Route(method, Hosts.MONOLITH, path.split('/')) { r -> handler(r) ?: next?.invoke(r) ?: notFound("Заказ не найден") }
        if (i >= 0) routes.routes[i] = route else routes.routes += route
    }

    private fun bookingRoutes(routes: Routes) {
        val host = Hosts.MONOLITH

        // cities: the two stations' codes one after the other; dates: there, and back after a colon.
        routes.post(host, "v1/RailwaysSearch") { r ->
            val cities = r.arg("cities")?.takeIf { it.length == 14 } ?: return@post mapOf("code" to "1", "dsc" to "Укажите станции отправления и прибытия")
            val (from, to) = cities.take(7) to cities.drop(7)
            val dates = r.arg("dates").orEmpty().split(':').map { day(it) ?: return@post mapOf("code" to "1", "dsc" to "Неверная дата поездки") }
            val there = StubData.trains(from, to, dates[0]).map { journeyJson(Run(it, dates[0])) }
            val back = dates.getOrNull(1)?.let { d -> StubData.trains(to, from, d).map { journeyJson(Run(it, d)) } }
            mapOf("code" to "0", "dsc" to null, "data" to mapOf("journeys" to there, "roundtripJourneys" to back,
                "roundtripOriginDestination" to back?.let { mapOf("originCode" to to, "originName" to StubData.station(to)?.ru,
                    "destinationCode" to from, "destinationName" to StubData.station(from)?.ru,
                    "originDate" to dates[1].format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))) }))
        }

        // By a search's journey (journey_id) or by the train, its stations and departure (the new search's body).
        routes.post(host, "v1/RailwaysFareOfferSearch") { r ->
            val journeyId = r.arg("journey_id")
            val run = if (journeyId != null) journeys[journeyId]
                else runOf(r.arg("train_num"), day(r.arg("admin_departure_datetime")), r.arg("station_from"), r.arg("station_to"))
            run ?: return@post notFound("Поезд не найден, повторите поиск")
            val placesId = Store.nextId().toString().also { placeSearches[it] = run }
            val offers = run.train.cars.mapNotNull { (name, _) -> fareOfferJson(run, name) }
            mapOf("data" to mapOf("journeys" to listOf(mapOf("places_result_id" to placesId.toInt(),
                "journey" to mapOf("journeyId" to (journeyId ?: placesId), "fareOffers" to offers.map { mapOf("fareOffer" to it) })))))
        }

        routes.post(host, "v1/RailwaysPreBook") { r -> prebook(r) }

        routes.post(host, "v1/RailwaysFcmDevice") { r ->
            val token = r.arg("token") ?: return@post badRequest("token is required")
            Store.devices.getOrPut(r.arg("phone").orEmpty().filter { it.isDigit() }) { mutableSetOf() } += token
            mapOf("status" to "success")
        }

        routes.get(host, "v3/customerOrder") { r -> order(r.arg("order_id"))?.let { detailJson(it) } ?: notFound("Заказ не найден") }
        before(routes, "GET", "v1/customerOrder") { r -> order(r.arg("order_id"))?.let { detailJson(it) } }

        // A promo code takes its percent off the order's sum (a rail order's tickets, a flight order's amount), once per order.
        routes.post(host, "v1/UsePromocode") { r ->
            val order = anyOrder(r.arg("p_order_id")) ?: return@post mapOf("code" to 1, "dsc" to "Заказ не найден")
            val percent = promocodes[r.arg("promocode")?.trim()?.uppercase()] ?: return@post mapOf("code" to 1, "dsc" to "Промокод не найден")
            if (order["promocode"] != null) return@post mapOf("code" to 1, "dsc" to "К заказу уже применён промокод")
            val amount = (order["amount"] as? Int ?: sum(order)) * percent / 100
            order["promocode"] = r.arg("promocode")!!.trim().uppercase()
            order["discount"] = amount
            r.arg("p_user_id")?.let { user -> Store.table("promocodes")[Store.nextId().toString()] = mutableMapOf("user_id" to user,
                "promocode" to order["promocode"], "amount" to amount, "timestamp" to Store.now()) }
            mapOf("code" to 0, "result" to 1, "amount" to amount.toString(), "dsc" to "Промокод применён")
        }
        routes.post(host, "v1/VoidPromocode") { r ->
            val order = anyOrder(r.arg("p_order_id")) ?: return@post mapOf("code" to 1, "dsc" to "Заказ не найден")
            if (order["promocode"] == null) return@post mapOf("code" to 1, "dsc" to "К заказу не применён промокод")
            order["promocode"] = null
            order["discount"] = 0
            mapOf("code" to 0, "result" to 1, "amount" to "0", "dsc" to "Промокод отменён")
        }
    }

    private fun order(id: String?) = id?.let { orders[it.trim('"')] }

    /** A rail order, else the platform's or a first-generation flight order by its id, number or the number's digits. */
    private fun anyOrder(id: String?) = order(id) ?: id?.trim('"')?.let { key ->
        listOf("orders", "avia_orders").firstNotNullOfOrNull { table -> Store.table(table).values.firstOrNull { o ->
            o["id"] == key || o["number"] == key || o["number"].toString().filter { it.isDigit() } == key } }
    }

    /** The tickets' sum, less a promo code's discount. */
    private fun sum(order: Map<String, Any?>) = products(order).sumOf { it["price"] as Int } - (order["discount"] as? Int ?: 0)

    private fun split(text: String?) = text?.split(':').orEmpty()

    /**
     * The prebooking: the fare offer (or the new search's places and class), car and seats of each
     * leg, one seat per passenger, each seat still free; the order holds the seats 15 minutes.
     */
    private fun prebook(r: Request): Any {
        // PrebookDeserializer reads dsc and data only where given (a null in either fails).
        fun fail(text: String) = mapOf("code" to "1", "dsc" to text)
        val first = r.arg("fare_offer_id")?.let { fareOffers[it] }
            ?: r.arg("places_result_id")?.let { placeSearches[it] }?.let { it to r.arg("service_type").orEmpty() }
            ?: return fail("Предложение устарело, повторите поиск")
        val back = r.arg("roundtrip_fare_offer_id")?.let { fareOffers[it] ?: return fail("Предложение устарело, повторите поиск") }
        if (r.arg("p_agreement") in listOf(null, "0")) return fail("Примите условия оферты")
        val names = split(r.arg("p_names"))
        val surnames = split(r.arg("p_surnames"))
        if (names.isEmpty() || names.size != surnames.size || (names + surnames).any { it.isBlank() }) return fail("Укажите имя и фамилию каждого пассажира")
        val documents = split(r.arg("p_document_number"))
        if (documents.size != names.size || documents.any { it.isBlank() }) return fail("Укажите номер документа каждого пассажира")
        val legs = listOfNotNull(Triple(first, r.arg("car_number"), r.arg("seats")), back?.let { Triple(it, r.arg("roundtrip_car_number"), r.arg("roundtrip_seats")) })
        for ((offer, carText, seatsText) in legs) {
            val car = carText?.toIntOrNull() ?: return fail("Укажите вагон")
            val seats = split(seatsText).mapNotNull { it.toIntOrNull() }
            if (seats.size != names.size) return fail("Число мест не совпадает с числом пассажиров")
            val free = cars(offer.first, offer.second).firstOrNull { it.first == car }?.second.orEmpty()
            seats.firstOrNull { it !in free }?.let { return fail("Место $it в вагоне $car уже занято") }
        }
        val phone = (r.arg("p_phone_code").orEmpty() + r.arg("p_phone").orEmpty()).filter { it.isDigit() }
        val id = Store.nextId().toString()
        val now = Store.now()
        val products = legs.flatMapIndexed { leg, (offer, car, seats) ->
            split(seats).mapIndexed { i, seat ->
                val t = offer.first.train
                mutableMapOf<String, Any?>("id" to Store.nextId(), "leg" to leg, "number" to t.number, "date" to offer.first.date.toString(),
                    "from" to t.from.code, "to" to t.to.code, "class" to offer.second, "car" to car!!.toInt(), "seat" to seat.toInt(),
                    "price" to price(offer.first.train, offer.second), "refunded" to false,
                    "passenger" to listOf("p_names", "p_surnames", "p_patronymic", "p_document_types", "p_document_number",
                        "p_birth_dates", "p_gender", "p_countries", "p_passenger_types").associateWith { split(r.arg(it)).getOrNull(i) })
            }
        }
        orders[id] = mutableMapOf("id" to id, "customer_id" to (if (phone.isEmpty()) null else Store.userByPhone(phone).id),
            "phone" to phone, "email" to r.arg("p_email"), "created" to now, "expire" to now + 15 * 60,
            "fare_offers" to legs.map { (offer, _, _) -> offer }, "products" to products, "discount" to 0, "promocode" to null)
        return mapOf("code" to "0", "data" to mapOf("order_id" to id, "code" to "0"))
    }

    /** A ticket's run, as the order stored it. */
    private fun runOf(p: Map<String, Any?>): Run = runOf(p["number"] as String, day(p["date"] as String), p["from"] as String, p["to"] as String)!!

    @Suppress("UNCHECKED_CAST")
    private fun productJson(order: Map<String, Any?>, p: Map<String, Any?>): Map<String, Any?> {
        val pax = p["passenger"] as Map<String, String?>
        val legs = products(order).groupBy { it["leg"] }.mapValues { (_, list) -> list.first() }
        val fare = { leg: Map<String, Any?> ->
            val f = runOf(leg).train.prices.getValue(leg["class"] as String)
            mapOf("currency" to "KZT", "fareName" to leg["class"], "serviceClass" to carTypes[leg["class"]]?.serviceClass,
                "serviceType" to leg["class"], "netFare" to f.toString(), "markup" to (f / 20).toString(),
                "ticketOption" to "ETICKET", "ticketType" to "ETICKET", "totalFarePlaces" to 1)
        }
        val fareInfo = mutableMapOf<String, Any?>("fareInfo" to fare(legs.getValue(0)), "journeySegment" to segmentJson(runOf(legs.getValue(0)), null))
        legs[1]?.let { fareInfo += mapOf("roundtrip_fareInfo" to fare(it), "roundtrip_journeySegment" to segmentJson(runOf(it), null)) }
        val ticket = mapOf("first_name" to pax["p_names"], "surname" to pax["p_surnames"], "patronymic" to pax["p_patronymic"],
            "birth_date" to pax["p_birth_dates"], "document_type" to pax["p_document_types"], "document_number" to pax["p_document_number"],
            "residence" to pax["p_countries"], "salutation" to pax["p_gender"], "tariff_code" to pax["p_passenger_types"],
            "car_number" to "%02d".format(p["car"]), "place_number" to p["seat"].toString(), "service_class" to carTypes[p["class"]]?.serviceClass,
            "service_type" to p["class"], "net_fare" to p["price"].toString(), "markup" to "0", "reseller_markup" to "0",
            "ticket_supplier_id" to "7%011d".format(p["id"] as Long))
        val run = runOf(p)
        val book = mapOf("id" to order["id"], "rail_booking_id" to order["id"], "customer_id" to order["customer_id"], "status" to "booked",
            "ticket_type" to "ETICKET", "user_email" to order["email"], "user_phone" to order["phone"],
            "user_name" to pax["p_names"], "user_surname" to pax["p_surnames"], "is_roundtrip" to p["leg"].toString(),
            "create_date_time" to order["created"].toString(), "confirm_limit" to order["expire"].toString())
        val refunded = p["refunded"] == true
        return mapOf("id" to p["id"], "product_id" to p["id"], "product_name" to "railways", "price" to p["price"], "status" to 0,
            "is_refundable" to if (refunded) 0 else 1, "is_refunded" to if (refunded) 1 else 0,
            "passengers_name" to "${pax["p_surnames"]} ${pax["p_names"]}",
            "product_info" to mapOf("book" to book, "fare_info" to fareInfo, "tickets" to listOf(ticket),
                "departure_date" to run.train.departure.toString(), "arrival_date" to run.train.arrival.toString()))
    }

    /** The order as the monolith's order details give it (OrderDetailResponse). */
    private fun detailJson(order: Map<String, Any?>): Map<String, Any?> {
        val list = products(order).map { productJson(order, it) }
        val expire = order["expire"] as Long
        val sum = sum(order)
        // Order.REFUNDED_FULLY (10) once every ticket is refunded, REFUNDED_PARTIALLY (11) while some are; unpaid (0) else.
        val refunded = products(order).count { it["refunded"] == true }
        val payStatus = when (refunded) { 0 -> 0; products(order).size -> 10; else -> 11 }
        val json = mapOf("id" to (order["id"] as String).toInt(), "customer_id" to order["customer_id"], "phone" to order["phone"],
            "email" to order["email"], "products" to list, "order_price" to sum, "order_sum" to sum, "expire_date" to expire,
            "expire_in" to (expire - Store.now()).coerceAtLeast(0), "date_created" to order["created"], "d_dsc" to "Забронирован",
            "isExpired" to (expire < Store.now()), "pay_status" to payStatus, "notes" to emptyList<Any>(), "is_credit_payment_supported" to false)
        return mapOf("order" to json, "order_details" to list, "productMap" to emptyMap<String, Any>(),
            "availableRefundTickets" to list.filter { it["is_refunded"] == 0 }, "orderTickets" to emptyList<Any>(),
            "roundtripOrderTickets" to emptyList<Any>(), "pay_status" to payStatus, "isRailways" to true,
            "refunds" to refunds.values.filter { it["order_id"] == order["id"] }.sortedBy { it["created"] as Long }.map { refundJson(it) })
    }

    // ---- Refunds of rail orders ----

    private val REFUND_STATUS = mapOf(0 to "новый", 6 to "возвращён")

    /**
     * What was paid for a ticket: its price less its share of the promo code's discount (shares by
     * price, rounded so that the order's tickets together come to the order's sum).
     */
    private fun paid(order: Map<String, Any?>, p: Map<String, Any?>): Int {
        val tickets = products(order)
        val prices = tickets.sumOf { it["price"] as Int }
        val discount = order["discount"] as? Int ?: 0
        val before = tickets.takeWhile { it["id"] != p["id"] }.sumOf { it["price"] as Int }
        val share = { upTo: Int -> if (prices == 0) 0 else (discount.toLong() * upTo / prices).toInt() }
        return p["price"] as Int - (share(before + p["price"] as Int) - share(before))
    }

    /** A ticket's refund: the service fee and the carrier's fee (by the time left to departure) off what was paid for it. */
    private fun refundTicketJson(order: Map<String, Any?>, p: Map<String, Any?>): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val pax = p["passenger"] as Map<String, String?>
        val run = runOf(p)
        val total = paid(order, p)
        val (fee, carrierFee) = CabinetRoutes.deductions(total, run.train.departure.atZone(ZoneId.of("Asia/Almaty")).toOffsetDateTime())
        return mapOf("order_detail_id" to p["id"].toString(), "full_name" to "${pax["p_surnames"]} ${pax["p_names"]}",
            "ticket_number" to "7%011d".format(p["id"] as Long), "total_amount" to total, "valnevik_commission" to fee, "ktj_fee" to carrierFee,
            "total_refund_amount" to total - fee - carrierFee, "is_roundtrip_direction" to p["leg"],
            "departure_date_time" to run.train.departure.toString().replace('T', ' ').let { if (it.length == 16) "$it:00" else it })
    }

    private fun refundJson(refund: Map<String, Any?>): Map<String, Any?> {
        val status = refund["status"] as Int
        val details = refund["details"] as List<*>
        return mapOf("code" to 200, "status" to status, "refund_id" to (refund["id"] as String).toInt(),
            "refund_details" to details.map { mapOf("id" to it, "refund_id" to refund["id"], "order_detail_id" to it,
                "order_id" to refund["order_id"], "status" to status.toString(), "last_date" to refund["created"].toString()) },
            "refund_history" to refund["history"],
            "refund_info" to mapOf("status" to status, "status_txt" to REFUND_STATUS[status], "created_date" to refund["created"],
                "expire_date" to refund["created"], "commission" to refund["commission"], "penalty" to refund["penalty"], "refund_sum" to refund["sum"]))
    }

    private fun refundError(text: String) = mapOf("status" to "error", "error_msg" to text)

    private fun refundable(order: Map<String, Any?>) = products(order).filter { it["refunded"] != true }

    private fun refundRoutes(routes: Routes) {
        val host = Hosts.MONOLITH

        // The refund by order number: an SMS code goes to the order's phone (the stand-in's code is its last four digits).
        routes.post(host, "v1/RailwaysRefundsInit") { r ->
            val order = order(r.arg("order_id")) ?: return@post refundError("Заказ не найден")
            if (refundable(order).isEmpty()) return@post refundError("В заказе нет билетов для возврата")
            order["sms_code"] = (order["phone"] as String).takeLast(4)
            mapOf("status" to "success", "error_msg" to null)
        }

        // The order's refundable tickets, for the SMS code sent or for the customer who booked it.
        routes.post(host, "v1/RailwaysRefundsAuth") { r ->
            val order = order(r.arg("order_id")) ?: return@post refundError("Заказ не найден")
            val code = r.arg("code")
            when {
                code != null && (order["sms_code"] == null || code != order["sms_code"]) -> return@post refundError("Неверный код из SMS")
                code == null && r.arg("customer_id") != order["customer_id"] -> return@post refundError("Заказ оформлен другим пользователем")
            }
            val tickets = refundable(order)
            if (tickets.isEmpty()) return@post refundError("В заказе нет билетов для возврата")
            val first = runOf(products(order).first()).train
            mapOf("status" to "success", "error_msg" to "", "order_id" to order["id"], "departure_name" to first.from.ru,
                "arrival_name" to first.to.ru, "tickets" to tickets.map { refundTicketJson(order, it) })
        }

        // The chosen tickets are refunded (their seats free again); the refund is answered as started and its status polled.
        routes.post(host, "v1/RailwaysRefundsConfirm") { r ->
            val order = order(r.arg("order_id")) ?: return@post refundError("Заказ не найден")
            val ids = split(r.arg("order_details")).filter { it.isNotBlank() }
            val tickets = ids.map { id -> refundable(order).firstOrNull { it["id"].toString() == id } ?: return@post refundError("Билет $id не найден или уже возвращён") }
            if (tickets.isEmpty()) return@post refundError("Выберите билеты для возврата")
            val sums = tickets.map { refundTicketJson(order, it) }
            tickets.forEach { it["refunded"] = true }
            val id = Store.nextId().toString()
            refunds[id] = mutableMapOf("id" to id, "order_id" to order["id"], "status" to 6, "details" to ids, "created" to Store.now(),
                "history" to emptyList<Any>(), "commission" to sums.sumOf { it["valnevik_commission"] as Int },
                "penalty" to sums.sumOf { it["ktj_fee"] as Int }, "sum" to sums.sumOf { it["total_refund_amount"] as Int })
            mapOf("status" to if (r.arg("async") == "1") "processing" else "success", "error_msg" to null, "refund_id" to id)
        }

        before(routes, "GET", "v1/RefundOrder") { r -> refunds[r.arg("refund_id").orEmpty()]?.let { mapOf("action" to refundJson(it), "error_msg" to "") } }

        // The earlier refund form: a request for the chosen tickets, with the customer's message, that the desk takes up.
        before(routes, "POST", "v1/RefundOrder") { r ->
            val order = order(r.arg("order_id")) ?: return@before null
            val ids = split(r.arg("order_details")).filter { id -> refundable(order).any { it["id"].toString() == id } }
            if (ids.isEmpty()) return@before mapOf("code" to 1, "id" to 0, "error" to "Выберите билеты для возврата")
            val id = Store.nextId().toString()
            refunds[id] = mutableMapOf("id" to id, "order_id" to order["id"], "status" to 0, "details" to ids, "created" to Store.now(),
                "history" to listOfNotNull(r.arg("message")?.takeIf { it.isNotBlank() }?.let { mapOf("id" to Store.nextId().toString(),
                    "refund_id" to id, "customer" to r.arg("customer_id"), "admin" to "", "message" to it, "last_date" to Store.now()) }),
                "commission" to 0, "penalty" to 0, "sum" to 0)
            mapOf("code" to 0, "id" to id.toInt(), "error" to null)
        }
    }
}
