/*
 * Carries the list of refund statuses and the current application status as an adapter row. id and
 * content both return only currentStatus. Rows with the same current status but different status
 * lists therefore share an id and content, yet equals, which also checks the list, treats them as
 * different.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable
import orders.domain.model.ApplicationStatus
import refund.domain.model.RefundStatus

class AviaOrderRefundStatusAdapterModel(
    val statuses: List<RefundStatus.Status>,
    val currentStatus: ApplicationStatus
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
        return this === other || (other is AviaOrderRefundStatusAdapterModel &&
                this.statuses == other.statuses &&
                this.currentStatus == other.currentStatus)
    }

    override fun hashCode(): Int =
        (31 * (statuses.hashCode()) + currentStatus.hashCode())

    override fun toString(): String =
        "AviaOrderRefundStatusAdapterModel(" +
                "statuses=$statuses," +
                " currentStatus=$currentStatus)"
}
