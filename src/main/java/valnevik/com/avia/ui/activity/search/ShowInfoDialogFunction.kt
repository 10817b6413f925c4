/*
 * Forwards a message string to showInfoDialogFragment on the search results activity.
 */
package valnevik.com.avia.ui.activity.search

class ShowInfoDialogFunction(private val activity: AviaSearchResultsActivity) :
    (String) -> Unit {
    override fun invoke(message: String) {
        activity.showInfoDialogFragment(message)
    }
}
