/*
 * Payloads for offer list rows: no change, a loan option change, or a new segment index.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class OfferListPayload : DelegateAdapterItem.Payloadable {

    object None : OfferListPayload()

    object LoanOptionUpdated : OfferListPayload()

    data class LoanSegmentUpdated(val selectedSegmentIndex: Int) : OfferListPayload()
}
