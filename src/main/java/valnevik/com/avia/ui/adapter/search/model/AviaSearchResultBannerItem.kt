/*
 * Banner row type (5) with a background resource and a click action that does nothing by default.
 */
package valnevik.com.avia.ui.adapter.search.model

class AviaSearchResultBannerItem(val backgroundRes: Int, val action: () -> Unit = {}) : AviaSearchResultItem {
    override val itemType: Int
        get() = 5
}
