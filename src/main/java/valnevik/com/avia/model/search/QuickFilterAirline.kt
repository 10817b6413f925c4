/*
 * Pairs an airline name with an integer priority, nothing more.
 */
package valnevik.com.avia.model.search

class QuickFilterAirline (
        val name: String,
        val priority: Int
)
