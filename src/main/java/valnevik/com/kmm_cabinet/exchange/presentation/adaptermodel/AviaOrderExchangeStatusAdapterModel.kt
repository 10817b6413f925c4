/*
 * Adapter item that feeds the status timeline delegate with the status list and the current
 * status. id() and content() both return only currentStatus, while equals and hashCode compare
 * both fields.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exchange.domain.model.ExchangeStatus

import orders.domain.model.ApplicationStatus

class AviaOrderExchangeStatusAdapterModel(
    val statuses: List<ExchangeStatus.Status>,
    val currentStatus: ApplicationStatus
) : DelegateAdapterItem {

    /**
     * Two models with the same current status but different status lists give equal content here,
     * even though equals tells them apart.
     */
    override fun content(): ApplicationStatus = currentStatus

    override fun id(): ApplicationStatus = currentStatus

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None

    /**
     * A hand-written structural equality, matching what a data class would generate for these two
     * properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AviaOrderExchangeStatusAdapterModel) {
                val model: AviaOrderExchangeStatusAdapterModel = other
                return statuses == model.statuses
                        && currentStatus == model.currentStatus
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with a factor of 31, so models that are equal always hash the
        // same.
        return (statuses.hashCode() * 31) + currentStatus.hashCode()
    }

    override fun toString(): String {
        return "AviaOrderExchangeStatusAdapterModel(statuses=$statuses, currentStatus=$currentStatus)"
    }
}
