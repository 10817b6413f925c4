/*
 * Sealed set of card payment rows: a saved customer card, or a titled pay or add-card entry.
 */
package valnevik.com.cabinet.model

import androidx.annotation.StringRes

sealed class CardPaymentItem {

    class SavedCard(val customerCard: CustomerCard) : CardPaymentItem()

    class CardPayment(@StringRes val titleRes: Int) : CardPaymentItem()

    class AddCard(@StringRes val titleRes: Int) : CardPaymentItem()
}
