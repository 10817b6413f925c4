/*
 * Common contract for search result rows; itemType tells the list which kind of row each item is.
 */
package valnevik.com.avia.ui.adapter.search.model

interface AviaSearchResultItem {
    val itemType: Int

    companion object
}
