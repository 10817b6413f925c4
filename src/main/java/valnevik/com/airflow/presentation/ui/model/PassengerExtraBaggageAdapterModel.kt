/*
 * Adapter item pairing an ancillary passenger with a display name, an index and the chosen
 * ancillaries; its identity is the fixed class simple name and its content is the selected
 * ancillary list.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.ancillaries.domain.model.AncillaryPax

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class PassengerExtraBaggageAdapterModel(
        val ancillaryPassenger: AncillaryPax,
        val passengerName: String,
        val index: Int,
        val selectedAncillaries: List<Ancillary>
) : DelegateAdapterItem {
    override fun id(): Any {
        return PassengerExtraBaggageAdapterModel::class.java.simpleName
    }

    override fun content(): Any = selectedAncillaries

    /**
     * Returns None even when the two items' selectedAncillaries differ.
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }
}
