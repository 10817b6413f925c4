/*
 * Receives search events: clearing results and changed, possibly null, queries.
 */
package valnevik.com.widgets.city.search

interface SearchListener {
    fun cleanResults()
    fun onQueryChanged(query: String?)
}
