/*
 * Converts airline domain data into presentation models: calendar minimum prices become
 * nearest-date lists or grids, fare rules become FareRulesData, and revenue products, packages and
 * booking products become PriceItem rows. Every calendar date string goes through
 * dateTimeToJavaDateMapper. Both calendar mappers flag the cheapest positive price as the minimum.
 */
package valnevik.com.airflow.presentation.model

import airflow.calendar.domain.model.MinPriceData
import airflow.details.revenue.domain.model.RevenuePackage
import airflow.details.revenue.domain.model.RevenueProduct
import airflow.details.rules.domain.model.OfferFareRule
import valnevik.com.airflow.presentation.ui.model.PriceItem
import valnevik.com.avia.model.search.NearestDate
import valnevik.com.avia.model.search.OneWayNearestDatesData
import valnevik.com.avia.model.search.TwoWayNearestDatesData
import com.galnemex.extensionkit.toDate

/**
 * Parses a date string with the pattern yyyy-MM-dd. The calendar mappers use it for every row,
 * column and cell date.
 */
internal val dateTimeToJavaDateMapper = { localDateTime: String ->
    localDateTime.toDate("yyyy-MM-dd")
}

/**
 * RuleType.show receives whether the mini-rule list is empty. Both rule lists are passed on as
 * they are.
 */
internal val fareRulesDataMapper = { offerFareRule: OfferFareRule ->
    FareRulesData(
        rulesType = RuleType.show(offerFareRule.offerMiniRuleList.isEmpty()),
        route = offerFareRule.route,
        fareBasis = offerFareRule.fareBasis,
        airline = offerFareRule.airline,
        miniRules = offerFareRule.offerMiniRuleList,
        offerRules = offerFareRule.offerRuleList
    )
}

internal val bookingProductToPriceItemMapper = { bookingProduct: BookingProduct ->
    PriceItem(
        title = bookingProduct.revenueProduct.title,
        count =
        when (bookingProduct) {
            is BookingProduct.ProductWithIin -> {
                // Counts one item per entry in insuranceIin.
                bookingProduct.insuranceIin.values.size
            }
            is BookingProduct.ProductWithCount -> {
                bookingProduct.count
            }
            else -> {
                // Any other BookingProduct subtype is priced as a single item.
                1
            }
        },
        amount = bookingProduct.revenueProduct.price.amount.toInt(),
        service = bookingProduct.revenueProduct.service
    )
}



private val oneWayPriceToNearestDateMapper = { minPriceByDay: List<MinPriceData.OneWayMinPrice> ->
    // Cheapest positive price; dates with this price are marked as selected
    val minPrice = minPriceByDay.filter { it.price > 0 }.minByOrNull { it.price }?.price ?: 0

    OneWayNearestDatesData(
        prices = ArrayList(minPriceByDay.map {
            // A zero price means the day has no fare and becomes Empty. For example, prices 0,
            // 500, 300, 300 give Empty, 500, then 300 and 300, both flagged as the minimum.
            if (it.price == 0) NearestDate.Empty else {
                NearestDate.Price(
                    date = dateTimeToJavaDateMapper(it.date),
                    price = it.price.toString(),
                    isMinPrice = it.price == minPrice
                )
            }
        })
    )
}

/**
 * Builds a grid with one row per departure date and one cell per return date. minOf and first
 * require a non-empty list.
 */
private val twoWayNearestDatesMapper = { minPriceByDay: List<MinPriceData.RoundTripMinPrice> ->
    val maxSecondDateSize = minPriceByDay.maxOf { it.returnDatePrices.size }
    val minPrice = minPriceByDay.minOf {
        val elements = it.returnDatePrices.values
        val positivePrices = elements.filter { elementPrice -> elementPrice > 0 }
        // Rows with no positive price give Int.MAX_VALUE, so they cannot become the minimum.
        positivePrices.minOrNull() ?: Int.MAX_VALUE
    }

    val nearestDatesList = ArrayList<ArrayList<NearestDate>>()

    minPriceByDay.forEach { roundTripMinPrice ->
        nearestDatesList.add(roundTripMinPrice.returnDatePrices.map { secondDateToPrice ->
            if (secondDateToPrice.value == 0) NearestDate.Empty else {
                NearestDate.Price(
                    date = dateTimeToJavaDateMapper(roundTripMinPrice.date),
                    dateBack = dateTimeToJavaDateMapper(secondDateToPrice.key),
                    price = secondDateToPrice.value.toString(),
                    isMinPrice = secondDateToPrice.value == minPrice
                )
            }
        }.toCollection(ArrayList()))
    }

    TwoWayNearestDatesData(
        rowHeaders = minPriceByDay.map {
            dateTimeToJavaDateMapper(it.date)
        }.toCollection(ArrayList()),
        columnHeaders = minPriceByDay.first().returnDatePrices.map {
            dateTimeToJavaDateMapper(it.key)
        }.toCollection(ArrayList()),
        prices = nearestDatesList
    )
}



/**
 * Insurance and luggage packing are counted once per passenger; any other service counts once. For
 * example, insurance with passengerCount 3 gives count 3.
 */
private val productToPriceListMapper = { revenueProduct: RevenueProduct, passengerCount: Int ->
    PriceItem(
        title = revenueProduct.title,
        count = if (revenueProduct.service != "insurance" &&
            revenueProduct.service != "luggage-packing")
            1
        else passengerCount,
        amount = revenueProduct.price.amount.toInt(),
        service = revenueProduct.service
    )
}
/**
 * A package is always one item, and no service is passed.
 */
private val packageToPriceListMapper = { revenuePackage: RevenuePackage ->
    PriceItem(
        title = revenuePackage.title,
        count = 1,
        amount = revenuePackage.price.amount.toInt()
    )
}
