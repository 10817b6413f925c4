/*
 * Forwards a chosen loan option string to the search results activity.
 */
package valnevik.com.avia.ui.activity.search

class ApplyLoanOptionFunction(private val activity: AviaSearchResultsActivity) :
    (String) -> Unit {
    override fun invoke(option: String) {
        activity.applyLoanOption(option)
    }
}
