/*
 * Models an offer row whose offer is assigned after construction, tracking a selected loan segment
 * index. A changed index is reported through payload().
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.search.domain.model.Offer
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

open class OfferAdapterModel() : DelegateAdapterItem {
    /**
     * Must be assigned before id() is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offer: Offer
    var loanSegmentIndex = 0

    override fun id() = offer.id

    override fun content() = loanSegmentIndex

    override fun payload(other: Any): Payloadable {
        if (other is OfferAdapterModel) {
            if (loanSegmentIndex != other.loanSegmentIndex) {
                return OfferListPayload.LoanOptionUpdated
            }
        }
        // Returns this file's own OfferListPayload.None rather than ChangePayload.None.
        return OfferListPayload.None
    }
}
