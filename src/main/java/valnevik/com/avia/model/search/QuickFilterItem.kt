/*
 * Holder for one quick filter's label, tag, priority and type.
 */
package valnevik.com.avia.model.search

class QuickFilterItem (
        val label: String,
        val tag: String,
        val priority: Int,
        val type: Int
)
