/*
 * Header adapter item whose identity is the cheaper-price flag; its content is the fixed class
 * simple name and its payload is always None.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

open class OffersHeaderAdapterModel(val hasCheaperPrice: Boolean) : DelegateAdapterItem {
    override fun id(): Any = hasCheaperPrice

    override fun content(): Any = OffersHeaderAdapterModel::class.java.simpleName

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }
}
