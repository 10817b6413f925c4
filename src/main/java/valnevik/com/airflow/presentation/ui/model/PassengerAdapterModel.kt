/*
 * Adapter item holding a mutable passenger list, a slot index, a passenger type, a validation flag
 * and a map of selected passengers keyed by Int.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.main.domain.model.field.passenger.PassengerType

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import java.util.HashMap

data class PassengerAdapterModel(
    var passengers: MutableList<MonolithPassenger>,
    val index: Int,
    val type: PassengerType,
    var shouldValidate: Boolean = false,
    var selectedPassengers: HashMap<Int, MonolithPassenger> = HashMap()
) : DelegateAdapterItem {
    /**
     * Both id and content are the class object, so every instance reports the same identity and
     * content whatever its fields hold.
     */
    override fun id(): Any = PassengerAdapterModel::class.java

    override fun content(): Any = PassengerAdapterModel::class.java

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }
}
