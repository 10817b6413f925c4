/*
 * States that BonusViewModel publishes: loading, applied, canceled, loaded bonus info, or an error
 * with its cause.
 */
package valnevik.com.cabinet.data

import valnevik.com.cabinet.model.BonusInfo

sealed class BonusState {
    object Loading : BonusState()

    object BonusApplied : BonusState()

    object BonusCanceled : BonusState()

    class BonusInfoLoaded(val bonusInfo: BonusInfo) : BonusState()

    class BonusError(val throwable: Throwable) : BonusState()
}
