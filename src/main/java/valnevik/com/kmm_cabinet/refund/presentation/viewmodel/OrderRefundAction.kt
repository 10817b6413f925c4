/*
 * Sealed set of three inputs, of which only UpdateParameters carries data, a single
 * ServiceSectionItemParameter.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import valnevik.com.kmm_cabinet.common.presentation.model.ServiceSectionItemParameter

sealed class OrderRefundAction {
    object InitRefundData : OrderRefundAction()
    object InitRefund : OrderRefundAction()
    data class UpdateParameters(
        val serviceSectionItemParameter: ServiceSectionItemParameter
    ) : OrderRefundAction()
}
