/*
 * Describes a title row for a compulsory refund, keyed by request type, with optional server text
 * and a bold flag. The private validity flag is the only thing content returns, while equals and
 * hashCode cover all four constructor values. payload never yields a change.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.kmm_cabinet.common.presentation.model.RequestType
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

class AviaOrderCompulsoryRefundTitleAdapterModel(
    val requestType: RequestType,
    val serverText: String? = null,
    val isTextBold: Boolean = true,
    private val isValid: Boolean = true
) : DelegateAdapterItem {
    override fun id(): String {
        return this.identifier
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }

    override fun content(): Boolean {
        return isValid
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is AviaOrderCompulsoryRefundTitleAdapterModel &&
                this.requestType == other.requestType &&
                this.serverText == other.serverText &&
                this.isTextBold == other.isTextBold &&
                this.isValid == other.isValid)
    }

    override fun hashCode(): Int =
        (31 * (31 * (31 * (requestType.hashCode()) + (serverText?.hashCode() ?: 0)) + (if (isTextBold) 1 else 0)) + (if (isValid) 1 else 0))

    override fun toString(): String =
        "AviaOrderCompulsoryRefundTitleAdapterModel(" +
                "requestType=$requestType," +
                " serverText=$serverText," +
                " isTextBold=$isTextBold," +
                " isValid=$isValid)"
}
