/*
 * Holds a label's text resource id as a delegate-adapter row that reports no change payload.
 */
package valnevik.com.airflow.locationsearch.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

data class LabelAdapterModel(
    val labelTextRes: Int
) : DelegateAdapterItem {

    /**
     * Content and id both return identifier, not labelTextRes, so comparisons rest on that value
     * alone.
     */
    override fun content(): Any {
        return identifier
    }

    override fun id(): Any {
        return identifier
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }
}
