/*
 * Filters row type (2) carrying the list of checkbox filters it shows.
 */
package valnevik.com.avia.ui.adapter.search.model

class AviaSearchResultFiltersItem(val items: List<CheckBoxFilterItem>) : AviaSearchResultItem {
    override val itemType: Int
        get() = 2
}
