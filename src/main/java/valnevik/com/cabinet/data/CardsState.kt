/*
 * Describes each stage of loading customer cards or an add-card link, where Loaded and
 * AddLinkLoaded carry the results and Error keeps the failure.
 */
package valnevik.com.cabinet.data

import valnevik.com.cabinet.model.CustomerCard
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse

sealed class CardsState {
    object Loading : CardsState()
    object EmptyResult : CardsState()
    class Loaded(val cards: List<CustomerCard>) : CardsState()
    class AddLinkLoaded(val paymentLinkResponse: PaymentLinkResponse) : CardsState()
    class Error(val throwable: Throwable) : CardsState()
}
