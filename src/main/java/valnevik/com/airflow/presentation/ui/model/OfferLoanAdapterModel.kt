/*
 * Adapter item for loan segment labels plus the chosen index; the label list is its identity and
 * the index is its content.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class OfferLoanAdapterModel(var loanSegments: List<String>, var selectedSegmentIndex: Int) :
    DelegateAdapterItem {
    override fun id(): Any = loanSegments

    override fun content(): Any = selectedSegmentIndex

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        // Carries the other item's index, so 0 here versus 2 in other yields
        // LoanSegmentUpdated(2); equal indices or an argument of another type yield None.
        return if (other is OfferLoanAdapterModel
            && selectedSegmentIndex != other.selectedSegmentIndex
        ) {
            OfferListPayload.LoanSegmentUpdated(other.selectedSegmentIndex)
        } else {
            DelegateAdapterItem.ChangePayload.None
        }
    }
}
