package airflow.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for booking an offer. Fields left at their defaults are omitted from the JSON
 * unless encodeDefaults is enabled; each product is encoded with BookingProductSerializer.
 */
@Serializable
data class BookingOrderRequest (
    // Идентификатор оффера
    @SerialName("offer_id")
    val offerId: String,
    // Признак долгой брони
    @SerialName("is_long_time_limit")
    val isLongTimeLimit: Boolean = false,
    // Признак подтверждения предупреждений брони
    @SerialName("confirm_warning")
    val confirmWarning: Boolean,
    // Признак отмены предыдущей брони
    @SerialName("cancel_previous_booking")
    val cancelPreviousBooking: Boolean,
    // Контактные данные
    val contacts: BookingContacts,
    // Пассажиры
    val passengers: HashMap<String, BookingPassenger>,
    // Сумма списываемых бонусов
    val bonuses: Int? = null,
    // Список продуктов
    @SerialName("products")
    val productList: List<@Serializable(with = BookingProductSerializer::class) BookingProducts> = emptyList()
)
