/*
 * Heads the refund status area with the status list, the current application status and whether a
 * repeat request is allowed. As in the status row, id and content return only currentStatus.
 * equals and hashCode also take in statuses and possibleToRequestAgain, so changing that flag
 * alone changes equality but neither id nor content.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable
import orders.domain.model.ApplicationStatus
import refund.domain.model.RefundStatus

class AviaOrderRefundStatusHeaderAdapterModel(
    val statuses: List<RefundStatus.Status>,
    val currentStatus: ApplicationStatus,
    val possibleToRequestAgain: Boolean
) : DelegateAdapterItem {
    override fun id(): ApplicationStatus {
        return currentStatus
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }

    override fun content(): ApplicationStatus {
        return currentStatus
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is AviaOrderRefundStatusHeaderAdapterModel &&
                this.statuses == other.statuses &&
                this.currentStatus == other.currentStatus &&
                this.possibleToRequestAgain == other.possibleToRequestAgain)
    }

    override fun hashCode(): Int =
        (31 * (31 * (statuses.hashCode()) + currentStatus.hashCode()) + (if (possibleToRequestAgain) 1 else 0))

    override fun toString(): String =
        "AviaOrderRefundStatusHeaderAdapterModel(" +
                "statuses=$statuses," +
                " currentStatus=$currentStatus," +
                " possibleToRequestAgain=$possibleToRequestAgain)"

}
