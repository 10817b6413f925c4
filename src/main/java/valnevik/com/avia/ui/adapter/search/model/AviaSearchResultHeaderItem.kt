/*
 * Header row type (0); the calendar button is always on, and the lower-price flag is mutable.
 */
package valnevik.com.avia.ui.adapter.search.model

class AviaSearchResultHeaderItem : AviaSearchResultItem {
    val showCalendarButton = true

    var hasLowerPrice: Boolean = false

    override val itemType: Int
        get() = 0
}
