/*
 * Converts a Gson-parsed train search reply into the app's JourneySearchResponse model. toJourney
 * is the entry point. It calls trainsToJourney, which turns each train result into one Journey
 * wrapped in a JourneyObject, and calls carsToCategories to turn that train's car summaries into
 * fare categories. Each journey gets exactly one segment, copied from its own journeyInfo, so
 * journeyInfo must be filled in before journeySegments. The conversion keeps no state of its own
 * and can be run more than once.
 */
package valnevik.com.railways.ui.activity.search.data

import valnevik.com.railways.model.platform.Pooling
import valnevik.com.railways.model.response.search.JourneySearchResponse
import valnevik.com.railways.model.search.CategoryModel
import valnevik.com.railways.model.search.Journey
import valnevik.com.railways.model.search.JourneyCategory
import valnevik.com.railways.model.search.JourneyData
import valnevik.com.railways.model.search.JourneyInfo
import valnevik.com.railways.model.search.JourneyObject
import valnevik.com.railways.model.search.JourneySegmentObject
import valnevik.com.railways.model.search.RailwayJourneySegment
import valnevik.com.util.int_
import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

data class NewSearchResponse(val status: String?, val text: String?,
                             val id: String,
                          val direction: Direction,
                             @SerializedName("_polling") val polling: Pooling,
                             @SerializedName("departure_date") val departureDate: String,
                             @SerializedName("train_search_results") val trainSearchResults: List<TrainSearchResult>){
    /**
     * Gives one CategoryModel per car summary, in the same order, and an empty car list gives no
     * categories. netFare is the vendor price and resellerMarkup is the price above it: a price of
     * 12000 and a vendorPrice of 10000 give a markup of 2000. Currency and markup are fixed.
     */
    private fun carsToCategories(result: TrainSearchResult): List<CategoryModel> {
        return result.carSummaries.map {
            CategoryModel().apply {
                category = JourneyCategory().apply {
                    currency = "KZT"
                    netFare = it.vendorPrice.toString()
                    resellerMarkup = (it.price - it.vendorPrice).toString()
                    markup = "0"
                    freeSeats = it.freeSeatsTotalCount.toString()
                    name = it.variant.name
                }
            }
        }
    }
    /**
     * Gives one JourneyObject per entry in trainSearchResults, in the same order, and an empty
     * result list gives an empty list.
     */
    private fun trainsToJourney(): List<JourneyObject> {
        return trainSearchResults.map { train ->
            Journey().apply {
                journeyId = ""
                journeyInfo = JourneyInfo().apply {
                    // Each timestamp must match the pattern with a literal T. It is parsed and
                    // reformatted twice, once for its date part and once for its HH:mm time, and
                    // the raw strings are kept below as well.
                    departureDate = train.departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString("yyyy-MM-dd")
                    departureTime = train.departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString("HH:mm")
                    arrivalDate = train.arrivalDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString("yyyy-MM-dd")
                    arrivalTime = train.arrivalDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString("HH:mm")
                    departureDateTime = train.departureDateTimeStr
                    arrivalDateTime = train.arrivalDateTimeStr
                    isTransit = train.isTransitTrain.int_()
                    departureName = train.direction.stationFrom.nameFull
                    arrivalName = train.direction.stationTo.nameFull
                    departureCode = train.direction.stationFrom.code
                    arrivalCode = train.direction.stationTo.code
                    // Dots in the duration become spaces, so "5.30" becomes "5 30".
                    duration = train.tripDuration.replace(".", " ")
                    categories = carsToCategories(train)
                    // The vehicle names reuse the full names of the train's own stations.
                    vehicleDepartureName = train.direction.stationFrom.nameFull
                    vehicleArrivalName = train.direction.stationTo.nameFull
                }
                // segment station codes come from the train's own route
                journeySegments = listOf(JourneySegmentObject().apply {
                    // Codes, names, dates and times all come from the train's own stations via
                    // journeyInfo.
                    journeySegment = RailwayJourneySegment(departureCode = journeyInfo.departureCode,
                            departureDate = journeyInfo.departureDate,
                            departureTime = journeyInfo.departureTime,
                            departureName = journeyInfo.departureName,
                            arrivalCode = journeyInfo.arrivalCode,
                            arrivalDate = journeyInfo.arrivalDate,
                            arrivalTime = journeyInfo.arrivalTime,
                            arrivalName = journeyInfo.arrivalName,
                            duration = journeyInfo.duration,
                            trainNumber = train.trainInfo.techNumber)
                })
            }.let { JourneyObject(it) }
        }
    }
    /**
     * Sets code to "0". Of JourneyData's four arguments, only the second, the journey list, is
     * filled in; the rest are null.
     */
    fun toJourney(): JourneySearchResponse {
        return JourneySearchResponse().apply {
            code = "0"
                data = JourneyData(null, trainsToJourney(), null, null)
        }
    }
}
