// Stand-in for the railway platform (api.platform.example/v1/, railways/connection/PlatformService):
// directions between stations, train searches on a date with their trains from StubData's
// schedule, the low-price calendars of a direction and around a search's date, and the station
// search by name or code; on the monolith (RailwaysApi), a train's route on a date and the
// subscriptions to a train's free seats of a car type.
package stubs.server

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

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

        // The route of a train run: its stations with arrival, departure and stay (the stand-in's
        // trains stop only at their ends).
        routes.get(Hosts.MONOLITH, "v1/RailwaysRoute") { r ->
            val number = r.arg("train_number") ?: return@get badRequest("train_number is required")
            val date = LocalDate.parse(r.arg("departure_date") ?: return@get badRequest("departure_date is required"))
            val train = StubData.stations.flatMap { a -> StubData.stations.flatMap { b -> StubData.trains(a.code, b.code, date) } }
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

        // A subscription to free seats: the train (by number, date and stations, or by a journey
        // id of the form the stand-in never issues) must run, and a push token or e-mail must say
        // where to tell; kept while the server runs.
        routes.post(Hosts.MONOLITH, "v1/RailwaysSubscribe") { r ->
            val contact = listOf(r.arg("token"), r.arg("email")).firstOrNull { !it.isNullOrBlank() }
                ?: return@post mapOf("status" to "error", "text" to "Укажите e-mail для уведомления")
            val number = r.arg("train_number")
            val date = r.arg("departure_date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val runs = number != null && date != null &&
                StubData.trains(r.arg("station_from").orEmpty(), r.arg("station_to").orEmpty(), date).any { it.number == number }
            if (!runs) return@post mapOf("status" to "error", "text" to "Поезд не найден")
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
    }

    /** Each day's cheapest seat between the stations, and whether any seat is free. */
    private fun calendar(from: String, to: String, start: LocalDate, days: Int) = mapOf(
        "nearby_searches_status" to "success",
        "train_searches" to (0 until days).map { start.plusDays(it.toLong()) }.map { day ->
            val trains = StubData.trains(from, to, day)
            val prices = trains.flatMap { t -> t.cars.map { t.prices.getValue(it.first) } }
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
        "trip_duration" to "${t.minutes / 60}ч.${t.minutes % 60}м",
        "car_summaries" to t.cars.mapIndexed { i, (name, seats) ->
            val price = t.prices.getValue(name)
            mapOf("variant" to mapOf("id" to i + 1, "name" to name), "free_seats_total_count" to seats,
                "free_side_up_seats_count" to seats / 4, "free_side_down_seats_count" to seats / 4,
                "free_up_seats_count" to seats / 4, "free_down_seats_count" to seats - 3 * (seats / 4),
                "price" to price + price / 20, "vendor_price" to price)
        },
    )
}
