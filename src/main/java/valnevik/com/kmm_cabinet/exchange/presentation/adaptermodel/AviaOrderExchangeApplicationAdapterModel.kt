/*
 * Wraps one exchange's data and its mutable form state as a delegate-adapter item. content()
 * reports only the shouldUpdate flag, so changes to exchangeData or state show up as a content
 * change only when that flag differs. The id comes from the identifier extension.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.kmm_cabinet.exchange.presentation.model.ExchangeInitState
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import exchange.domain.model.ExchangeData

data class AviaOrderExchangeApplicationAdapterModel(
    val exchangeData: ExchangeData,
    var state: ExchangeInitState,
    var shouldUpdate: Boolean = false
) : DelegateAdapterItem {

    override fun content(): Boolean {
        return shouldUpdate
    }

    override fun id(): String {
        return this.identifier
    }

    override fun payload(other: Any): DelegateAdapterItem.ChangePayload.None {
        return DelegateAdapterItem.ChangePayload.None
    }
}
