/*
 * Describes an additional-baggage list row whose content is its total price. Its id is the class's
 * simple name, so every instance reports the same id.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload

class AdditionalBaggageAdapterModel(
    val totalPrice: Int = 0,
) : DelegateAdapterItem {
    override fun id(): Any = this::class.java.simpleName

    override fun content(): Any = totalPrice

    override fun payload(other: Any) = ChangePayload.None
}
