/*
 * Gson-mapped record of one best-price offer between two cities. Its getters derive display values
 * from the raw fields on each access: Location objects from city names and codes, price text
 * through StringUtil, and date labels built from the numeric timestamps. The string dates are
 * stored but not used by any getter.
 */
package valnevik.com.avia.model.search

import valnevik.com.util.StringUtil
import com.valnevik.database.models.Location
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

data class BestPriceData(

        @SerializedName("id") val id: Int,

    @SerializedName("book_date") val bookDate: String,

    @SerializedName("from_city") val sourceCity: String,

    @SerializedName("city_1") val sourceCityCode: String,

    @SerializedName("to_city") val destinationCity: String,

    @SerializedName("city_2") val destinationCityCode: String,

    @SerializedName("price") val price: Int,

    @SerializedName("from_date") val fromDate: String,

    @SerializedName("date_1") val fromDateTimeStamp: Long,

    @SerializedName("to_date") val toDate: String,

    @SerializedName("date_2") val toDateTimeStamp: Long) {

    /**
     * Built anew on each call; the city code fills two of the Location arguments and the other is
     * null.
     */
    val sourceLocation: Location
        get() = Location(sourceCity, null, sourceCityCode, sourceCityCode)

    val destinationLocation: Location
        get() = Location(destinationCity, null, destinationCityCode, destinationCityCode)

    val formattedPrice: String
        get() = StringUtil.splitAndReturnPrice(price.toString())

    /**
     * The stored value is multiplied by 1000 before DateTime reads it as milliseconds.
     */
    val searchFromDate: String
        get() = StringUtil.getDateInfo(DateTime(fromDateTimeStamp * 1000))

    /**
     * Null when date_2 is 0. Otherwise the MILLISECONDS-to-MICROSECONDS conversion also multiplies
     * by 1000, e.g. 1500 becomes 1500000.
     */
    val searchToDate: String?
        get() = if (toDateTimeStamp != 0L) StringUtil.getDateInfo(DateTime(TimeUnit.MICROSECONDS.convert(toDateTimeStamp, TimeUnit.MILLISECONDS))) else null

    /**
     * Gives the same result as formattedPrice.
     */
    val splittedPrice: String
        get() = StringUtil.splitAndReturnPrice(price.toString())
}
