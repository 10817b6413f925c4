/*
 * Adapter item for the status header. It carries the status list, the current status, whether a
 * new request is possible and the selected flight index. id() and content() both use only the pair
 * of current status and selected index. Equality and hashing cover all four properties.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exchange.domain.model.ExchangeStatus

import orders.domain.model.ApplicationStatus

class AviaOrderExchangeStatusHeaderAdapterModel(
    val statuses: List<ExchangeStatus.Status>,
    val currentStatus: ApplicationStatus,
    val possibleToRequestAgain: Boolean,
    val selectedFlightIndex: Int?
) : DelegateAdapterItem {

    /**
     * The list compares element by element. For example, (ACTIVE-status, null) and (ACTIVE-status,
     * 0) differ, so changing the selected flight gives a new id as well as new content.
     */
    override fun content(): List<Any?> = listOf(currentStatus, selectedFlightIndex)

    /**
     * Because the id includes selectedFlightIndex, picking another flight makes the item a
     * different item rather than a changed one.
     */
    override fun id(): List<Any?> = listOf(currentStatus, selectedFlightIndex)

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AviaOrderExchangeStatusHeaderAdapterModel) {
                val model: AviaOrderExchangeStatusHeaderAdapterModel = other
                return statuses == model.statuses
                        && currentStatus == model.currentStatus
                        && possibleToRequestAgain == model.possibleToRequestAgain
                        && selectedFlightIndex == model.selectedFlightIndex
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the four properties with a factor of 31, hashing the boolean as 1 or 0 and a null
        // index as 0.
        return ((((statuses.hashCode() * 31) + currentStatus.hashCode()) * 31 + (if (possibleToRequestAgain) 1 else 0)) * 31) + (selectedFlightIndex?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AviaOrderExchangeStatusHeaderAdapterModel(statuses=$statuses, currentStatus=$currentStatus, possibleToRequestAgain=$possibleToRequestAgain, selectedFlightIndex=$selectedFlightIndex)"
    }
}
