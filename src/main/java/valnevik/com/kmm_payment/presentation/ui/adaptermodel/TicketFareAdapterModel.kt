/*
 * Wraps a single fare as a list item whose id and content both return identifier; payload ignores
 * its argument and always returns None.
 */
package valnevik.com.kmm_payment.presentation.ui.adaptermodel

import airflow.details.main.domain.model.Fare
import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class TicketFareAdapterModel(
    val fare: Fare
) : DelegateAdapterItem {

    override fun id(): Any = identifier

    override fun content(): Any = identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

}
