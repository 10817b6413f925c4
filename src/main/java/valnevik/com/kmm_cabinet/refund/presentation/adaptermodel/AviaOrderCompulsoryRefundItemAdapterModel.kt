/*
 * Wraps one compulsory card item, with its attached files, its position and a validity flag, as a
 * delegate adapter row. id returns the identifier extension value of the instance, and payload
 * never reports a change. content exposes only files and isValid, while equals and hashCode use
 * all four constructor values.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable
import exchange.domain.model.CompulsoryCard
import java.io.File

class AviaOrderCompulsoryRefundItemAdapterModel(
    val fileItem: CompulsoryCard.CompulsoryCardItem,
    val files: List<File>,
    val index: Int,
    val isValid: Boolean
) : DelegateAdapterItem {
    override fun id(): String {
        return this.identifier
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }

    /**
     * fileItem and index are left out here, so a change to either one alters equality but not this
     * list.
     */
    override fun content(): List<Any> {
        return listOf(files, isValid)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is AviaOrderCompulsoryRefundItemAdapterModel &&
                this.fileItem == other.fileItem &&
                this.files == other.files &&
                this.index == other.index &&
                this.isValid == other.isValid)
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting the boolean as 1 or 0,
     * and overflow wraps silently. For example, with hashes 1 and 2, index 3 and a valid item:
     * 31*1+2=33, then 31*33+3=1026, then 31*1026+1=31807.
     */
    override fun hashCode(): Int =
        (31 * ((31 * ((31 * (fileItem.hashCode()) + files.hashCode())) + index)) + (if (isValid) 1 else 0))

    override fun toString(): String =
        "AviaOrderCompulsoryRefundItemAdapterModel(" +
                "fileItem=$fileItem," +
                " files=$files," +
                " index=$index," +
                " isValid=$isValid)"
}
