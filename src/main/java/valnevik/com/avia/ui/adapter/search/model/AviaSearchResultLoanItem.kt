/*
 * Loan row type (4) listing loan segments together with the currently selected segment.
 */
package valnevik.com.avia.ui.adapter.search.model

class AviaSearchResultLoanItem(val loanSegments: List<String>, val selectedSegment:String) : AviaSearchResultItem {
    override val itemType: Int
        get() = 4
}
