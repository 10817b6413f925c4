/*
 * Keeps cabinet screen values in an Android ViewModel: a freely writable order id, and product and
 * account deeplink types that can be assigned only through the two setters.
 */
package valnevik.com.kmm_cabinet.common.presentation.viewmodel

import androidx.lifecycle.ViewModel
import valnevik.com.kmm_cabinet.utils.SingleEvent
import valnevik.com.util.DeeplinkType

class PlatformCabinetViewModel : ViewModel() {

    var orderId: String? = null

    var productDeeplinkType: SingleEvent<DeeplinkType>? = null
        private set
    var accountDeeplinkType: SingleEvent<DeeplinkType>? = null
        private set

    /**
     * Each call replaces any earlier wrapper with a new SingleEvent around the given type.
     */
    fun setAccountDeeplinkType(deeplinkType: DeeplinkType) {
        accountDeeplinkType = SingleEvent(deeplinkType)
    }

    fun setProductDeeplinkType(deeplinkType: DeeplinkType) {
        productDeeplinkType = SingleEvent(deeplinkType)
    }
}
