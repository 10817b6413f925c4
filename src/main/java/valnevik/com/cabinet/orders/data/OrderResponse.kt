package valnevik.com.cabinet.orders.data

import com.google.gson.annotations.SerializedName
import valnevik.com.cabinet.model.orders.Order
import valnevik.com.cabinet.model.orders.Product
import java.util.ArrayList
import java.util.Date

/**
 * The order that v1/customerOrder returns, read through OrdersApi.loadOrder.
 */
class OrderResponse(
    @SerializedName("order") val order: Order,
    @SerializedName("order_details") val products: ArrayList<Product>,
    @SerializedName("validating_airline") val validatingAirline: String?,
    @SerializedName("departure_date") val departureDate: Date?
)
