/*
 * Gson-mapped fare family extras: an optional discount description, the is_optimal flag and an
 * integer base-fare price difference; only same-module code can construct it.
 */
package valnevik.com.avia.model.search

import valnevik.com.avia.model.booking.farefamilies.FareFamilyDescription
import com.google.gson.annotations.SerializedName

class FareFamilyMetaData internal constructor(
        val discount: FareFamilyDescription? = null,
        @SerializedName("is_optimal") val isOptimal: Boolean,
        @SerializedName("base_fare_price_difference") val priceDifference: Int)
