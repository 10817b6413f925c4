/*
 * One list item for the book button; id and content are both the class, so any two instances match
 * and report no payload.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload

class BookButtonAdapterModel : DelegateAdapterItem {
    override fun id() = this::class.java
    override fun content() = this::class.java
    override fun payload(other: Any) = ChangePayload.None
}
