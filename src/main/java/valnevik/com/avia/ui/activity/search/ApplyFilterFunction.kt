/*
 * Wraps applyFilter on the search results activity as a function, forwarding each checkbox item
 * and its checked state.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem

class ApplyFilterFunction(private val activity: AviaSearchResultsActivity) :
    (CheckBoxFilterItem, Boolean) -> Unit {
    override fun invoke(filterItem: CheckBoxFilterItem, checked: Boolean) {
        activity.applyFilter(filterItem, checked)
    }
}
