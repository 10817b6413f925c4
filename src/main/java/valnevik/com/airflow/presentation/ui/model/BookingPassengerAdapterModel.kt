/*
 * Wraps a passenger as a booking list row, with no partial-change payload.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.main.domain.model.field.passenger.Passenger
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload

open class BookingPassengerAdapterModel(
    val passenger: Passenger,
    isDomestic: Boolean,
) : DelegateAdapterItem {

    /**
     * Passengers of the same passenger type report the same id, while content() returns the whole
     * passenger object.
     */
    override fun id() = passenger.passengerType
    override fun content() = passenger
    override fun payload(other: Any) = ChangePayload.None
}
