/*
 * Zero-argument callback that calls showPriceSubscriptionDialog on the held search results
 * activity.
 */
package valnevik.com.avia.ui.activity.search

class ShowPriceSubscriptionDialogFunction(private val activity: AviaSearchResultsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.showPriceSubscriptionDialog()
    }
}
