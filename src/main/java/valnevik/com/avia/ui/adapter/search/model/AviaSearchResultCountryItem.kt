/*
 * Country row type (3) wrapping a single PopularLocation for the search results list.
 */
package valnevik.com.avia.ui.adapter.search.model

import valnevik.com.avia.model.search.PopularLocation

class AviaSearchResultCountryItem(val popularLocation: PopularLocation) : AviaSearchResultItem {
    override val itemType: Int
        get() = 3
}
