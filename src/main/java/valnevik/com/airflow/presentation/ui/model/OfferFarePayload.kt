/*
 * Payloads for fare rows: either no change or a new selection state.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class OfferFarePayload : DelegateAdapterItem.Payloadable {
    object None : OfferFarePayload()

    data class FareSelected(val isSelected: Boolean) : OfferFarePayload()
}
