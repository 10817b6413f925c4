/*
 * Turns the server's NearestDatesResponse into the app's one-way list and two-way grid of
 * NearestDate cells. Prices stay as strings, while missing, empty or zero prices become
 * NearestDate.Empty. Each Price also gets a flag that is true when its amount equals the lowest
 * nonzero price in the whole response. Dates are parsed with NEAREST_DATE_FORMAT, and grid column
 * headers come from the keys of the first row that has dates_all.
 */
package valnevik.com.avia.model.search

import valnevik.com.avia.model.search.response.NearestDatesResponse
import valnevik.com.util.prefilledArrayList
import com.galnemex.extensionkit.toDate
import kotlin.math.max
import kotlin.math.min

/*
* Значение NEAREST_DATE_FORMAT используется для парсинга данных,
* полученных от сервера, из строки в Date.
* */
const val NEAREST_DATE_FORMAT = "yyyy-MM-dd"

/*
* Функция преобразования данных NearestDatesResponse в OneWayNearestDatesData.
* Используется для преобразования данных, полученных от сервера, в данные,
* формат которых пригоден для использования в приложении.
 */
val oneWayNearestDatesMapper: (NearestDatesResponse) -> OneWayNearestDatesData = {
    val minPriceAmount = it.data.filter { item ->
        item.price.isNullOrEmpty().not() && item.price!!.toInt() != 0
    }.minByOrNull {
        // Empty and zero prices are filtered out first, so they never win. For example, "", "0",
        // "500" and "300" give 300. If nothing remains, the result is 0, which no Price can equal
        // because zero prices become Empty.
        it.price!!.toInt()
    }?.price?.toInt() ?: 0
    OneWayNearestDatesData(
        ArrayList(
            it.data.map { item ->
                if (item.price.isNullOrEmpty()) {
                    // Null or empty price gives Empty; toInt throws NumberFormatException on
                    // non-numeric text.
                    NearestDate.Empty
                } else {
                    val price = item.price!!
                    if (price.toInt() == 0) {
                        NearestDate.Empty
                    } else {
                        // The second date is null in the one-way case. The flag is true for every
                        // item that ties the minimum.
                        NearestDate.Price(
                            item.date.toDate(NEAREST_DATE_FORMAT),
                            null,
                            price,
                            price.toInt() == minPriceAmount
                        )
                    }
                }
            },
        ),
    )
}

/*
* Функция преобразования данных NearestDatesResponse в TwoWayNearestDatesData.
* Используется для преобразования данных, полученных от сервера, в данные,
* формат которых пригоден для использования в приложении.
 */
val twoWayNearestDatesMapper: (NearestDatesResponse) -> TwoWayNearestDatesData = { it ->
    var columnCount = 0
    var minPrice = Int.MAX_VALUE
    it.data.forEach { item ->
        val maxPrice = item.dates_all?.values?.filter { it.isNotEmpty() && it.toInt() != 0 }
            ?.map { it.toInt() }?.minOrNull() ?: Int.MAX_VALUE
        // columnCount is the largest dates_all size across rows and sizes the placeholder rows
        // below; maxPrice holds the row's lowest nonzero price.
        columnCount = max(columnCount, item.dates_all?.size ?: columnCount)
        // Example: a row with "0", "700" and "" gives 700, and a row with "400" gives 400, so
        // minPrice is 400. It stays Int.MAX_VALUE if no nonzero price exists.
        minPrice = min(minPrice, maxPrice)
    }
    TwoWayNearestDatesData(
        ArrayList(
            it.data.map { it.date.toDate(NEAREST_DATE_FORMAT) }
        ),
        ArrayList(
            it.data.firstOrNull { row -> row.dates_all != null }?.dates_all.orEmpty().map { it.key.toDate(NEAREST_DATE_FORMAT) },
        ),
        ArrayList(
            it.data.map { item ->
                if (item.dates_all == null) {
                    // A row without dates_all becomes columnCount Empty cells, so it matches the
                    // widest row.
                    prefilledArrayList<NearestDate>(columnCount, NearestDate.Empty)
                } else {
                    ArrayList(
                        item.dates_all!!.map {
                            // Cells follow the iteration order of dates_all; an empty string and
                            // "0" both yield Empty.
                            if (it.value.isNotEmpty()) {
                                if (it.value.toInt() == 0) {
                                    NearestDate.Empty
                                } else {
                                    // The departure date comes from the row and the return date
                                    // from the key; the cell is flagged when it equals the
                                    // grid-wide minimum.
                                    NearestDate.Price(
                                        item.date.toDate(NEAREST_DATE_FORMAT),
                                        it.key.toDate(NEAREST_DATE_FORMAT),
                                        it.value,
                                        it.value.toInt() == minPrice
                                    )
                                }
                            } else {
                                NearestDate.Empty
                            }
                        },
                    )
                }
            },
        ),
    )
}
