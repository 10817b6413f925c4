package valnevik.com.cabinet.model

import androidx.annotation.StringRes

/**
 * Being sealed lets a when over these three kinds be exhaustive without else.
 */
internal sealed class CardPaymentItem {

    internal class SavedCard(val customerCard: CustomerCard) : CardPaymentItem()

    internal class CardPayment(@StringRes val titleRes: Int) : CardPaymentItem()

    internal class AddCard(@StringRes val titleRes: Int) : CardPaymentItem()
}
