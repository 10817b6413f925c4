/*
 * Pairs an integer id with a name, and equality compares both.
 */
package valnevik.com.railways.ui.activity.search.data

data class Variant(
    val id: Int,
    val name: String
)
