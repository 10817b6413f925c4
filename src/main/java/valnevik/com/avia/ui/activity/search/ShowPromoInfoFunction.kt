/*
 * Passes discount details straight to showPromoInfo on the search results activity it holds.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.avia.model.flight.Discount

class ShowPromoInfoFunction(val activity: AviaSearchResultsActivity) : (Discount.Details) -> Unit {
    override fun invoke(details: Discount.Details) {
        activity.showPromoInfo(details)
    }
}
