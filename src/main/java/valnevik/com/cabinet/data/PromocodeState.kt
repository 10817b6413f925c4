/*
 * States for loading promocode history and applying or canceling a promocode, where the loaded
 * list holds HistoryData and errors keep their throwable.
 */
package valnevik.com.cabinet.data

import valnevik.com.cabinet.model.HistoryData

sealed class PromocodeState {
    object Loading : PromocodeState()
    class PromocodesLoaded(val promocodes: List<HistoryData>) : PromocodeState()
    class PromocodeError(val throwable: Throwable) : PromocodeState()
    object PromocodeApplied : PromocodeState()
    object PromocodeCanceled : PromocodeState()
}
