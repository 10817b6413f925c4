/*
 * Holds the list of refund application sections as a single adapter row, and uses that same list
 * as both its id and its content.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable
import refund.domain.model.RefundData

class AviaOrderRefundApplicationAdapterModel(val sections: List<RefundData.Section>) : DelegateAdapterItem {
    override fun id(): List<RefundData.Section> {
        return sections
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }

    override fun content(): List<RefundData.Section> {
        return sections
    }

    /**
     * List equality is ordered and element-wise, so the same sections in a different order make
     * the models unequal. Two models with empty lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is AviaOrderRefundApplicationAdapterModel &&
                this.sections == other.sections)
    }

    override fun hashCode(): Int =
        sections.hashCode()

    override fun toString(): String =
        "AviaOrderRefundApplicationAdapterModel(sections=$sections)"
}
