package valnevik.com.kmm_cabinet.common.presentation.adaptermodel

import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class SurchargeOrderHeaderAdapterModel(
    val totalPrice: String,
    val flights: List<SurchargeDto.Flight>
) : DelegateAdapterItem {
    /**
     * id and content both come from the same identifier. This class defines no
     * equals of its own.
     */
    override fun id(): Any = identifier
    override fun content(): Any = identifier
    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None

}
