// Stand-in backends' own small reference data: a few countries, cities, airports, airlines and
// railway stations, and the schedule from which flights and trains are generated per route and
// date (times, durations from the distance, seats and prices computed, never stored answers).
package stubs.server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

data class StubCountry(val iso: String, val ru: String, val en: String, val kk: String, val phoneCode: String)

data class StubAirport(val iata: String, val ru: String, val en: String, val lat: Double, val lon: Double)

data class StubCity(val iata: String, val ru: String, val en: String, val kk: String, val country: StubCountry,
                    val zone: String, val airports: List<StubAirport>) {
    val lat get() = airports.first().lat
    val lon get() = airports.first().lon
}

data class StubAirline(val iata: String, val ru: String, val en: String)

data class StubStation(val code: String, val ru: String, val en: String, val city: String, val lat: Double, val lon: Double)

/** One generated flight leg: departure and arrival in the airports' own time zones. */
data class StubFlight(val airline: StubAirline, val number: String, val from: StubAirport, val to: StubAirport,
                      val departure: ZonedDateTime, val arrival: ZonedDateTime, val seats: Int, val price: Int) {
    val minutes get() = ChronoUnit.MINUTES.between(departure, arrival).toInt()
}

/** One generated train run between two stations. */
data class StubTrain(val number: String, val from: StubStation, val to: StubStation, val departure: LocalDateTime,
                     val arrival: LocalDateTime, val cars: List<Pair<String, Int>>, val prices: Map<String, Int>) {
    val minutes get() = ChronoUnit.MINUTES.between(departure, arrival).toInt()
}

object StubData {
    val KZ = StubCountry("KZ", "Казахстан", "Kazakhstan", "Қазақстан", "7")
    val RU = StubCountry("RU", "Россия", "Russia", "Ресей", "7")
    val TR = StubCountry("TR", "Турция", "Turkey", "Түркия", "90")
    val AE = StubCountry("AE", "ОАЭ", "UAE", "БАӘ", "971")
    val UZ = StubCountry("UZ", "Узбекистан", "Uzbekistan", "Өзбекстан", "998")

    val cities = listOf(
        StubCity("ALA", "Алматы", "Almaty", "Алматы", KZ, "Asia/Almaty", listOf(StubAirport("ALA", "Алматы", "Almaty", 43.352, 77.040))),
        StubCity("NQZ", "Астана", "Astana", "Астана", KZ, "Asia/Almaty", listOf(StubAirport("NQZ", "Нурсултан Назарбаев", "Nursultan Nazarbayev", 51.022, 71.467))),
        StubCity("CIT", "Шымкент", "Shymkent", "Шымкент", KZ, "Asia/Almaty", listOf(StubAirport("CIT", "Шымкент", "Shymkent", 42.364, 69.479))),
        StubCity("GUW", "Атырау", "Atyrau", "Атырау", KZ, "Asia/Atyrau", listOf(StubAirport("GUW", "Атырау", "Atyrau", 47.122, 51.821))),
        StubCity("MOW", "Москва", "Moscow", "Мәскеу", RU, "Europe/Moscow", listOf(
            StubAirport("SVO", "Шереметьево", "Sheremetyevo", 55.973, 37.415), StubAirport("DME", "Домодедово", "Domodedovo", 55.409, 37.906))),
        StubCity("IST", "Стамбул", "Istanbul", "Стамбул", TR, "Europe/Istanbul", listOf(StubAirport("IST", "Стамбул", "Istanbul", 41.262, 28.742))),
        StubCity("DXB", "Дубай", "Dubai", "Дубай", AE, "Asia/Dubai", listOf(StubAirport("DXB", "Дубай", "Dubai", 25.253, 55.365))),
        StubCity("TAS", "Ташкент", "Tashkent", "Ташкент", UZ, "Asia/Tashkent", listOf(StubAirport("TAS", "Ташкент", "Tashkent", 41.258, 69.281))),
    )

    val airlines = listOf(
        StubAirline("KC", "Эйр Астана", "Air Astana"), StubAirline("DV", "SCAT", "SCAT Airlines"),
        StubAirline("FS", "FlyArystan", "FlyArystan"), StubAirline("SU", "Аэрофлот", "Aeroflot"),
        StubAirline("TK", "Турецкие авиалинии", "Turkish Airlines"),
    )

    val stations = listOf(
        StubStation("2700000", "Алматы 2", "Almaty 2", "ALA", 43.271, 76.940),
        StubStation("2700152", "Астана Нурлы Жол", "Astana Nurly Zhol", "NQZ", 51.114, 71.532),
        StubStation("2700770", "Шымкент", "Shymkent", "CIT", 42.319, 69.596),
        StubStation("2708952", "Караганда", "Karaganda", "KGF", 49.802, 73.088),
        StubStation("2700001", "Алматы 1", "Almaty 1", "ALA", 43.337, 76.951),
        StubStation("2708800", "Атырау", "Atyrau", "GUW", 47.103, 51.912),
    )

    fun city(code: String): StubCity? = cities.firstOrNull { c -> c.iata.equals(code, true) || c.airports.any { it.iata.equals(code, true) } }

    fun cityOfAirport(code: String): StubCity = cities.first { c -> c.airports.any { it.iata.equals(code, true) } }

    fun airport(code: String): StubAirport? = cities.flatMap { it.airports }.firstOrNull { it.iata.equals(code, true) }

    fun station(code: String): StubStation? = stations.firstOrNull { it.code == code }

    /** Cities whose code or name (any language) starts with, or whose name contains, the query. */
    fun searchCities(query: String): List<StubCity> {
        val q = query.trim().lowercase()
        if (q.isEmpty()) return cities
        return cities.filter { c ->
            c.iata.lowercase().startsWith(q) || c.airports.any { it.iata.lowercase() == q } ||
                listOf(c.ru, c.en, c.kk).any { it.lowercase().contains(q) }
        }
    }

    fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math.toRadians(1.0)
        val a = sin((lat2 - lat1) * r / 2).let { it * it } + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).let { it * it }
        return 2 * 6371 * asin(sqrt(a))
    }

    private fun hash(vararg parts: Any): Int = abs(parts.joinToString("|").hashCode())

    /**
     * Price in tenge: by distance, dearer close to the date and on Fridays and Sundays, per
     * passenger and cabin (business 3x).
     */
    fun fare(distanceKm: Double, date: LocalDate, business: Boolean, salt: Int, today: LocalDate = LocalDate.now()): Int {
        val base = 9000 + distanceKm * 22
        val daysAhead = ChronoUnit.DAYS.between(today, date).coerceAtLeast(0)
        val urgency = when {
            daysAhead < 3 -> 1.6
            daysAhead < 14 -> 1.25
            daysAhead < 45 -> 1.0
            else -> 0.9
        }
        val weekday = if (date.dayOfWeek == DayOfWeek.FRIDAY || date.dayOfWeek == DayOfWeek.SUNDAY) 1.15 else 1.0
        val spread = 1.0 + (salt % 7) * 0.04
        val cabin = if (business) 3.0 else 1.0
        return ((base * urgency * weekday * spread * cabin) / 100).roundToInt() * 100
    }

    /**
     * The flights on a route and date: each airline that serves the route (two or three of them)
     * flies one or two times a day, at hours fixed per route, and skips the weekdays its schedule
     * leaves out. Legs between cities with no direct service are not flown.
     */
    fun flights(fromCode: String, toCode: String, date: LocalDate, business: Boolean = false): List<StubFlight> {
        val from = city(fromCode) ?: return emptyList()
        val to = city(toCode) ?: return emptyList()
        if (from == to) return emptyList()
        val distance = km(from.lat, from.lon, to.lat, to.lon)
        val serving = airlines.filter { a ->
            val domestic = from.country == KZ && to.country == KZ
            when (a.iata) {
                "SU" -> from.country == RU || to.country == RU
                "TK" -> from.country == TR || to.country == TR
                "FS" -> hash(a.iata, from.iata, to.iata) % 3 != 0
                else -> domestic || from.country == KZ || to.country == KZ
            }
        }
        val out = ArrayList<StubFlight>()
        for (airline in serving) {
            val runs = 1 + hash(airline.iata, from.iata, to.iata) % 2
            for (run in 0 until runs) {
                if (hash(airline.iata, from.iata, to.iata, run, date.dayOfWeek) % 7 == 0) continue
                val fromAirport = from.airports[hash(airline.iata, run, from.iata) % from.airports.size]
                val toAirport = to.airports[hash(airline.iata, run, to.iata) % to.airports.size]
                val hour = (6 + hash(airline.iata, from.iata, to.iata) % 6 + run * 9) % 24
                val minute = (hash(airline.iata, to.iata, run) % 12) * 5
                val departure = ZonedDateTime.of(date.atTime(hour, minute), ZoneId.of(from.zone))
                val minutes = (distance / 780 * 60 + 35).roundToInt() / 5 * 5
                val arrival = departure.plusMinutes(minutes.toLong()).withZoneSameInstant(ZoneId.of(to.zone))
                val seats = 1 + hash(airline.iata, from.iata, to.iata, date, run) % 9
                val number = (100 + hash(airline.iata, from.iata, to.iata, run) % 900).toString()
                out += StubFlight(airline, number, fromAirport, toAirport, departure, arrival, seats,
                    fare(distance, date, business, hash(airline.iata, run)))
            }
        }
        return out.sortedBy { it.departure }
    }

    /** The cheapest one-way fare (in business or economy) of each day from [start] for [days] days (null where nothing flies). */
    fun lowPrices(fromCode: String, toCode: String, start: LocalDate, days: Int, business: Boolean = false): List<Pair<LocalDate, Int?>> =
        (0 until days).map { start.plusDays(it.toLong()) }.map { d -> d to flights(fromCode, toCode, d, business).minOfOrNull { it.price } }

    /**
     * The trains between two stations on a date: two or three runs a day at hours fixed per route (the
     * first every day, the others not on some weekdays), at 70 km/h, with seats per car type and fares by distance. A class with no seats left (the
     * sleeper, on some runs) stays in the train's classes, sold out.
     */
    fun trains(fromCode: String, toCode: String, date: LocalDate): List<StubTrain> {
        val from = station(fromCode) ?: return emptyList()
        val to = station(toCode) ?: return emptyList()
        if (from.city == to.city) return emptyList()
        val distance = km(from.lat, from.lon, to.lat, to.lon) * 1.25
        val runs = 2 + hash(from.code, to.code) % 2
        return (0 until runs).mapNotNull { run ->
            if (run > 0 && hash(from.code, to.code, run, date.dayOfWeek) % 5 == 0) return@mapNotNull null
            val departure = date.atTime((7 + run * 6 + hash(from.code, to.code) % 5) % 24, (hash(to.code, run) % 6) * 10)
            val arrival = departure.plusMinutes((distance / 70 * 60).roundToInt().toLong())
            // numbered by the pair of stations and the run, so no two trains share a number; the letter tells the direction
            val pair = listOf(from, to).map { stations.indexOf(it) }.sorted()
            val number = "%03d%s".format(1 + (pair[0] * stations.size + pair[1]) * 3 + run, if (from.code < to.code) "Х" else "Ц")
            val cars = listOf("Плацкартный" to 8 + hash(number, date, "p") % 40, "Купе" to 4 + hash(number, date, "k") % 30,
                "Люкс" to hash(number, date, "s") % 12)
            val base = (distance * 9).roundToInt() / 10 * 10
            StubTrain(number, from, to, departure, arrival, cars,
                mapOf("Плацкартный" to base, "Купе" to base * 17 / 10, "Люкс" to base * 3))
        }
    }

    val iso: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
}
