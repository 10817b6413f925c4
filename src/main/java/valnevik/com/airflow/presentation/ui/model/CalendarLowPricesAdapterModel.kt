package valnevik.com.airflow.presentation.ui.model

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import java.util.Date
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload

data class CalendarLowPricesAdapterModel(
    val departureLowPriceDate: Date,
    val arrivalLowPriceDate: Date? = null,
    val departureLowPrice: Int,
    val arrivalLowPrice: Int? = null,
    val isSelected: Boolean,
    val isLoading: Boolean
) : DelegateAdapterItem {
    override fun id() = identifier

    override fun payload(other: Any) = ChangePayload.None

    /**
     * Prices are included, so a price change alone compares as changed content even if dates,
     * selection and loading state match.
     */
    override fun content(): Any = listOf(
        departureLowPriceDate,
        arrivalLowPriceDate,
        departureLowPrice,
        arrivalLowPrice,
        isSelected,
        isLoading
    )
}
