// Stand-in for the monolith's flight endpoints on api.travel-app.example (AviaApi): the nearest-dates
// price grid (v1/searchCalendar) around the searched dates, from StubData's schedule. Parameters as the
// app sends them: dates "2024-05-01[:2024-05-05]", cities "alanqz[:nqzala]", passengers "1:0:0:0".
package stubs.server

import java.time.LocalDate

object AviaRoutes {
    fun register(routes: Routes) {
        val host = Hosts.MONOLITH

        routes.post(host, "v1/searchCalendar") { r ->
            val dates = r.arg("dates")?.split(':')?.map { LocalDate.parse(it) } ?: return@post badRequest("dates are required")
            val cities = r.arg("cities")?.uppercase()?.split(':')?.first() ?: return@post badRequest("cities are required")
            if (cities.length != 6) return@post badRequest("cities are required")
            val from = cities.take(3)
            val to = cities.drop(3)
            val people = r.arg("passengers")?.split(':')?.mapNotNull { it.toIntOrNull() }?.take(4)?.sum()?.coerceAtLeast(1) ?: 1
            val business = r.arg("book_class") == "1"
            fun price(a: String, b: String, day: LocalDate): Int? =
                if (day.isBefore(LocalDate.now())) null else StubData.flights(a, b, day, business).minOfOrNull { it.price }?.times(people)
            val days = (-3L..3L).map { dates[0].plusDays(it) }
            val data = if (dates.size == 1) {
                days.map { day -> mapOf("date" to day.toString(), "price" to (price(from, to, day)?.toString() ?: ""), "dates_all" to null) }
            } else {
                days.map { day ->
                    val there = price(from, to, day)
                    val back = (-3L..3L).map { dates[1].plusDays(it) }.associate { ret ->
                        val p = price(to, from, ret)
                        ret.toString() to if (there == null || p == null || ret.isBefore(day)) "" else (there + p).toString()
                    }
                    mapOf("date" to day.toString(), "price" to (back.values.filter { it.isNotEmpty() }.minOfOrNull { it.toInt() }?.toString() ?: ""),
                        "dates_all" to back)
                }
            }
            mapOf("code" to 200, "dsc" to "", "data" to data)
        }
    }
}
