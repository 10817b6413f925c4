/*
 * Says whether the order details screen shows a whole order or one product in it; both variants
 * carry the order id and are Parcelable through @Parcelize.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class OrderDetailsScreenType(open val orderId: String): Parcelable {
    @Parcelize
    data class Order(override val orderId: String) : OrderDetailsScreenType(orderId)

    @Parcelize
    data class Product(override val orderId: String, val productId: String) : OrderDetailsScreenType(orderId)
}
