/*
 * Agreement availability flag plus an optional latest departure date; departureDate parses it as
 * yyyy-MM-dd and is null when absent.
 */
package valnevik.com.cabinet.orders.data

import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.toDate

data class FlyArystanAgreementInfo(
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("max_departure_date") var maxDepartureDate: String? = null
) {
    val departureDate get() = maxDepartureDate?.toDate("yyyy-MM-dd")
}
