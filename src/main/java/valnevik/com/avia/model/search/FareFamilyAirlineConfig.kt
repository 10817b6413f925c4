/*
 * Gson-mapped list of airlines, each pairing an airline code with the selected_index value.
 */
package valnevik.com.avia.model.search

import com.google.gson.annotations.SerializedName

data class FareFamilyAirlineConfig(val airlines: List<Airline>) {
    data class Airline(val code: String,
                       @SerializedName("selected_index") val selectedIndex: Int)
}
