/*
 * Carries the revenue packages and the index of the selected package. content() holds only that
 * index, so a change to packages alone leaves content() unchanged. payload() always returns
 * ChangePayload.None.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.revenue.domain.model.RevenuePackage
import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class RevenuePackagesAdapterModel(
    val packages: List<RevenuePackage>,
    val selectedPackageIndex: Int
) : DelegateAdapterItem {

    override fun id() = identifier

    override fun content() = selectedPackageIndex

    override fun payload(other: Any): DelegateAdapterItem.Payloadable? = DelegateAdapterItem.ChangePayload.None
}
